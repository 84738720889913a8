/*
 * Inflates the full-screen error layout without a parent and binds its heading, icon, primary and
 * secondary text and button, with the layout root as a ConstraintLayout. Lookups run in nested
 * order; the first missing view ends them with a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.designsystem.buttons.ActionButton;

public final class ErrorFullScreenBinding implements ViewBinding {
    @NonNull
    public final ActionButton progressErrorButton;
    @NonNull
    public final TextView errorHeading;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView errorPrimaryText;

    /**
     * errorHeading, errorPrimaryText and secondaryText are all TextView, so a misordered call
     * compiles and binds the wrong views; the root is passed twice, as first and fourth argument.
     */
    public ErrorFullScreenBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView errorHeading, @NonNull ImageView iconView,
            @NonNull ConstraintLayout constraintLayout2, @NonNull TextView errorPrimaryText,
            @NonNull TextView secondaryText,
            @NonNull ActionButton progressErrorButton) {
        this.root = constraintLayout;
        this.errorHeading = errorHeading;
        this.iconView = iconView;
        this.errorPrimaryText = errorPrimaryText;
        this.secondaryText = secondaryText;
        this.progressErrorButton = progressErrorButton;
    }

    @NonNull
    public static ErrorFullScreenBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, viewGroup only supplies layout parameters for the root and may
        // be null.
        View inflate = layoutInflater.inflate(R.layout.view_progress_full_screen_error, viewGroup,
                false);
        // Attaching to a parent is not supported
        if (z) {
            // throw null raises a NullPointerException, after the layout has already been
            // inflated.
            throw null;
        }
        // i is reassigned before each lookup, so a missing errorPrimaryText gives a message naming
        // that id.
        int i = R.id.errorHeading;
        TextView textView = inflate.findViewById(R.id.errorHeading);
        if (textView != null) {
            i = R.id.errorIconView;
            // The iconView field is filled from the errorIconView id.
            ImageView imageView = inflate.findViewById(R.id.errorIconView);
            if (imageView != null) {
                // A root of any other class fails here with ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.errorPrimaryText;
                TextView textView2 = inflate.findViewById(R.id.errorPrimaryText);
                if (textView2 != null) {
                    i = R.id.errorSecondaryText;
                    // errorSecondaryText fills the secondaryText field.
                    TextView textView3 = inflate.findViewById(R.id.errorSecondaryText);
                    if (textView3 != null) {
                        i = R.id.progressErrorButton;
                        ActionButton actionButton = (ActionButton) inflate.findViewById(
                                R.id.progressErrorButton);
                        if (actionButton != null) {
                            return new ErrorFullScreenBinding(constraintLayout, textView, imageView,
                                    constraintLayout, textView2, textView3, actionButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout as a plain View, as ViewBinding requires.
        return root;
    }
}
