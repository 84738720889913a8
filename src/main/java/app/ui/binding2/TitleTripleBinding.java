/*
 * Keeps a ScrollView root and three title-subtitle views for a scrolling page; the two TextViews
 * passed last are not kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class TitleTripleBinding implements ViewBinding {
    public final TitleSubtitleWithLeftRightImageView firstTitleSubtitle;
    public final ScrollView root;
    public final TitleSubtitleWithLeftRightImageView secondTitleSubtitle;
    public final TitleSubtitleWithLeftRightImageView thirdTitleSubtitle;

    /**
     * The three title-subtitle arguments share a type, so only their position decides which
     * becomes first, second or third.
     */
    public TitleTripleBinding(ScrollView scrollView, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView2, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView3, TextView textView, TextView textView2) {
        this.root = scrollView;
        this.firstTitleSubtitle = titleSubtitleWithLeftRightImageView;
        this.secondTitleSubtitle = titleSubtitleWithLeftRightImageView2;
        this.thirdTitleSubtitle = titleSubtitleWithLeftRightImageView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
