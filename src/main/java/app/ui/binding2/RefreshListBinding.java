/*
 * Keeps a swipe-to-refresh root, an inner swipe-to-refresh layout and a RecyclerView, all passed
 * in by the caller.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    public final SymetiaSwipeToRefreshLayout refreshLayout;
    public final RecyclerView multiRechargeRecyclerView;
    public final SymetiaSwipeToRefreshLayout root;

    /**
     * The first and third arguments share a type. The first becomes root and the third
     * refreshLayout, so swapping them compiles but changes what getRoot returns.
     */
    public RefreshListBinding(SymetiaSwipeToRefreshLayout symetiaSwipeToRefreshLayout, RecyclerView multiRechargeRecyclerView, SymetiaSwipeToRefreshLayout refreshLayout) {
        this.root = symetiaSwipeToRefreshLayout;
        this.multiRechargeRecyclerView = multiRechargeRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
