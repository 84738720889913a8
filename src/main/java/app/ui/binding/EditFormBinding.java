package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditFormBinding implements ViewBinding {
    public final View root;

    public final ImageView rightIconView;

    public final TextView label;

    public final TextView helperText;

    public final EditText editText;

    public final View editLine;

    /**
     * helperText and label are both TextView and arrive in that order, while the fields declare label
     * first; a swapped call still compiles.
     */
    public EditFormBinding(View root, LinearLayout editLayout, View editLine, EditText editText, TextView helperText, TextView label, ImageView rightIconView) {
        this.root = root;
        this.editLine = editLine;
        this.editText = editText;
        this.helperText = helperText;
        this.label = label;
        this.rightIconView = rightIconView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
