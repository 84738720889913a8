package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root and two text views, kept in constructor order.
 */
public final class ConstraintLayoutDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView firstTextView;
    public final TextView secondTextView;

    /**
     * Both TextView arguments share a type, so swapping them compiles but binds them crosswise.
     */
    public ConstraintLayoutDetailBinding(ConstraintLayout root, TextView firstTextView, TextView secondTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
