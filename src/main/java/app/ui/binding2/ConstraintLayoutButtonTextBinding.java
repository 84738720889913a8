package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

/**
 * ConstraintLayout root with an action button, a nested ConstraintLayout and text.
 */
public final class ConstraintLayoutButtonTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionButton actionButton;
    public final ConstraintLayout container;
    public final TextView titleText;

    /**
     * The root and the nested container share a type; if their positions are swapped,
     * getRoot returns the inner layout.
     */
    public ConstraintLayoutButtonTextBinding(ConstraintLayout root, ActionButton actionButton, View view, ConstraintLayout container, TextView titleText, TextView secondTextView) {
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
