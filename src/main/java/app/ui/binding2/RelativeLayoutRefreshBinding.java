/*
 * Stores the five references passed to the constructor as they are, with no id lookup or null
 * check, so the caller must supply the matching views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.views.SignInFooter;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

/**
 * Refreshable list under a RelativeLayout root, with a sign-in footer and a nested
 * ActivateSimBinding for an included layout.
 */
public final class RelativeLayoutRefreshBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Holds an ActivateSimBinding object rather than a View, so code reaches the included layout
     * through that type.
     */
    public final ActivateSimBinding msisdnNotFoundError;
    /**
     * The swipe container and the RecyclerView are separate fields; the constructor does not check
     * that one contains the other.
     */
    public final SymetiaSwipeToRefreshLayout refreshLayout;
    public final SignInFooter serviceBottomView;
    public final RecyclerView servicesRecyclerView;

    public RelativeLayoutRefreshBinding(RelativeLayout root, ActivateSimBinding msisdnNotFoundError, SymetiaSwipeToRefreshLayout refreshLayout, SignInFooter serviceBottomView, RecyclerView servicesRecyclerView) {
        this.root = root;
        this.msisdnNotFoundError = msisdnNotFoundError;
        this.refreshLayout = refreshLayout;
        this.serviceBottomView = serviceBottomView;
        this.servicesRecyclerView = servicesRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
