/*
 * Binds a ConstraintLayout row with a divider, a label and a SwitchCompat. bind finds all three by
 * id but keeps only the label and the switch. Callers pass an already inflated root to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class ConstraintLayoutSwitchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView labelText;
    public final SwitchCompat toggleSwitch;

    /**
     * divider is accepted as a plain View and is not stored.
     */
    public ConstraintLayoutSwitchBinding(ConstraintLayout root, View divider, TextView labelText, SwitchCompat toggleSwitch) {
        this.root = root;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ConstraintLayoutSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order divider, labelText, toggleSwitch. A missing divider fails bind
        // even though no field holds it.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.toggleSwitch;
            SwitchCompat toggleSwitch = rootView.findViewById(id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
            // thrown after all three lookups pass.
            return new ConstraintLayoutSwitchBinding((ConstraintLayout) rootView,
                    divider,
                    labelText,
                    toggleSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
