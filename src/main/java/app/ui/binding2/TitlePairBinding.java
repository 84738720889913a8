package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class TitlePairBinding implements ViewBinding {
    public final TitleSubtitleWithLeftRightImageView root;
    public final TitleSubtitleWithLeftRightImageView savedCardView;

    /**
     * The root is itself a title-subtitle view. The second argument, of the same type, becomes
     * savedCardView, so argument order decides which is the root.
     */
    public TitlePairBinding(TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView2) {
        this.root = titleSubtitleWithLeftRightImageView;
        this.savedCardView = titleSubtitleWithLeftRightImageView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
