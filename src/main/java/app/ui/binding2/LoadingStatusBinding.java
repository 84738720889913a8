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
 * Groups a loading bar, a status view, a button, a usageDivider and a refresh view under a
 * ConstraintLayout root returned by getRoot.
 */
public final class LoadingStatusBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final GradientLoadingBar cardProgressForPrepaidUsage;

    @NonNull public final LastUpdatedStatusView lastUpdated;

    @NonNull public final ActionButton rechargeNowButton;

    @NonNull public final View usageDivider;

    @NonNull public final InlinePanelRefreshView usageErrorViewForPrepaid;

    @NonNull public final LinearLayout usagesLayout;

    /**
     * usageDivider accepts any View, and serviceHeadBarrier sits between rechargeNowButton and usageDivider, so an argument
     * shifted by one slot may still compile.
     */
    public LoadingStatusBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GradientLoadingBar cardProgressForPrepaidUsage,
            @NonNull LastUpdatedStatusView lastUpdated,
            @NonNull ActionButton rechargeNowButton,
            @NonNull Barrier serviceHeadBarrier,
            @NonNull View usageDivider,
            @NonNull InlinePanelRefreshView usageErrorViewForPrepaid,
            @NonNull LinearLayout usagesLayout) {
        this.rootView = rootView;
        this.cardProgressForPrepaidUsage = cardProgressForPrepaidUsage;
        this.lastUpdated = lastUpdated;
        this.rechargeNowButton = rechargeNowButton;
        this.usageDivider = usageDivider;
        this.usageErrorViewForPrepaid = usageErrorViewForPrepaid;
        this.usagesLayout = usagesLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
