package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.android.myt.views.InlinePanelRefreshView;
import com.symetia.android.myt.views.LastUpdatedStatusView;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * Groups a loading bar, a status view, a button, a divider and a refresh view under a
 * ConstraintLayout root returned by getRoot.
 */
public final class LoadingStatusBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final GradientLoadingBar loadingBar;

    @NonNull public final LastUpdatedStatusView statusView;

    @NonNull public final ActionButton actionButton;

    @NonNull public final View divider;

    @NonNull public final InlinePanelRefreshView refreshView;

    @NonNull public final LinearLayout container;

    /**
     * divider accepts any View, and barrier sits between actionButton and divider, so an argument
     * shifted by one slot may still compile.
     */
    public LoadingStatusBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GradientLoadingBar loadingBar,
            @NonNull LastUpdatedStatusView statusView,
            @NonNull ActionButton actionButton,
            @NonNull Barrier barrier,
            @NonNull View divider,
            @NonNull InlinePanelRefreshView refreshView,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
        this.statusView = statusView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.refreshView = refreshView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
