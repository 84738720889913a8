package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionTextBinding implements ViewBinding {
    public final View root;

    public final TextView title;

    public final TextView subtitle;

    public final ActionButton actionButton;

    /**
     * Argument order is root, actionButton, endIcon, title, subtitle. title and subtitle share a
     * type, so a swap compiles silently.
     */
    public ActionTextBinding(View root, ActionButton actionButton, ImageView endIcon, TextView title, TextView subtitle) {
        this.root = root;
        this.actionButton = actionButton;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
