package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.views.SignInFooter;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

/**
 * Refreshable list under a RelativeLayout root, with a sign-in footer and a nested
 * IncludedPanelBinding for an included layout.
 */
public final class RelativeLayoutRefreshBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Views of the included layout are reached through this nested binding, not as fields here.
     */
    public final IncludedPanelBinding includedPanelBinding;
    public final SymetiaSwipeToRefreshLayout swipeToRefreshLayout;
    public final SignInFooter signInFooter;
    public final RecyclerView recyclerView;

    public RelativeLayoutRefreshBinding(RelativeLayout root, IncludedPanelBinding includedPanelBinding, SymetiaSwipeToRefreshLayout swipeToRefreshLayout, SignInFooter signInFooter, RecyclerView recyclerView) {
        this.root = root;
        this.includedPanelBinding = includedPanelBinding;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.signInFooter = signInFooter;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
