package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationPanelView;
import com.symetia.android.myt.views.LastUpdatedStatusPullDownToRefreshView;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

/**
 * Binds a pull-down refresh view, a RecyclerView and a SymetiaSwipeToRefreshLayout under a
 * ConstraintLayout root, which is what getRoot returns.
 */
public final class RefreshableListBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final LastUpdatedStatusPullDownToRefreshView refreshView;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final SymetiaSwipeToRefreshLayout refreshLayout;

    /**
     * Arguments are positional. disclaimerText and title sit between the stored views, so the
     * order must match exactly.
     */
    public RefreshableListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull InformationPanelView disclaimerText,
            @NonNull LastUpdatedStatusPullDownToRefreshView refreshView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView title,
            @NonNull SymetiaSwipeToRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
