/*
 * Holds a ConstraintLayout root and its ActionButton. The constructor also takes a LinearLayout,
 * an ImageView and two TextViews but keeps none of them, so actionButton is the only child
 * reachable through this object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ConstraintLayoutButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionButton actionButton;

    public ConstraintLayoutButtonBinding(ConstraintLayout root, ActionButton actionButton, LinearLayout linearLayout, ImageView imageView, TextView firstTextView, TextView secondTextView) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
