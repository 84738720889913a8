/*
 * Binding for a lozenge row. bind resolves eight child views by id under the given root, and the
 * constructor keeps the root and seven of those views, all except layout. The lookups run in a
 * fixed order inside the labeled block missingId, and the first null result breaks out with id
 * naming that view. The code after the block then throws a NullPointerException carrying the id's
 * resource name. getRoot returns the view passed to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetia.designsystem.views.LozengeView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class LozengeRowBinding implements ViewBinding {
    /**
     * Typed as plain View, so a view of any class with the gradientBar id passes the lookup.
     */
    public final View gradientBar;

    /**
     * Must be a RelativeLayout; a view of another class under this id fails with
     * ClassCastException in bind.
     */
    public final RelativeLayout headerContainer;

    public final ImageView leftImageView;

    public final ImageView rightIconImageView;

    public final TextView descTextView;

    public final TextView titleTextView;

    /**
     * Typed as LozengeView from the design-system package, which is a different class from the
     * LozengesView used by HomeCardBinding.
     */
    public final LozengeView viewLozenges;

    public final View rootView;

    /**
     * Parameter order differs from field order. titleTextView and descTextView are both TextView and leftImageView
     * and rightIconImageView both ImageView, so swapped arguments compile and bind the wrong views.
     */
    public LozengeRowBinding(View rootView, LinearLayout layout, TextView descTextView, View gradientBar, RelativeLayout headerContainer, ImageView leftImageView, ImageView rightIconImageView, TextView titleTextView, LozengeView viewLozenges) {
        this.rootView = rootView;
        this.descTextView = descTextView;
        this.gradientBar = gradientBar;
        this.headerContainer = headerContainer;
        this.leftImageView = leftImageView;
        this.rightIconImageView = rightIconImageView;
        this.titleTextView = titleTextView;
        this.viewLozenges = viewLozenges;
    }

    /**
     * Returns the rootView passed in, not the headerContainer.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LozengeRowBinding bind(@NonNull View rootView) {
        // Declared before the block so that it keeps the failing id after a break.
        int id;
        missingId: {
            // layout must exist for bind to succeed, though the constructor keeps no field for it.
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.descTextView;
            TextView descTextView = rootView.findViewById(id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.gradientBar;
            View gradientBar = rootView.findViewById(id);
            if (gradientBar == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            RelativeLayout headerContainer = rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.leftImageView;
            ImageView leftImageView = rootView.findViewById(id);
            if (leftImageView == null) {
                break missingId;
            }

            id = R.id.rightIconImageView;
            ImageView rightIconImageView = rootView.findViewById(id);
            if (rightIconImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.viewLozenges;
            LozengeView viewLozenges = rootView.findViewById(id);
            if (viewLozenges == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The arguments follow the constructor's
            // parameter order, not the field order.
            return new LozengeRowBinding((View) rootView,
                    layout,
                    descTextView,
                    gradientBar,
                    headerContainer,
                    leftImageView,
                    rightIconImageView,
                    titleTextView,
                    viewLozenges);
        }
        // Example: if leftImageView is absent, the four earlier lookups pass, id is
        // R.id.leftImageView at the break, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
