/*
 * Keeps a ScrollView root and two title-subtitle rows from a detail layout; the other views passed
 * in are not kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.BulletTextView;
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class ScrollDetailBinding implements ViewBinding {
    public final TitleSubtitleWithLeftRightImageView firstTitleSubtitle;
    public final ScrollView root;
    public final TitleSubtitleWithLeftRightImageView secondTitleSubtitle;

    /**
     * Of nine arguments, only the first, seventh and eighth are stored. The two title-subtitle
     * views share a type, so their order alone decides which is first and which is second.
     */
    public ScrollDetailBinding(ScrollView scrollView, TextView textView, TextView textView2, BulletTextView bulletTextView, BulletTextView bulletTextView2, ImageView imageView, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView2, TextView textView3) {
        this.root = scrollView;
        this.firstTitleSubtitle = titleSubtitleWithLeftRightImageView;
        this.secondTitleSubtitle = titleSubtitleWithLeftRightImageView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
