package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout root;
    public final TextView titleText;

    /**
     * Only the first LinearLayout becomes root; the last argument, also a LinearLayout, is not
     * stored. Passing the two in swapped order changes getRoot().
     */
    public RecyclerListBinding(LinearLayout linearLayout, RecyclerView recyclerView2, TextView textView, LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.recyclerView = recyclerView2;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
