/*
 * Holds a LinearLayout form with an ActionButton, a Spinner, two EditTexts and a nested
 * LinearLayout, and stores every constructor argument.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class LinearLayoutSpinnerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ActionButton actionButton;
    public final Spinner spinner;
    public final EditText firstEditText;
    public final LinearLayout linearLayout;
    public final EditText secondEditText;

    /**
     * firstEditText and secondEditText share a type, as do root and linearLayout, so each pair
     * relies on position alone. The compiler catches only a misplaced button or spinner.
     */
    public LinearLayoutSpinnerBinding(LinearLayout root, ActionButton actionButton, Spinner spinner, EditText firstEditText, LinearLayout linearLayout, EditText secondEditText) {
        this.root = root;
        this.actionButton = actionButton;
        this.spinner = spinner;
        this.firstEditText = firstEditText;
        this.linearLayout = linearLayout;
        this.secondEditText = secondEditText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
