/*
 * Keeps a LinearLayout row with one information TextView and one ActionButton, stored exactly as
 * passed to the constructor; getRoot returns the LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class TextButtonRowBinding implements ViewBinding {
    public final ActionButton okay;
    public final TextView information;
    public final LinearLayout root;

    public TextButtonRowBinding(LinearLayout linearLayout, TextView information, ActionButton okay) {
        this.root = linearLayout;
        this.information = information;
        this.okay = okay;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
