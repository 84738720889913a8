package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.symetia.android.myt.views.GradientLoadingBarWithText;
import com.symetia.android.myt.views.InformationPanelView;
import com.symetia.android.myt.views.InlinePanelRefreshView;
import com.symetia.android.myt.views.LastUpdatedStatusView;
import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.patterns.MessageInlineView;
import com.symetia.designsystem.views.LozengeView;

/**
 * View holder for an information panel. All references are final and fixed at construction.
 */
public final class InformationPanelBinding implements ViewBinding {
    @NonNull
    public final ActionButton actionButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LastUpdatedStatusView lastUpdated;
    @NonNull
    public final GradientLoadingBarWithText loadingBar;
    @NonNull
    public final LozengeView lozengeView;
    @NonNull
    public final MessageInlineView messageView;
    @NonNull
    public final View root;
    @NonNull
    public final InformationPanelView statusPanel;
    /**
     * ViewStub.inflate() removes the stub from the hierarchy, so this field then refers to a
     * detached view. Work with the view that inflate() returns instead.
     */
    @NonNull
    public final ViewStub stubView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final InformationPanelView secondaryPanel;

    @NonNull
    public final ImageView chevronView;

    @NonNull
    public final InlinePanelRefreshView refreshPanel;

    /**
     * Fields do not follow parameter names. The refreshPanel field takes the third argument, the
     * InlinePanelRefreshView. The secondaryPanel field takes the last argument,
     * compensationInstance. statusPanel and compensationInstance share a type, so swapping them
     * compiles silently.
     */
    public InformationPanelBinding(@NonNull View rootView, @NonNull View refreshPanel,
            @NonNull InformationPanelView statusPanel,
            @NonNull InlinePanelRefreshView secondaryPanel,
            @NonNull GradientLoadingBarWithText loadingBar, @NonNull ConstraintLayout container,
            @NonNull MessageInlineView messageView,
            @NonNull LastUpdatedStatusView lastUpdated, @NonNull ImageView iconView,
            @NonNull ViewStub stubView, @NonNull TextView titleText,
            @NonNull ImageView chevronView,
            @NonNull ActionButton actionButton, @NonNull View divider,
            @NonNull TextView bodyText, @NonNull Barrier barrier, @NonNull TextView footerText,
            @NonNull ShimmerFrameLayout loadingStateLayout, @NonNull LozengeView lozengeView,
            @NonNull InformationPanelView compensationInstance) {
        this.root = rootView;
        this.statusPanel = statusPanel;
        this.refreshPanel = secondaryPanel;
        this.loadingBar = loadingBar;
        this.container = container;
        this.messageView = messageView;
        this.lastUpdated = lastUpdated;
        this.iconView = iconView;
        this.stubView = stubView;
        this.titleText = titleText;
        this.chevronView = chevronView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.lozengeView = lozengeView;
        this.secondaryPanel = compensationInstance;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
