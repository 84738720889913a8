/*
 * Holds two LinearLayouts. getRoot returns the first constructor argument, so swapping the
 * arguments would make secondaryContainer the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutDoubleBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout secondaryContainer;

    public LinearLayoutDoubleBinding(LinearLayout root, LinearLayout secondaryContainer) {
        this.root = root;
        this.secondaryContainer = secondaryContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
