package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root with six text views, plus a Barrier and a plain View among the arguments.
 */
public final class ConstraintLayoutTextGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;

    /**
     * All six TextView arguments share a type, and the Barrier and View sit between them. Any
     * reordering compiles but shifts which text view each field holds.
     */
    public ConstraintLayoutTextGridBinding(ConstraintLayout root, Barrier barrier, TextView firstTextView, View view, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
