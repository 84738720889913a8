/*
 * Holds typed references to the views of the action_button_form layout: a LinearLayout root with
 * one ActionButton, one EditText, a nested LinearLayout and six TextViews. The inflate overloads
 * create the layout and hand its root to bind. bind looks up each child by id and either builds
 * the binding or throws, naming the first id it could not find. Fields are final and set once by
 * the constructor, so a binding reflects the view tree as it was at bind time.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ActionButtonFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final ActionButton actionButton;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final EditText inputField;
    public final TextView fifthText;
    public final LinearLayout container;
    public final TextView sixthText;

    /**
     * Arguments are positional and the six TextViews share a type, so swapping two of them
     * compiles but stores each view in the other's field. bind passes them in field order.
     */
    public ActionButtonFormBinding(LinearLayout root, ActionButton actionButton, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, EditText inputField, TextView fifthText, LinearLayout container, TextView sixthText) {
        this.root = root;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.inputField = inputField;
        this.fifthText = fifthText;
        this.container = container;
        this.sixthText = sixthText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActionButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params derived from a parent
        // and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater uses parent only to build layout params. The view
        // is then added by hand, so attachToParent true requires a non-null parent or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.action_button_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonFormBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the missing view.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw below. Leaving the block normally is impossible, because it ends with a return.
        missingId: {
            id = R.id.actionButton;
            ActionButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourthText;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.inputField;
            EditText inputField = rootView.findViewById(id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.fifthText;
            TextView fifthText = rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.sixthText;
            TextView sixthText = rootView.findViewById(id);
            if (sixthText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here, even though all nine lookups succeeded.
            return new ActionButtonFormBinding((LinearLayout) rootView,
                    actionButton,
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    inputField,
                    fifthText,
                    container,
                    sixthText);
        }
        // Example: if firstText and inputField are both absent, the lookups stop at firstText, so
        // only that name, in the resources' package:type/entry form, appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
