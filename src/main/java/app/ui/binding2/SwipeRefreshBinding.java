package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

/**
 * Nests two other bindings: innerBinding and cardBinding are whole binding objects, not views, and
 * each exposes its own children.
 */
public final class SwipeRefreshBinding implements ViewBinding {
    public final AccessibilityCardBinding cardBinding;
    public final InnerContentBinding innerBinding;
    public final SymetiaSwipeToRefreshLayout innerRefreshLayout;
    public final SymetiaSwipeToRefreshLayout root;

    /**
     * The first refresh layout becomes root and the third argument becomes innerRefreshLayout. The
     * plain View second argument is not stored.
     */
    public SwipeRefreshBinding(SymetiaSwipeToRefreshLayout symetiaSwipeToRefreshLayout, View view, SymetiaSwipeToRefreshLayout symetiaSwipeToRefreshLayout2, InnerContentBinding innerContentBinding, AccessibilityCardBinding accessibilityCardBinding) {
        this.root = symetiaSwipeToRefreshLayout;
        this.innerRefreshLayout = symetiaSwipeToRefreshLayout2;
        this.innerBinding = innerContentBinding;
        this.cardBinding = accessibilityCardBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
