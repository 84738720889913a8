package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;

public final class SwitchTextBinding implements ViewBinding {
    public final View root;

    public final TextView title;

    public final TextView subTitleTextView;

    public final SwitchCompat switchView;

    /**
     * titleTextView comes last, after switchView, so the two TextView arguments are not adjacent;
     * match this order at call sites.
     */
    public SwitchTextBinding(View root, Barrier barrier, TextView subTitleTextView, SwitchCompat switchView, TextView titleTextView) {
        this.root = root;
        this.title = titleTextView;
        this.switchView = switchView;
        this.subTitleTextView = subTitleTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
