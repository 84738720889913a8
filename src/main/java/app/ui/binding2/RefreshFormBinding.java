package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationLabelWithCtaView;
import com.symetia.android.myt.views.InlinePanelRefreshView;
import com.symetia.android.myt.views.LastUpdatedStatusPullDownToRefreshView;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;
import com.symetia.android.myt.views.TitleSubTitleWithSwitchView;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * The root is a SymetiaSwipeToRefreshLayout, and swipeRefresh is a separate field of the same
 * type. getRoot returns rootView.
 */
public final class RefreshFormBinding implements ViewBinding {

    @NonNull
    public final SymetiaSwipeToRefreshLayout rootView;

    @NonNull public final InformationLabelWithCtaView infoLabel;

    @NonNull public final LastUpdatedStatusPullDownToRefreshView refreshView;

    @NonNull public final TitleSubTitleWithSwitchView firstSwitchRow;

    @NonNull public final View firstDivider;

    @NonNull public final SymetiaSwipeToRefreshLayout swipeRefresh;

    @NonNull public final TitleSubTitleWithSwitchView secondSwitchRow;

    @NonNull public final View secondDivider;

    @NonNull public final InlinePanelRefreshView refreshPanel;

    @NonNull public final ActionButton actionButton;

    /**
     * The two switch rows, the two dividers and the two refresh layouts share types pairwise, and
     * detailsBarrier fits any View slot. Only argument position keeps them apart.
     */
    public RefreshFormBinding(
            @NonNull SymetiaSwipeToRefreshLayout rootView,
            @NonNull InformationLabelWithCtaView infoLabel,
            @NonNull Barrier detailsBarrier,
            @NonNull LastUpdatedStatusPullDownToRefreshView refreshView,
            @NonNull TitleSubTitleWithSwitchView firstSwitchRow,
            @NonNull View firstDivider,
            @NonNull SymetiaSwipeToRefreshLayout swipeRefresh,
            @NonNull TitleSubTitleWithSwitchView secondSwitchRow,
            @NonNull View secondDivider,
            @NonNull InlinePanelRefreshView refreshPanel,
            @NonNull ActionButton actionButton) {
        this.rootView = rootView;
        this.infoLabel = infoLabel;
        this.refreshView = refreshView;
        this.firstSwitchRow = firstSwitchRow;
        this.firstDivider = firstDivider;
        this.swipeRefresh = swipeRefresh;
        this.secondSwitchRow = secondSwitchRow;
        this.secondDivider = secondDivider;
        this.refreshPanel = refreshPanel;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
