/*
 * Makes the email and SMS rows of a selection list act as a single choice: kind 0 checks email and
 * clears SMS, and kind 1 does the reverse. Both buttons are set on each click, so exactly one is
 * checked afterwards. Other kinds throw NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.binding2.SelectionListBinding;

public final class RadioToggleClickListener implements View.OnClickListener {
    public final Object binding;
    // Selects which of the merged click handlers runs.
    public final int kind;

    public RadioToggleClickListener(int i, Object obj) {
        this.kind = i;
        this.binding = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SelectionListBinding selectionListBinding = (SelectionListBinding) this.binding;
            selectionListBinding.emailRow.getRadioButton().setChecked(true);
            selectionListBinding.smsRow.getRadioButton().setChecked(false);
        } else if (i == 1) {
            SelectionListBinding selectionListBinding2 = (SelectionListBinding) this.binding;
            selectionListBinding2.emailRow.getRadioButton().setChecked(false);
            selectionListBinding2.smsRow.getRadioButton().setChecked(true);
        } else {
            throw null;
        }
    }
}
