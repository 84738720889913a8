/*
 * Wraps a single custom view that is both the layout root and the secondaryItem field; bind casts
 * the given view and passes it into both constructor slots.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubTitleWithCtaAndImageView;

public final class CtaImageDualBinding implements ViewBinding {

    @NonNull public final TitleSubTitleWithCtaAndImageView rootView;

    @NonNull public final TitleSubTitleWithCtaAndImageView secondaryItem;

    public CtaImageDualBinding(
            @NonNull TitleSubTitleWithCtaAndImageView rootView,
            @NonNull TitleSubTitleWithCtaAndImageView secondaryItem) {
        this.rootView = rootView;
        this.secondaryItem = secondaryItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CtaImageDualBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null would be stored in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CtaImageDualBinding((TitleSubTitleWithCtaAndImageView) rootView, (TitleSubTitleWithCtaAndImageView) rootView);
    }
}
