package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubTitleWithCtaAndImageView;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * ScrollView root with two title-subtitle banner views, with the action button between them in
 * argument order.
 */
public final class ScrollViewBannerBinding implements ViewBinding {
    public final ScrollView root;
    public final TitleSubTitleWithCtaAndImageView firstTitleView;
    public final ActionButton actionButton;
    public final TitleSubTitleWithCtaAndImageView secondTitleView;

    /**
     * Both banner arguments share a type; swapping them compiles but exchanges firstTitleView and
     * secondTitleView.
     */
    public ScrollViewBannerBinding(ScrollView root, TitleSubTitleWithCtaAndImageView firstTitleView, ActionButton actionButton, TitleSubTitleWithCtaAndImageView secondTitleView) {
        this.root = root;
        this.firstTitleView = firstTitleView;
        this.actionButton = actionButton;
        this.secondTitleView = secondTitleView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
