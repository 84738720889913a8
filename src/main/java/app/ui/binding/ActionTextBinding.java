package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionTextBinding implements ViewBinding {
    public final View root;

    public final TextView titleView;

    public final TextView valueTextView;

    public final ActionButton buttonView;

    /**
     * Argument order is root, buttonView, planeImageView, titleTextView, valueTextView. titleTextView and valueTextView share a
     * type, so a swap compiles silently.
     */
    public ActionTextBinding(View root, ActionButton buttonView, ImageView planeImageView, TextView titleTextView, TextView valueTextView) {
        this.root = root;
        this.buttonView = buttonView;
        this.titleView = titleTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
