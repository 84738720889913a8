/*
 * Wraps one custom title-subtitle view as both root and secondaryItem: bind checks for null, casts
 * the given view and passes it to both constructor slots, so both fields point to the same object.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class TitleSubtitlePairBinding implements ViewBinding {

    @NonNull
    public final TitleSubtitleWithLeftRightImageView rootView;

    @NonNull public final TitleSubtitleWithLeftRightImageView secondaryItem;

    public TitleSubtitlePairBinding(
            @NonNull TitleSubtitleWithLeftRightImageView rootView,
            @NonNull TitleSubtitleWithLeftRightImageView secondaryItem) {
        this.rootView = rootView;
        this.secondaryItem = secondaryItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitlePairBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check both fields could end up null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TitleSubtitlePairBinding((TitleSubtitleWithLeftRightImageView) rootView, (TitleSubtitleWithLeftRightImageView) rootView);
    }
}
