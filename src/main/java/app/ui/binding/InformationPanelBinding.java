/*
 * Binds the information panel layout, namely header, service name and id, plan name, icons,
 * progress, status, alert and call-to-action views, plus a ViewStub for content, into one object.
 * inflate attaches the layout to a parent and calls bind on that parent. bind looks up twenty
 * views by id in constructor order and stops at the first one missing, throwing a
 * NullPointerException that names it. Three of the looked-up views, refreshPanel, barrier and
 * loadingStateLayout, are required for bind to succeed but have no field.
 */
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
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views
 * found when it was made; rebinding needs a new bind call.
 */
public final class InformationPanelBinding implements ViewBinding {
    @NonNull
    public final ActionButton serviceCardButtonView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView serviceName;
    @NonNull
    public final TextView serviceId;
    @NonNull
    public final View serviceCardButtonViewDivider;
    @NonNull
    public final ImageView leftImageView;
    @NonNull
    public final LastUpdatedStatusView lastUpdatedStatusView;
    @NonNull
    public final GradientLoadingBarWithText cardProgress;
    @NonNull
    public final LozengeView tvRoamingText;
    @NonNull
    public final MessageInlineView inlineAlert;
    /**
     * The view bind was called with; via inflate this is the parent, not a view from the layout.
     */
    @NonNull
    public final View root;
    @NonNull
    public final InformationPanelView alertMessageCta;
    @NonNull
    public final InformationPanelView noInformationPanelView;
    /**
     * Referenced as a ViewStub, so it is only meaningful while the stub is still in the hierarchy;
     * once inflated, the stub removes itself from its parent.
     */
    @NonNull
    public final ViewStub mytContentLayout;
    @NonNull
    public final TextView planNameTextView;

    @NonNull
    public final InformationPanelView upgradeServiceCta;

    @NonNull
    public final ImageView rightIconImageView;

    @NonNull
    public final InlinePanelRefreshView cardErrorView;

    /**
     * alertMessageCta, noInformationPanelView and upgradeServiceCta share a type, so swapping them
     * compiles silently.
     */
    public InformationPanelBinding(@NonNull View rootView, @NonNull View refreshPanel,
            @NonNull InformationPanelView alertMessageCta,
            @NonNull InlinePanelRefreshView cardErrorView,
            @NonNull GradientLoadingBarWithText cardProgress, @NonNull ConstraintLayout headerLayout,
            @NonNull MessageInlineView inlineAlert,
            @NonNull LastUpdatedStatusView lastUpdatedStatusView, @NonNull ImageView leftImageView,
            @NonNull ViewStub mytContentLayout,
            @NonNull InformationPanelView noInformationPanelView,
            @NonNull TextView planNameTextView,
            @NonNull ImageView rightIconImageView,
            @NonNull ActionButton serviceCardButtonView, @NonNull View serviceCardButtonViewDivider,
            @NonNull TextView serviceId, @NonNull Barrier barrier, @NonNull TextView serviceName,
            @NonNull ShimmerFrameLayout loadingStateLayout, @NonNull LozengeView tvRoamingText,
            @NonNull InformationPanelView upgradeServiceCta) {
        this.root = rootView;
        this.alertMessageCta = alertMessageCta;
        this.cardErrorView = cardErrorView;
        this.cardProgress = cardProgress;
        this.headerLayout = headerLayout;
        this.inlineAlert = inlineAlert;
        this.lastUpdatedStatusView = lastUpdatedStatusView;
        this.leftImageView = leftImageView;
        this.mytContentLayout = mytContentLayout;
        this.noInformationPanelView = noInformationPanelView;
        this.planNameTextView = planNameTextView;
        this.rightIconImageView = rightIconImageView;
        this.serviceCardButtonView = serviceCardButtonView;
        this.serviceCardButtonViewDivider = serviceCardButtonViewDivider;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.tvRoamingText = tvRoamingText;
        this.upgradeServiceCta = upgradeServiceCta;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static InformationPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check, so a null parent fails with message "parent" before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the new views to parent; the returned view is parent itself, so bind searching
        // from parent finds them.
        inflater.inflate(R.layout.information_panel, parent);
        return bind(parent);
    }

    @NonNull
    public static InformationPanelBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.refreshPanel;
            // refreshPanel is looked up first, so a layout lacking it fails here before any other
            // view is checked.
            View refreshPanel = rootView.findViewById(id);
            if (refreshPanel == null) {
                break missingId;
            }

