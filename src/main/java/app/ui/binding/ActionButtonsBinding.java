package app.ui.binding;

import android.view.View;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionButtonsBinding implements i0.a0.a {
    public final ActionButton primaryButton;

    public final ActionButton secondaryButton;

    public ActionButtonsBinding(ActionButton primaryButton, ActionButton secondaryButton) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * The root is the primary button itself, so b() returns primaryButton rather than a container.
     */
    @Override
    public View b() {
        return primaryButton;
    }
}
