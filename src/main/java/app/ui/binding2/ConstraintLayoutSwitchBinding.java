package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root pairing a label with a SwitchCompat, the AppCompat switch rather than
 * android.widget.Switch.
 */
public final class ConstraintLayoutSwitchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;
    public final SwitchCompat switchCompat;

    public ConstraintLayoutSwitchBinding(ConstraintLayout root, View view, TextView textView, SwitchCompat switchCompat) {
        this.root = root;
        this.textView = textView;
        this.switchCompat = switchCompat;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
