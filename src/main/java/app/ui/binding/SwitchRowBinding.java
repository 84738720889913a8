/*
 * Holds a root, a subtitle TextView and a SwitchCompat, all supplied by the caller. There is no
 * bind or inflate, and nothing is looked up by id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchRowBinding implements ViewBinding {
    /**
     * getRoot returns this field, and no type beyond View is required of it.
     */
    public final View root;

    public final TextView subTitleTextView;

    public final SwitchCompat switchCompatView;

    /**
     * All three references are fixed at construction; getRoot() returns root, not the switchCompatView.
     */
    public SwitchRowBinding(View root, TextView subTitleTextView, SwitchCompat switchCompatView) {
        this.root = root;
        this.subTitleTextView = subTitleTextView;
        this.switchCompatView = switchCompatView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