            id = R.id.alertMessageCta;
            // alertMessageCta, noInformationPanelView and upgradeServiceCta are all
            // InformationPanelView, so only their ids keep them apart.
            InformationPanelView alertMessageCta = rootView.findViewById(id);
            if (alertMessageCta == null) {
                break missingId;
            }

            id = R.id.cardErrorView;
            // A view with this id of another class throws ClassCastException at this assignment
            // rather than the missing-view message.
            InlinePanelRefreshView cardErrorView = rootView.findViewById(id);
            if (cardErrorView == null) {
                break missingId;
            }

            id = R.id.cardProgress;
            GradientLoadingBarWithText cardProgress = rootView.findViewById(id);
            if (cardProgress == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            // headerLayout must be a ConstraintLayout; its class is checked by this assignment.
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.inlineAlert;
            // inlineAlert must be a MessageInlineView for this assignment to succeed.
            MessageInlineView inlineAlert = rootView.findViewById(id);
            if (inlineAlert == null) {
                break missingId;
            }

            id = R.id.lastUpdatedStatusView;
            LastUpdatedStatusView lastUpdatedStatusView = rootView.findViewById(id);
            if (lastUpdatedStatusView == null) {
                break missingId;
            }

            id = R.id.leftImageView;
            ImageView leftImageView = rootView.findViewById(id);
            if (leftImageView == null) {
                break missingId;
            }

            id = R.id.mytContentLayout;
            // If the stub was already inflated it is gone from the hierarchy, so this lookup finds
            // no stub and bind fails.
            ViewStub mytContentLayout = rootView.findViewById(id);
            if (mytContentLayout == null) {
                break missingId;
            }

            id = R.id.noInformationPanelView;
            InformationPanelView noInformationPanelView = rootView.findViewById(id);
            if (noInformationPanelView == null) {
                break missingId;
            }

            id = R.id.planNameTextView;
            TextView planNameTextView = rootView.findViewById(id);
            if (planNameTextView == null) {
                break missingId;
            }

            id = R.id.rightIconImageView;
            ImageView rightIconImageView = rootView.findViewById(id);
            if (rightIconImageView == null) {
                break missingId;
            }

            id = R.id.serviceCardButtonView;
            // A view with this id that is not an ActionButton fails with ClassCastException here.
            ActionButton serviceCardButtonView = rootView.findViewById(id);
            if (serviceCardButtonView == null) {
                break missingId;
            }

            id = R.id.serviceCardButtonViewDivider;
            // serviceCardButtonViewDivider is fetched as plain View, so any view class with this
            // id is accepted.
            View serviceCardButtonViewDivider = rootView.findViewById(id);
            if (serviceCardButtonViewDivider == null) {
                break missingId;
            }

            id = R.id.serviceId;
            // serviceId, serviceName and planNameTextView share the TextView type; their ids alone
            // decide which is which.
            TextView serviceId = rootView.findViewById(id);
            if (serviceId == null) {
                break missingId;
            }

            id = R.id.barrier;
            // barrier sits between serviceId and serviceName in both the lookup order and the
            // constructor parameters, and a missing barrier stops bind here.
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.serviceName;
            TextView serviceName = rootView.findViewById(id);
            if (serviceName == null) {
                break missingId;
            }

            id = R.id.loadingStateLayout;
            // Checked after serviceName, so with both missing the message names serviceName, the
            // earlier one.
            ShimmerFrameLayout loadingStateLayout = rootView.findViewById(id);
            if (loadingStateLayout == null) {
                break missingId;
            }

            id = R.id.tvRoamingText;
            LozengeView tvRoamingText = rootView.findViewById(id);
            if (tvRoamingText == null) {
                break missingId;
            }

            id = R.id.upgradeServiceCta;
            // upgradeServiceCta is the last lookup, so it is reached only after all nineteen
            // others were found.
            InformationPanelView upgradeServiceCta = rootView.findViewById(id);
            if (upgradeServiceCta == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly; the lookups above run in that
            // same order, which is not alphabetical.
            return new InformationPanelBinding((View) rootView,
                    refreshPanel,
                    alertMessageCta,
                    cardErrorView,
                    cardProgress,
                    headerLayout,
                    inlineAlert,
                    lastUpdatedStatusView,
                    leftImageView,
                    mytContentLayout,
                    noInformationPanelView,
                    planNameTextView,
                    rightIconImageView,
                    serviceCardButtonView,
                    serviceCardButtonViewDivider,
                    serviceId,
                    barrier,
                    serviceName,
                    loadingStateLayout,
                    tvRoamingText,
                    upgradeServiceCta);
        }
        // getResourceName returns the full "package:type/entry" name; a missing tvRoamingText
        // yields a message ending in "id/tvRoamingText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
