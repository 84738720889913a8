package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with nested layouts; only the first nested one is exposed, as
 * optionsContainer.
 */
public final class LinearLayoutStackBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout optionsContainer;

    public LinearLayoutStackBinding(LinearLayout root, LinearLayout optionsContainer, LinearLayout secondLinearLayout) {
        this.root = root;
        this.optionsContainer = optionsContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
