/*
 * Binds the constraint_layout_action layout. bind requires four children by id (goToHelpButton,
 * imageView, firstTextView, secondTextView), but the binding keeps only the ConstraintLayout root
 * and goToHelpButton as fields. inflate creates the view tree and routes it through bind, so both
 * paths apply the same checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ConstraintLayoutActionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionButton goToHelpButton;

    /**
     * Only root and goToHelpButton are stored. The image view and the two text views are checked
     * by bind but not kept.
     */
    public ConstraintLayoutActionBinding(ConstraintLayout root, ActionButton goToHelpButton, ImageView imageView, TextView firstTextView, TextView secondTextView) {
        this.root = root;
        this.goToHelpButton = goToHelpButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ConstraintLayoutActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintLayoutActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so attachToParent true needs a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.constraint_layout_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintLayoutActionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order goToHelpButton, imageView, firstTextView, secondTextView. The
        // first missing view ends the block with id still set to it, and the code after the block
        // throws with that resource's name.
        missingId: {
            id = R.id.goToHelpButton;
            ActionButton goToHelpButton = rootView.findViewById(id);
            if (goToHelpButton == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            TextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            TextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ConstraintLayoutActionBinding((ConstraintLayout) rootView,
                    goToHelpButton,
                    imageView,
                    firstTextView,
                    secondTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
