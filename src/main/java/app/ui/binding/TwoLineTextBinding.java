package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class TwoLineTextBinding implements ViewBinding {
    public final View root;

    public final TextView title;

    public final TextView subtitle;

    /**
     * title and subtitle share a type, so swapping these positional arguments compiles unnoticed.
     */
    public TwoLineTextBinding(View root, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
