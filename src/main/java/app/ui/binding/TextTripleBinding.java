/*
 * Holds a root and two TextViews passed in by the caller. With no bind or inflate, nothing here
 * checks that they come from one layout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class TextTripleBinding implements ViewBinding {
    public final View root;

    public final TextView title;

    public final TextView subtitle;

    public TextTripleBinding(View root, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
