/*
 * Binds a ConstraintLayout root holding a SymetiaSwipeToRefreshLayout and a RecyclerView. It also
 * holds a nested SignInButtonMessageBinding for an included layout, whose views are reached
 * through includedLayout rather than directly. All four arguments are stored as given.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

public final class ConstraintLayoutRefreshBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SymetiaSwipeToRefreshLayout refreshLayout;
    public final SignInButtonMessageBinding includedLayout;
    public final RecyclerView recyclerView;

    public ConstraintLayoutRefreshBinding(ConstraintLayout root, SymetiaSwipeToRefreshLayout refreshLayout, SignInButtonMessageBinding includedLayout, RecyclerView recyclerView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
