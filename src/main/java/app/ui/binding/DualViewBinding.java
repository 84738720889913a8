package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class DualViewBinding implements ViewBinding {
    public final View root;

    public final View divider;

    public final TextView title;

    public final TextView subtitle;

    /**
     * root and divider are both View and title and subtitle both TextView, so argument order is
     * checked only by type.
     */
    public DualViewBinding(View root, View divider, TextView title, TextView subtitle) {
        this.root = root;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
