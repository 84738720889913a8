package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

/**
 * Binding for a refreshable list: a swipe-to-refresh layout, a RecyclerView and a nested
 * SignInButtonMessageBinding for an included layout.
 */
public final class ConstraintLayoutRefreshBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SymetiaSwipeToRefreshLayout swipeToRefreshLayout;
    /**
     * The nested binding is stored as given; its views are reached through it.
     */
    public final SignInButtonMessageBinding signInButtonMessageBinding;
    public final RecyclerView recyclerView;

    public ConstraintLayoutRefreshBinding(ConstraintLayout root, SymetiaSwipeToRefreshLayout swipeToRefreshLayout, SignInButtonMessageBinding signInButtonMessageBinding, RecyclerView recyclerView) {
        this.root = root;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.signInButtonMessageBinding = signInButtonMessageBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
