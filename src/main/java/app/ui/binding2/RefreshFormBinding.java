/*
 * Builds a settings form whose root is a swipe-to-refresh layout holding an alert label, a
 * last-updated status view, two switch rows with dividers, an error panel and an update button.
 * inflate creates the layout, attaches it to a parent when asked, and hands the root to bind,
 * which looks up each child by ID in a fixed order. If every lookup succeeds, the constructor
 * stores all views except the barrier. The first missing view ends the search with a
 * NullPointerException naming its resource.
 */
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
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * The root is a SymetiaSwipeToRefreshLayout, and swipeRefresh is a separate field of the same
 * type. getRoot returns rootView.
 */
public final class RefreshFormBinding implements ViewBinding {

    @NonNull
    public final SymetiaSwipeToRefreshLayout rootView;

    @NonNull public final InformationLabelWithCtaView alertView;

    @NonNull public final LastUpdatedStatusPullDownToRefreshView lastUpdatedSetting;

    @NonNull public final TitleSubTitleWithSwitchView messageBank;

    @NonNull public final View messageBankPlusDividerView;

    @NonNull public final SymetiaSwipeToRefreshLayout swipeRefresh;

    @NonNull public final TitleSubTitleWithSwitchView showCallerId;

    @NonNull public final View showCallerIdDividerView;

    @NonNull public final InlinePanelRefreshView showCallerIdErrorView;

    @NonNull public final ActionButton updateSettingsButton;

    /**
     * detailsBarrier is required by the signature but dropped; the other ten arguments are stored
     * in the fields of the same name.
     */
    public RefreshFormBinding(
            @NonNull SymetiaSwipeToRefreshLayout rootView,
            @NonNull InformationLabelWithCtaView alertView,
            @NonNull Barrier detailsBarrier,
            @NonNull LastUpdatedStatusPullDownToRefreshView lastUpdatedSetting,
            @NonNull TitleSubTitleWithSwitchView messageBank,
            @NonNull View messageBankPlusDividerView,
            @NonNull SymetiaSwipeToRefreshLayout swipeRefresh,
            @NonNull TitleSubTitleWithSwitchView showCallerId,
            @NonNull View showCallerIdDividerView,
            @NonNull InlinePanelRefreshView showCallerIdErrorView,
            @NonNull ActionButton updateSettingsButton) {
        this.rootView = rootView;
        this.alertView = alertView;
        this.lastUpdatedSetting = lastUpdatedSetting;
        this.messageBank = messageBank;
        this.messageBankPlusDividerView = messageBankPlusDividerView;
        this.swipeRefresh = swipeRefresh;
        this.showCallerId = showCallerId;
        this.showCallerIdDividerView = showCallerIdDividerView;
        this.showCallerIdErrorView = showCallerIdErrorView;
        this.updateSettingsButton = updateSettingsButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent without attaching yields a detached root, and the layout attributes on the
        // XML root are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false even when attaching, so inflate returns the layout's root
        // view; addView then attaches it, and bind receives that root rather than parent.
        View root = inflater.inflate(R.layout.refresh_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshFormBinding bind(@NonNull View rootView) {
        // id is reassigned before every findViewById so that a break leaves the failing ID in it;
        // e.g. if showCallerId is absent, lookups stop there and the message names
        // R.id.showCallerId.
        int id;
        missingId: {
            id = R.id.alertView;
            InformationLabelWithCtaView alertView = rootView.findViewById(id);
            if (alertView == null) {
                break missingId;
            }

            // The barrier must be present for bind to succeed, even though the constructor does
            // not keep it.
            id = R.id.detailsBarrier;
            Barrier detailsBarrier = rootView.findViewById(id);
            if (detailsBarrier == null) {
                break missingId;
            }

            id = R.id.lastUpdatedSetting;
            LastUpdatedStatusPullDownToRefreshView lastUpdatedSetting = rootView.findViewById(id);
            if (lastUpdatedSetting == null) {
                break missingId;
            }

            id = R.id.messageBank;
            TitleSubTitleWithSwitchView messageBank = rootView.findViewById(id);
            if (messageBank == null) {
                break missingId;
            }

            id = R.id.messageBankPlusDividerView;
            // Typed as plain View, so any view carrying this ID satisfies the lookup.
            View messageBankPlusDividerView = rootView.findViewById(id);
            if (messageBankPlusDividerView == null) {
                break missingId;
            }

            id = R.id.showCallerId;
            TitleSubTitleWithSwitchView showCallerId = rootView.findViewById(id);
            if (showCallerId == null) {
                break missingId;
            }

            id = R.id.showCallerIdDividerView;
            View showCallerIdDividerView = rootView.findViewById(id);
            if (showCallerIdDividerView == null) {
                break missingId;
            }

            id = R.id.showCallerIdErrorView;
            InlinePanelRefreshView showCallerIdErrorView = rootView.findViewById(id);
            if (showCallerIdErrorView == null) {
                break missingId;
            }

            id = R.id.updateSettingsButton;
            ActionButton updateSettingsButton = rootView.findViewById(id);
            if (updateSettingsButton == null) {
                break missingId;
            }

            // The same root, cast twice, fills both rootView and swipeRefresh, so both fields
            // point to one object and swipeRefresh is not looked up by ID.
            return new RefreshFormBinding((SymetiaSwipeToRefreshLayout) rootView,
                    alertView,
                    detailsBarrier,
                    lastUpdatedSetting,
                    messageBank,
                    messageBankPlusDividerView,
                    (SymetiaSwipeToRefreshLayout) rootView,
                    showCallerId,
                    showCallerIdDividerView,
                    showCallerIdErrorView,
                    updateSettingsButton);
        }
        // Reached only via a break; getResourceName turns the stored ID into a readable resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
