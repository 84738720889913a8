package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditFormBinding implements ViewBinding {
    public final View root;

    public final ImageView icon;

    public final TextView hint;

    public final TextView label;

    public final EditText input;

    public final View divider;

    /**
     * label and hint are both TextView and arrive in that order, while the fields declare hint
     * first; a swapped call still compiles.
     */
    public EditFormBinding(View root, LinearLayout layout, View divider, EditText input, TextView label, TextView hint, ImageView icon) {
        this.root = root;
        this.divider = divider;
        this.input = input;
        this.label = label;
        this.hint = hint;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
