/*
 * Binds a LinearLayout holding two title-subtitle views of the same type. bind looks them up by
 * ID, first then second, and builds the binding, or throws a NullPointerException naming the first
 * missing one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;
import com.dalvevan.mobile.norririx.R;

public final class TitleSubtitleStackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final TitleSubtitleWithLeftRightImageView firstItem;

    @NonNull public final TitleSubtitleWithLeftRightImageView secondItem;

    /**
     * firstItem and secondItem share a type, so swapping them compiles; bind passes them in ID
     * order.
     */
    public TitleSubtitleStackBinding(
            @NonNull LinearLayout rootView,
            @NonNull TitleSubtitleWithLeftRightImageView firstItem,
            @NonNull TitleSubtitleWithLeftRightImageView secondItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitleStackBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the failing lookup: a missing firstItem yields
        // R.id.firstItem, and secondItem is not searched.
        missingId: {
            id = R.id.firstItem;
            TitleSubtitleWithLeftRightImageView firstItem = rootView.findViewById(id);
            if (firstItem == null) {
                break missingId;
            }

            id = R.id.secondItem;
            TitleSubtitleWithLeftRightImageView secondItem = rootView.findViewById(id);
            if (secondItem == null) {
                break missingId;
            }

            // The cast expects the LinearLayout root of this layout.
            return new TitleSubtitleStackBinding((LinearLayout) rootView,
                    firstItem,
                    secondItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
