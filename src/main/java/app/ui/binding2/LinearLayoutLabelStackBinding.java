/*
 * Holds a LinearLayout root, a nested LinearLayout and a TextView; the trailing topDividerView
 * argument is not stored. Root and moreWithMobileLayout share a type, so getRoot returns the outer
 * layout only if it is passed first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutLabelStackBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout moreWithMobileLayout;
    public final TextView moreWithTextView;

    public LinearLayoutLabelStackBinding(LinearLayout root, LinearLayout moreWithMobileLayout, TextView moreWithTextView, View topDividerView) {
        this.root = root;
        this.moreWithMobileLayout = moreWithMobileLayout;
        this.moreWithTextView = moreWithTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
