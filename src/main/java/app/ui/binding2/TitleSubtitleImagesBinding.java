/*
 * Holds two TitleSubtitleWithLeftRightImageView references: getRoot returns the first argument and
 * titleSubtitleView holds the second. Nothing checks whether they are the same object.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class TitleSubtitleImagesBinding implements ViewBinding {
    public final TitleSubtitleWithLeftRightImageView root;
    public final TitleSubtitleWithLeftRightImageView titleSubtitleView;

    public TitleSubtitleImagesBinding(TitleSubtitleWithLeftRightImageView root, TitleSubtitleWithLeftRightImageView titleSubtitleView) {
        this.root = root;
        this.titleSubtitleView = titleSubtitleView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
