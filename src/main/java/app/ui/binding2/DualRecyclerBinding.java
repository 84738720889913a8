package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final RecyclerView root;

    /**
     * Both arguments are RecyclerViews. The first is the root and the second is the nested list
     * exposed as recyclerView.
     */
    public DualRecyclerBinding(RecyclerView recyclerView2, RecyclerView recyclerView3) {
        this.root = recyclerView2;
        this.recyclerView = recyclerView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
