/*
 * Keeps only the root LinearLayout of a two-text layout. Both TextViews passed to the constructor
 * are left unstored, so getRoot is the only view reachable.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearTextBinding(LinearLayout linearLayout, TextView rechargeDesc, TextView rechargeHeader) {
        this.root = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
