/*
 * Holds a ScrollView root with two TitleSubTitleWithCtaAndImageView banners and an ActionButton,
 * and stores all four constructor arguments.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubTitleWithCtaAndImageView;
import com.symetia.designsystem.buttons.ActionButton;

public final class ScrollViewBannerBinding implements ViewBinding {
    public final ScrollView root;
    public final TitleSubTitleWithCtaAndImageView firstBanner;
    /**
     * Because its type is distinct, a misplaced button fails to compile, unlike a misplaced
     * banner.
     */
    public final ActionButton actionButton;
    public final TitleSubTitleWithCtaAndImageView secondBanner;

    /**
     * Both banner arguments share a type; swapping them compiles but exchanges firstBanner and
     * secondBanner.
     */
    public ScrollViewBannerBinding(ScrollView root, TitleSubTitleWithCtaAndImageView firstBanner, ActionButton actionButton, TitleSubTitleWithCtaAndImageView secondBanner) {
        this.root = root;
        this.firstBanner = firstBanner;
        this.actionButton = actionButton;
        this.secondBanner = secondBanner;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
