package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionRowBinding implements ViewBinding {
    public final View root;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final TextView caption;

    public final TextView title;

    public final TextView subtitle;

    public final View divider;

    public final ActionButton actionButton;

    /**
     * title comes fourth but subtitle and caption come last, and startIcon and endIcon are
     * adjacent ImageViews. Swapping any same-typed pair compiles and binds the wrong view.
     */
    public ActionRowBinding(View root, ActionButton actionButton, View divider, TextView title, RelativeLayout layout, ImageView startIcon, ImageView endIcon, TextView subtitle, TextView caption) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.caption = caption;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
