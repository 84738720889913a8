package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root holding a RadioGroup. Of the radio buttons, only the fourth
 * is exposed as a field.
 */
public final class ConstraintLayoutRadioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RadioButton fourthRadioButton;
    public final RadioGroup radioGroup;

    /**
     * The six RadioButton parameters share one type, so their order alone decides which becomes
     * fourthRadioButton.
     */
    public ConstraintLayoutRadioBinding(ConstraintLayout root, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton, RadioButton fourthRadioButton, RadioButton fifthRadioButton, RadioButton sixthRadioButton, RadioGroup radioGroup, ConstraintLayout constraintLayout) {
        this.root = root;
        this.fourthRadioButton = fourthRadioButton;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
