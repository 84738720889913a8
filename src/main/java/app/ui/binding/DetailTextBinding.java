package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class DetailTextBinding implements ViewBinding {
    public final View root;

    public final TextView title;

    public final TextView subtitle;

    /**
     * title precedes subtitle; both are TextView, so reversed arguments compile without error.
     */
    public DetailTextBinding(View root, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
