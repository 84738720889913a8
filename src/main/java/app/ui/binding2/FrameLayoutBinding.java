package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a FrameLayout; getRoot returns the view passed in, unchanged.
 */
public final class FrameLayoutBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameLayoutBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
