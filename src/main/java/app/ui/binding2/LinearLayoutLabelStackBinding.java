package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root exposing a nested LinearLayout and a TextView; getRoot returns the root
 * unchanged.
 */
public final class LinearLayoutLabelStackBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout linearLayout;
    public final TextView textView;

    public LinearLayoutLabelStackBinding(LinearLayout root, LinearLayout linearLayout, TextView textView, View view) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
