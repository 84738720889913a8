/*
 * Stores two LinearLayouts as given. Only the first is returned by getRoot, and their shared type
 * cannot stop the two from being passed in the wrong order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutPairBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout secondaryContainer;

    public LinearLayoutPairBinding(LinearLayout root, LinearLayout secondaryContainer) {
        this.root = root;
        this.secondaryContainer = secondaryContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
