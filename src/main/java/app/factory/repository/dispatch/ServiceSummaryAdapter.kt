/*
 * Renders a list of service summary entries in a RecyclerView, one card per entry. Each entry's
 * item type ordinal serves as its view type, onCreateViewHolder turns that ordinal into a layout
 * plus a holder wired to a binding of the layout's views, and onBindViewHolder passes the entry to
 * that holder's bind. Every holder receives the same fragment, and an ordinal with no matching
 * branch falls back to EmptyViewHolder.
 */
package app.factory.repository.dispatch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.dashboard.holders.ViewModelHolder
import app.norririx.servicesummary.observers.PrepaidSummaryViewHolder
import app.service.summary.card.AddOnsViewHolder
import app.service.summary.card.AlertViewHolder
import app.service.summary.card.AtlPromotionViewHolder
import app.service.summary.card.EmptyViewHolder
import app.service.summary.card.InfoPanelViewHolder
import app.service.summary.card.MoreWithViewHolder
import app.service.summary.card.MsisdnViewHolder
import app.service.summary.card.PrepaidBundlesHolder
import app.service.summary.card.PrepaidUsageViewHolder
import app.service.summary.card.ServiceTitleViewHolder
import app.service.summary.card.StrategicPromotionHolder
import app.service.summary.card.TravellingOverseasViewHolder
import app.service.summary.card.UnlimitedUsageViewHolder
import app.ui.binding2.ActionTextBinding
import app.ui.binding2.ConstraintLayoutButtonTextBinding
import app.ui.binding2.ConstraintLayoutLoadingBinding
import app.ui.binding2.ConstraintLayoutTextPairBinding
import app.ui.binding2.CtaImageDualBinding
import app.ui.binding2.InfoLabelPairBinding
import app.ui.binding2.InformationPanelPairBinding
import app.ui.binding2.LinearLayoutDoubleBinding
import app.ui.binding2.LinearLayoutLabelStackBinding
import app.ui.binding2.LinearLayoutPairBinding
import app.ui.binding2.LinearPairBinding
import app.ui.binding2.LoadingStatusBinding
import app.ui.binding2.TwoBasicCardBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import com.symetia.android.myt.views.BasicMYTCardViewTemplate
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.ImageDescriptionWithLozengesAndCTAView
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.InformationPanelView
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.LastUpdatedStatusView
import com.symetia.android.myt.views.TitleSubTitleWithCtaAndImageView
import com.symetia.designsystem.buttons.ActionButton
import android.view.View
import java.util.Objects

/**
 * The list is public and mutable and the adapter keeps no copy, so edits or a replaced list show
 * only once the RecyclerView is notified.
 */
