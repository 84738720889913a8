package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
    public final RecyclerView rechargeServicesRecyclerview;
    public final RecyclerView root;

    /**
     * Both arguments are RecyclerViews. The first is the root and the second is the nested list
     * exposed as rechargeServicesRecyclerview.
     */
    public DualRecyclerBinding(RecyclerView recyclerView2, RecyclerView rechargeServicesRecyclerview) {
        this.root = recyclerView2;
        this.rechargeServicesRecyclerview = rechargeServicesRecyclerview;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
