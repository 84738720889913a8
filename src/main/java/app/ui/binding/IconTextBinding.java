package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextBinding implements ViewBinding {
    public final View root;

    public final ImageView icon;

    public final TextView label;

    /**
     * Arguments go root, icon, label. The fields are final, so the views cannot be rebound after
     * construction.
     */
    public IconTextBinding(View root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
