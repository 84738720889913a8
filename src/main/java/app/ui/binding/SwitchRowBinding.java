package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchRowBinding implements ViewBinding {
    public final View root;

    public final TextView label;

    public final SwitchCompat toggle;

    /**
     * All three references are fixed at construction; getRoot() returns root, not the toggle.
     */
    public SwitchRowBinding(View root, TextView label, SwitchCompat toggle) {
        this.root = root;
        this.label = label;
        this.toggle = toggle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
