/*
 * Binding for a layout whose root is itself an ActionButton, with no lookups by id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.symetia.designsystem.buttons.ActionButton;
import androidx.annotation.NonNull;

public final class ActionButtonsBinding implements ViewBinding {
    public final ActionButton primaryButton;

    public final ActionButton secondaryButton;

    public ActionButtonsBinding(ActionButton primaryButton, ActionButton secondaryButton) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * The root is the primary button itself, so getRoot() returns primaryButton rather than a container.
     */
    @Override
    public View getRoot() {
        return primaryButton;
    }

    @NonNull
    public static ActionButtonsBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException named rootView before the casts run. A
        // non-null root of another type fails with ClassCastException at the cast, and the one
        // root is passed for both parameters.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActionButtonsBinding((ActionButton) rootView, (ActionButton) rootView);
    }
}
