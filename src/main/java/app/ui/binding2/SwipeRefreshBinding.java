/*
 * Wraps a swipe-to-refresh root that contains an inner swipe-to-refresh layout and two nested
 * bindings, one of them an AccessibilityCardBinding. Everything is passed in, and the divider is
 * not kept.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

/**
 * Nests two other bindings: viewCaldaDorAmount and viewCaldaDorAmountBottom are whole binding
 * objects, not views, and each exposes its own children.
 */
public final class SwipeRefreshBinding implements ViewBinding {
    public final AccessibilityCardBinding viewCaldaDorAmountBottom;
    public final ImageDescriptionBinding viewCaldaDorAmount;
    public final SymetiaSwipeToRefreshLayout innerRefreshLayout;
    public final SymetiaSwipeToRefreshLayout root;

    /**
     * root and innerRefreshLayout share a type and come from the first and third arguments, so
     * swapping them compiles but changes what getRoot returns.
     */
    public SwipeRefreshBinding(SymetiaSwipeToRefreshLayout symetiaSwipeToRefreshLayout, View divider, SymetiaSwipeToRefreshLayout innerRefreshLayout, ImageDescriptionBinding viewCaldaDorAmount, AccessibilityCardBinding viewCaldaDorAmountBottom) {
        this.root = symetiaSwipeToRefreshLayout;
        this.innerRefreshLayout = innerRefreshLayout;
        this.viewCaldaDorAmount = viewCaldaDorAmount;
        this.viewCaldaDorAmountBottom = viewCaldaDorAmountBottom;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
