/*
 * Holds a ConstraintLayout root with an info TextView and a title TextView. Both text arguments
 * share a type, so only their position decides which lands in msisdnInfoTextView and which in
 * msisdnTitleTextView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutTextPairBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView msisdnInfoTextView;
    public final TextView msisdnTitleTextView;

    public ConstraintLayoutTextPairBinding(ConstraintLayout root, TextView msisdnInfoTextView, TextView msisdnTitleTextView) {
        this.root = root;
        this.msisdnInfoTextView = msisdnInfoTextView;
        this.msisdnTitleTextView = msisdnTitleTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
