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
    public final ConstraintLayout constraintLayout;
    public final TextView firstTextView;

    /**
     * The root and the nested constraintLayout share a type; if their positions are swapped,
     * getRoot returns the inner layout.
     */
    public ConstraintLayoutButtonTextBinding(ConstraintLayout root, ActionButton actionButton, View view, ConstraintLayout constraintLayout, TextView firstTextView, TextView secondTextView) {
        this.root = root;
        this.actionButton = actionButton;
        this.constraintLayout = constraintLayout;
        this.firstTextView = firstTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