class ServiceSummaryAdapter(
    private val baseFragment: BaseFragment,
    var summaryItems: MutableList<ServiceSummaryVO>
) : RecyclerView.Adapter<ViewModelHolder>() {

    private val logTag = "ServiceSummaryAdapter"

    override fun getItemCount() = summaryItems.size

    /**
     * Both this method and onCreateViewHolder work in ServiceSummaryItemType ordinals; for example
     * an item of type ALERT returns ALERT.ordinal, which selects the alert branch below, while a
     * type with no branch gets an EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return summaryItems[position].serviceSummaryItemType.ordinal
    }

    /**
     * The view type came from this same position, so the holder was built for this item's type;
     * bind receives the whole entry.
     */
    override fun onBindViewHolder(holder: ViewModelHolder, position: Int) {
        holder.bind(summaryItems[position])
    }

    /**
     * Nothing is released on recycling; a reused holder keeps its views as they are until bind is
     * called for its next item.
     */
    override fun onViewRecycled(holder: ViewModelHolder) {
    }

    // Finds a child view the layout must contain, failing with its resource name when it is absent.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * viewType is the ordinal returned by getItemViewType. Each branch inflates with attachToRoot
     * false, since RecyclerView attaches the item view itself, then casts the root to the class
     * its binding expects; a layout whose root is of another class throws ClassCastException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModelHolder =
        when (viewType) {
            // The alert layout's root is the label view itself, so the same view is passed as both
            // binding arguments.
            ServiceSummaryItemType.ALERT.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_alert,
                    parent, false
                )
                // Throws NullPointerException with the message "rootView" if inflation yields
                // null, before the cast below.
                Objects.requireNonNull(view, "rootView")
                val alertView = view as InformationLabelWithCtaView
                AlertViewHolder(
                    baseFragment,
                    InfoLabelPairBinding(alertView, alertView)
                )
            }
            // Same single-view pattern as the alert: the info layout's root is the title view and
            // fills both binding arguments.
            ServiceSummaryItemType.INFO.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_info,
                    parent, false
                )
                Objects.requireNonNull(view, "rootView")
                val infoView = view as TitleSubTitleWithCtaAndImageView
                ServiceTitleViewHolder(
                    baseFragment,
                    CtaImageDualBinding(infoView, infoView)
                )
            }
            // Seven child views are looked up by id; any missing one throws NullPointerException
            // naming its resource, so this layout and these ids must stay in step.
            ServiceSummaryItemType.STRATEGIC_PREPAID_USAGE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_strategic_prepaid_summary_usage,
                    parent,
                    false
                )
                val progressBar = view.findRequiredView<GradientLoadingBar>(R.id.cardProgressForPrepaidUsage)
                val lastUpdated = view.findRequiredView<LastUpdatedStatusView>(R.id.lastUpdated)
                val rechargeNowButton = view.findRequiredView<ActionButton>(R.id.rechargeNowButton)
                val serviceHeadBarrier = view.findRequiredView<Barrier>(R.id.serviceHeadBarrier)
                val usageDivider = view.findRequiredView<View>(R.id.usageDivider)
                val usageErrorView = view.findRequiredView<InlinePanelRefreshView>(R.id.usageErrorViewForPrepaid)
                val usagesLayout = view.findRequiredView<LinearLayout>(R.id.usagesLayout)
                // The root is cast to ConstraintLayout only here, after the lookups; the arguments
                // are positional, so their order must follow LoadingStatusBinding's constructor.
                PrepaidUsageViewHolder(
                    baseFragment,
                    LoadingStatusBinding(
                        view as ConstraintLayout,
                        progressBar,
                        lastUpdated,
                        rechargeNowButton,
                        serviceHeadBarrier,
                        usageDivider,
                        usageErrorView,
                        usagesLayout
                    )
                )
            }
            // The unlimited row has a LinearLayout root and three required children: date text,
            // included-countries button and title.
            ServiceSummaryItemType.STRATEGIC_PREPAID_UNLIMITED.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_strategic_prepaid_summary_usage_row,
                    parent,
                    false
                )
                val dateTextView = view.findRequiredView<TextView>(R.id.dateTextView)
                val includedCountriesButton = view.findRequiredView<ActionButton>(R.id.includedCountriesButton)
                val unlimitedTitle = view.findRequiredView<TextView>(R.id.unlimitedTitle)
                UnlimitedUsageViewHolder(
                    baseFragment,
                    ActionTextBinding(view as LinearLayout, dateTextView, includedCountriesButton, unlimitedTitle)
                )
            }
            // The bundle layout's root is a LinearLayout passed twice, as with the other
            // single-view bindings.
            ServiceSummaryItemType.PREPAID_BUNDLE_PLUS_PACK.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_prepaid_bundle_pluspack,
                    parent, false
                )
                Objects.requireNonNull(view, "rootView")
                val layout = view as LinearLayout
                PrepaidBundlesHolder(
                    baseFragment,
                    LinearLayoutDoubleBinding(layout, layout)
                )
            }
            // The plan layout's ConstraintLayout root goes into the first and fourth binding
            // arguments, with the button and divider between them and the two text views after.
            ServiceSummaryItemType.PREPAID_PLAN.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_prepaid_plan_details,
                    parent,
                    false
                )
                val downloadPlanButton = view.findRequiredView<ActionButton>(R.id.prepaidDownloadPlanButton)
                val planDivider = view.findRequiredView<View>(R.id.prepaidPlanDivider)
                val layout = view as ConstraintLayout
                val planNameTextView = view.findRequiredView<TextView>(R.id.prepaidPlanNameTextView)
                val planTitle = view.findRequiredView<TextView>(R.id.prepaidPlanTitle)
                PrepaidSummaryViewHolder(
                    baseFragment,
                    ConstraintLayoutButtonTextBinding(layout, downloadPlanButton, planDivider, layout, planNameTextView, planTitle)
                )
            }
            // The root LinearLayout is passed twice, followed by the label text and the top
            // divider, both required children.
            ServiceSummaryItemType.MORE_WITH.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_more_with,
                    parent,
                    false
                )
                val layout = view as LinearLayout
                val moreWithTextView = view.findRequiredView<TextView>(R.id.moreWithTextView)
                val topDividerView = view.findRequiredView<View>(R.id.topDividerView)
                MoreWithViewHolder(
                    baseFragment,
                    LinearLayoutLabelStackBinding(layout, layout, moreWithTextView, topDividerView)
                )
            }
            // The legacy alert's root is an InformationPanelView used for both binding arguments.
            ServiceSummaryItemType.LEGACY_ALERT.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_legacy_alert,
                    parent,
                    false
                )
                Objects.requireNonNull(view, "rootView")
                val panelView = view as InformationPanelView
                InfoPanelViewHolder(
                    baseFragment,
                    InformationPanelPairBinding(panelView, panelView)
                )
            }
            // Add-ons use the legacy add-ons layout, whose LinearLayout root is passed twice.
            ServiceSummaryItemType.ADD_ONS.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_legacy_add_ons,
                    parent, false
                )
                Objects.requireNonNull(view, "rootView")
                val layout = view as LinearLayout
                AddOnsViewHolder(
                    baseFragment,
                    LinearLayoutPairBinding(layout, layout)
                )
            }
            // The MSISDN card needs a ConstraintLayout root and two required text views, passed
            // info first, then title.
            ServiceSummaryItemType.MSISDN_INFO.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_msisdn,
                    parent,
                    false
                )
                val msisdnInfoTextView = view.findRequiredView<TextView>(R.id.msisdnInfoTextView)
                val msisdnTitleTextView = view.findRequiredView<TextView>(R.id.msisdnTitleTextView)
                MsisdnViewHolder(
                    baseFragment,
                    ConstraintLayoutTextPairBinding(view as ConstraintLayout, msisdnInfoTextView, msisdnTitleTextView)
                )
            }
            // Promotions use a LinearLayout root passed twice to the holder's binding.
            ServiceSummaryItemType.STRATEGIC_PREPAID_PROMOTIONS.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_services_strategic_prepaid_summary_promotions,
                    parent,
                    false
                )
                Objects.requireNonNull(view, "rootView")
                val layout = view as LinearLayout
                StrategicPromotionHolder(
                    baseFragment,
                    LinearPairBinding(layout, layout)
                )
            }
            // The discount alert card needs both a loading bar and the alert view as required
            // children; the holder built here is AtlPromotionViewHolder.
            ServiceSummaryItemType.RECHARGE_DISCOUNT_ALERT.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_recharge_discount_alert,
                    parent,
                    false
                )
                val progressBar = view.findRequiredView<GradientLoadingBar>(R.id.cardProgressForAtlPromotion)
                val discountAlert = view.findRequiredView<ImageDescriptionWithLozengesAndCTAView>(R.id.serviceDiscountAlert)
                AtlPromotionViewHolder(
                    baseFragment,
                    ConstraintLayoutLoadingBinding(view as ConstraintLayout, progressBar, discountAlert)
                )
            }
            // The banner's root is a card template view passed for both binding arguments. Any
            // ordinal not matched above falls to the else branch, which inflates the usage layout
            // with no cast and no lookups.
            ServiceSummaryItemType.STRATEGIC_PREPAID_TRAVELLING_OVERSEAS_BANNER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_travelling_overseas_alert,
                    parent, false
                )
                Objects.requireNonNull(view, "rootView")
                val template = view as BasicMYTCardViewTemplate
                TravellingOverseasViewHolder(
                    baseFragment,
                    TwoBasicCardBinding(template, template)
                )
            }
            else -> EmptyViewHolder(
                baseFragment,
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_service_summary_usage,
                    parent,
                    false
                )
            )
        }
}
