package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.symetia.android.myt.views.LozengesView;

public final class LozengeTextBinding implements ViewBinding {
    public final View root;

    public final LozengesView itemStatus;

    public final TextView titleTextView;

    public final TextView valueTextView;

    /**
     * itemStatus precedes the two text views; titleTextView and valueTextView share a type, so only the call site
     * keeps them in order.
     */
    public LozengeTextBinding(View root, LozengesView itemStatus, TextView titleTextView, TextView valueTextView) {
        this.root = root;
        this.itemStatus = itemStatus;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
