/*
 * Shows a change-plan screen. createBinding inflates the layout and builds ScrollViewBannerBinding
 * by hand, failing fast with the resource name of any missing view. onViewCreated looks up the
 * service named by the param_service_id argument in the customer holdings. It fills the second
 * banner with the plan name, the formatted service id and the days left on the contract. Click
 * listeners are attached to the first banner and the action button whether or not the service was
 * found.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.dashboard.cards.ServiceLookup
import app.norririx.servicesummary.observers.NoOpClickListener
import app.norririx.servicesummary.observers.ShowLongLifePlanDialog
import app.norririx.servicesummary.observers.ShowPlanNameDialog
import app.ui.binding2.ScrollViewBannerBinding
import app.util.StringUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.TitleSubTitleWithCtaAndImageView
import com.symetia.designsystem.buttons.ActionButton
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ServiceSummaryStrategicPlanFragment : BaseFragment() {

   /**
    * Assigned only in createBinding, which must run before onViewCreated reads it.
    */
   private lateinit var binding: ScrollViewBannerBinding
    override fun getInteractionName() = "service_summary_strategic_plan"

    override fun updateTitle() {
        activity?.setTitle(getString(R.string.change_plan))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            val holdings = ServiceLookup.resolveCustomerHoldings(userAccountManager)
            val serviceId = args.getString("param_service_id", "")
            val service =
                ServiceLookup.findService(holdings, serviceId)
            // With no matching service, the second banner is left as inflated. The first banner
            // and button listeners below are still attached.
            if (service != null) {
                val view: TitleSubTitleWithCtaAndImageView = binding.secondBanner
                view.title = service.plan?.name
                view.subTitle =
                    StringUtils.formatServiceId(
                        service.serviceId, service.type
                    )
                val contract = service.contract
                val endDate = contract?.endDate
                if (endDate != null) {
                    // TimeUnit.convert truncates toward zero. An end date 36 hours ahead shows 1
                    // day, one 12 hours past shows 0, and dates further in the past give negative
                    // counts.
                    view.bodyText =
                        getString(
                            R.string.days_expiry,
                            TimeUnit.DAYS.convert(
                                endDate.time - Calendar.getInstance().time.time,
                                TimeUnit.MILLISECONDS
                            )
                        )
                }
                // The plan-name dialog listener is given the resolved service.
                view.setCtaClickListener(ShowPlanNameDialog(service, this))
            }
        }

        binding.firstBanner.setCtaClickListener(ShowLongLifePlanDialog(this))
        binding.actionButton.setOnClickListener(NoOpClickListener)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The layout is inflated without attaching and added to the container only when
        // attachToRoot is true. In that case container must be non-null or the !! operator throws.
        val view = inflater.inflate(
            R.layout.fragment_service_summary_strategic_change_plan,
            container,
            false
        )
        if (attachToRoot) {
            container!!.addView(view)
        }

        val availablePlanViewId = R.id.availablePlanView
        // Each required view is looked up by id. A missing one throws NullPointerException whose
        // message names the missing resource.
        val availablePlanView =
            view.findViewById<TitleSubTitleWithCtaAndImageView>(availablePlanViewId) ?: run {
                val missingId: String = view.resources.getResourceName(availablePlanViewId)

                throw NullPointerException(
                    "Missing required view with ID: $missingId"
                )
            }
        val changePlanButtonId = R.id.changePlanButton
        val changePlanButton = view.findViewById<ActionButton>(changePlanButtonId) ?: run {
            val missingId: String = view.resources.getResourceName(changePlanButtonId)
            throw NullPointerException(
                "Missing required view with ID: $missingId"
            )
        }
        val currentPlanViewId = R.id.currentPlanView
        val currentPlanView =
            view.findViewById<TitleSubTitleWithCtaAndImageView>(currentPlanViewId) ?: run {
                val missingId: String = view.resources.getResourceName(currentPlanViewId)

                throw NullPointerException(
                    "Missing required view with ID: $missingId"
                )
            }

        // The layout's root must be a ScrollView, or this cast throws ClassCastException.
        binding = ScrollViewBannerBinding(
            view as ScrollView, availablePlanView, changePlanButton,
            currentPlanView
        )
        return binding
    }

}
