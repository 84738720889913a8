package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with nested layouts; only the first nested one is exposed, as
 * firstLinearLayout.
 */
public final class LinearLayoutStackBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout firstLinearLayout;

    public LinearLayoutStackBinding(LinearLayout root, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout) {
        this.root = root;
        this.firstLinearLayout = firstLinearLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
