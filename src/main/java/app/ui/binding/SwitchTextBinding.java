package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;

public final class SwitchTextBinding implements ViewBinding {
    public final View root;

    public final TextView title;

    public final TextView subtitle;

    public final SwitchCompat toggle;

    /**
     * subtitle comes last, after toggle, so the two TextView arguments are not adjacent; match
     * this order at call sites.
     */
    public SwitchTextBinding(View root, Barrier barrier, TextView title, SwitchCompat toggle, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.toggle = toggle;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
