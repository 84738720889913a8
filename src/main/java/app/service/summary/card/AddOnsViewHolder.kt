/*
 * Builds the add-ons row of a service summary card and fills it at most once per holder. The
 * constructor inflates a row layout and checks each required child view by hand. bind uses the
 * service flags and a feature flag to decide whether a data-pack add-on applies, and takes its
 * status from the summary data or falls back to INACTIVE. It then passes the model to
 * addLegacyAddOnRow, which fills the title, status and action button and appends the row to the
 * parent's secondary container. Tapping the button posts an ADD_ON_CTA_CLICK event that carries
 * the model.
 */
package app.service.summary.card

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base.BaseFragment
import app.ui.binding2.GuidelineCardBinding
import app.ui.binding2.LinearLayoutPairBinding
import app.image.glide.ViewUtils
import app.factory.repository.dispatch.ServiceSummaryVO
import app.dashboard.holders.ViewModelHolder
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.LegacyAddOnsModel
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.designsystem.buttons.ActionButton

class AddOnsViewHolder(
        fragment: BaseFragment,
        private val parentBinding: LinearLayoutPairBinding
) : ViewModelHolder(fragment, parentBinding.root) {

    /**
     * Set on the first bind and never cleared, so later binds on this holder add no further row,
     * even when the data changes.
     */
    private var addOnsShown = false

    private val childBinding: GuidelineCardBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_summary_tab_add_ons_row, null, false)
        // missingId is advanced before each lookup, so on failure it holds the first id not found;
        // if the guideline exists but subTitleTextView does not, the message names
        // subTitleTextView.
        childBinding = run {
            var missingId = R.id.guideline
            val guideline = view.findViewById<Guideline>(R.id.guideline)
            if (guideline != null) {
                missingId = R.id.subTitleTextView
                val subTitleTextView = view.findViewById<TextView>(R.id.subTitleTextView)
                if (subTitleTextView != null) {
                    missingId = R.id.titleTextView
                    val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
                    if (titleTextView != null) {
                        missingId = R.id.updateManageTitleCta
                        val updateManageTitleCta = view.findViewById<ActionButton>(R.id.updateManageTitleCta)
                        if (updateManageTitleCta != null) {
                            return@run GuidelineCardBinding(
                                    view as ConstraintLayout,
                                    guideline,
                                    subTitleTextView,
                                    titleTextView,
                                    updateManageTitleCta
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun bind(data: ServiceSummaryVO) {
        if (!addOnsShown) {
            addOnsShown = true
            // Qualifies only services that are not suspended, not unlimited, not isDvLitePlan and
            // not MSISDN, and that are then either davinci or not postpaid mobile; a davinci
            // postpaid mobile service still qualifies.
            if (!service.isSuspended() && !service.isUnlimitedPlan() && !service.isDvLitePlan() && !service.isMsisdnService && (service.davinci || !service.isPostpaidMobile())) {
                val addOnsType = LegacyAddOnsModel.Type.DATA_PACK
                if (fragment.isFeatureEnabled("addon_data_pack")) {
                    // Only the first entry whose type equals the enum name DATA_PACK is used; a
                    // null list or no match gives the INACTIVE status.
                    val addOnChildRow = data.legacyAddOnsList?.firstOrNull { it.type == addOnsType.name }
                    if (addOnChildRow == null) {
                        addLegacyAddOnRow(LegacyAddOnsModel(context, addOnsType, "INACTIVE", service.isPremiumPlan()))
                    } else {
                        addLegacyAddOnRow(LegacyAddOnsModel(context, addOnsType, addOnChildRow.status, service.isPremiumPlan()))
                    }
                }
            }
        }
    }

    private fun addLegacyAddOnRow(legacyAddOnsModel: LegacyAddOnsModel) {
        val row = View.inflate(context, R.layout.view_service_summary_legacy_add_ons_row, null)
        childBinding.run {
            titleTextView.text = legacyAddOnsModel.title
            // The button shows only with an auth state, a non-MSISDN service and an enabled model;
            // otherwise it is hidden, but the click listener below is still attached.
            if (fragment.userAccountManager.hasAuthState() && !service.isMsisdnService && legacyAddOnsModel.isEnabled) {
                actionButton.text = legacyAddOnsModel.actionText
                actionButton.contentDescription = "${legacyAddOnsModel.actionText} ${legacyAddOnsModel.title}"
                ViewUtils.show(actionButton)
            } else {
                ViewUtils.hide(actionButton)
            }
            subTitleTextView.text = legacyAddOnsModel.statusText

            actionButton.setOnClickListener(
                AddOnCtaClickListener(
                    legacyAddOnsModel,
                    this@AddOnsViewHolder,
                    row
                )
            )
        }
        parentBinding.secondaryContainer.addView(childBinding.root)
    }

    class AddOnCtaClickListener(
        private val model: LegacyAddOnsModel,
        private val holder: AddOnsViewHolder,
        view: View
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            holder.fragment.eventViewModel.eventLiveData.setValue(Event(EventType.ADD_ON_CTA_CLICK, model))
        }
    }
}
