package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root plus one nested LinearLayout; both are stored as given, and getRoot returns
 * the root.
 */
public final class LinearLayoutDoubleBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout linearLayout;

    public LinearLayoutDoubleBinding(LinearLayout root, LinearLayout linearLayout) {
        this.root = root;
        this.linearLayout = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
