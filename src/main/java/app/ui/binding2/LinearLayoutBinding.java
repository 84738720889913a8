package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding over a LinearLayout root; only the root is reachable through this object.
 */
public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearLayoutBinding(LinearLayout root, TextView textView) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
