package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

/**
 * ConstraintLayout root with an action button, an image and two texts. Only the root and the
 * action button are exposed as fields.
 */
public final class ConstraintLayoutActionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionButton actionButton;

    public ConstraintLayoutActionBinding(ConstraintLayout root, ActionButton actionButton, ImageView imageView, TextView firstTextView, TextView secondTextView) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
