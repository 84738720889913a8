/*
 * Binds the constraint_layout_radio layout, a ConstraintLayout root with six RadioButtons and a
 * RadioGroup. Only rbOurApp and rgCategory are exposed, yet bind requires all six buttons and the
 * group by id and throws NullPointerException naming the first one absent. inflate creates the
 * tree and routes it through bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ConstraintLayoutRadioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RadioButton rbOurApp;
    /**
     * Holds whatever RadioGroup carries R.id.rgCategory. bind never checks that rbOurApp is one of
     * its children.
     */
    public final RadioGroup rgCategory;

    /**
     * The six RadioButton parameters share one type, so their order alone decides which becomes
     * rbOurApp.
     */
    public ConstraintLayoutRadioBinding(ConstraintLayout root, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton, RadioButton rbOurApp, RadioButton fifthRadioButton, RadioButton sixthRadioButton, RadioGroup rgCategory, ConstraintLayout constraintLayout) {
        this.root = root;
        this.rbOurApp = rbOurApp;
        this.rgCategory = rgCategory;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ConstraintLayoutRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintLayoutRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.constraint_layout_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintLayoutRadioBinding bind(@NonNull View rootView) {
        int id;
        // The six RadioButton lookups run before the group. For example, with fifthRadioButton
        // absent, id is R.id.fifthRadioButton at the break, and sixthRadioButton and rgCategory
        // are never looked up.
        missingId: {
            id = R.id.firstRadioButton;
            RadioButton firstRadioButton = rootView.findViewById(id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = R.id.secondRadioButton;
            RadioButton secondRadioButton = rootView.findViewById(id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.thirdRadioButton;
            RadioButton thirdRadioButton = rootView.findViewById(id);
            if (thirdRadioButton == null) {
                break missingId;
            }

            id = R.id.rbOurApp;
            RadioButton rbOurApp = rootView.findViewById(id);
            if (rbOurApp == null) {
                break missingId;
            }

            id = R.id.fifthRadioButton;
            RadioButton fifthRadioButton = rootView.findViewById(id);
            if (fifthRadioButton == null) {
                break missingId;
            }

            id = R.id.sixthRadioButton;
            RadioButton sixthRadioButton = rootView.findViewById(id);
            if (sixthRadioButton == null) {
                break missingId;
            }

            id = R.id.rgCategory;
            RadioGroup rgCategory = rootView.findViewById(id);
            if (rgCategory == null) {
                break missingId;
            }

            // rootView fills both the root and the trailing constraintLayout arguments, so that
            // argument is the root object itself rather than a separately found child. The cast
            // must succeed for both.
            return new ConstraintLayoutRadioBinding((ConstraintLayout) rootView,
                    firstRadioButton,
                    secondRadioButton,
                    thirdRadioButton,
                    rbOurApp,
                    fifthRadioButton,
                    sixthRadioButton,
                    rgCategory,
                    (ConstraintLayout) rootView);
        }
        // The throw happens before any binding object is created, so callers get either a complete
        // binding or none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
