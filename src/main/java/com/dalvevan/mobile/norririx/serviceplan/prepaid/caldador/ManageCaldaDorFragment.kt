/*
 * Shows and manages the automatic recharge of one prepaid service: its offer amount, days left,
 * next recharge date, the payment card used, and an optional discount or promotion alert. onCreate
 * reads the service and the change-service flag from the arguments and creates three view models
 * scoped to this fragment. createBinding builds the view binding by hand and stores it in binding.
 * updateCmsContent starts the data requests, attaches observers and click listeners, and chooses
 * the alert. The companion helpers take the fragment as a parameter and write into its binding and
 * service fields, so onCreate and createBinding must have run before any of them is called; the
 * lateinit fields otherwise throw.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.core.util.maskAllButLast
import app.image.glide.hide
import app.image.glide.show
import app.util.DateUtils
import app.util.StringUtils
import app.base.BaseFragment
import app.cache.cms.CmsTextMap
import app.ui.binding2.AccessibilityCardBinding
import app.ui.binding2.SwipeRefreshBinding
import app.ui.binding2.ImageDescriptionBinding
import app.caldador.LaunchFlagClickListener
import app.caldador.DeactivateCaldaDorViewModel
import app.caldador.DeactivateClickListener
import app.caldador.ManageCaldaDorFragmentArgs
import app.caldador.PaymentAgreementObserver
import app.caldador.PaymentAgreementQuery
import app.caldador.TurnOffResultObserver
import app.caldador.UsageObserver
import app.usage2.StrategicPrepaidUsageViewModel
import app.core.util.getPaymentMethodHolder
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.PaymentAgreementResponse
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.views.AccessibilityOverlayView
import com.symetia.android.myt.views.ImageDescriptionWithLozengesAndCTAView
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout
import com.symetia.designsystem.buttons.ActionButton
import com.symetia.designsystem.util.Dialogs
import com.symetia.designsystem.views.LozengeView
import java.util.Date

class ManageCaldaDorFragment : BaseFragment() {

    /**
     * Assigned only inside createBinding; every binding access in the companion helpers and in
     * updateCmsContent needs that to have run first.
     */
    lateinit var binding: SwipeRefreshBinding
    lateinit var paymentAgreementViewModel: PaymentAgreementQuery
    lateinit var deactivateCaldaDorViewModel: DeactivateCaldaDorViewModel
    /**
     * Set only in onCreate, and only when arguments is non-null; with no arguments every later
     * read of service throws UninitializedPropertyAccessException.
     */
    lateinit var service: Service
    /**
     * Decides how the offer amount is worded: when non-null, bindPaymentMethod goes through
     * bindServiceDetails and uses the prefixed string; when null, it uses the plain amount string.
     */
    var offerAmountPrefix: String? = null
    /**
     * Read in onCreate from the arguments; when true the change-service button is shown and the
     * access-alert page name becomes the recharge title.
     */
    var showChangeService: Boolean = false
    lateinit var strategicPrepaidUsageServiceViewModel: StrategicPrepaidUsageViewModel

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun trackAccessAlert(fragment: ManageCaldaDorFragment, alertMessage: String?) {
            fragment.apply {
                val pageName =
                    if (showChangeService) getString(R.string.recharge_title) else "Prepaid summary"
                analyticsTracker.trackScreenLoaded(
                    screenName = pageName,
                    componentName = "Access alert",
                    dataMap = hashMapOf(
                        Pair(
                            "pageInfo.alertMessage",
                            alertMessage.orEmpty()
                        )
                    )
                )
            }
        }

        @JvmStatic
        fun bindPaymentMethod(
            fragment: ManageCaldaDorFragment,
            response: PaymentAgreementResponse?
        ) {
            // Only the first payment agreement is used; if the response, its agreement list or
            // that agreement's payment method is null or empty, nothing here runs, so days left,
            // next date and the change-service button are left as they were.
            response?.paymentAgreements?.firstOrNull()?.paymentMethod?.let { paymentMethod ->
                fragment.apply {
                    // The card line is built from the method's display text and its external id
                    // passed through maskAllButLast with 4.
                    binding.viewCaldaDorAmountBottom.paymentMethodText.text =
                        fragment.getString(
                            R.string.card_with_expiry,
                            paymentMethod.display,
                            maskAllButLast(
                                paymentMethod.externalId,
                                4
                            ),
                        )


                    val paymentMethodHolder = getPaymentMethodHolder(
                        paymentMethod.method,
                        paymentMethod.methodType,
                        requireContext()
                    )

                    // The icon is the one the holder chose for the method and card type.
                    binding.viewCaldaDorAmountBottom.paymentMethodIcon.setImageDrawable(
                        requireContext().getDrawable(
                            paymentMethodHolder.icon
                        )
                    )

                    // bindServiceDetails returns Unit, which is non-null, so the run branch
                    // executes only when offerAmountPrefix is null; for example, a null prefix and
                    // an amount of 30 fill the plain auto_recharge_offer_amount string with 30.
                    offerAmountPrefix?.let { bindServiceDetails() } ?: run {
                        binding.viewCaldaDorAmount.caldaDorOfferAmount.text =
                            fragment.getString(
                                R.string.auto_recharge_offer_amount,
                                service.plan?.prepaidInfo?.caldaDorAmount
                            )
                    }

                    binding.apply {

                        // Recharge days left
                        service.plan?.prepaidInfo?.let { plan ->
                            val rechargeDaysLeft = binding.viewCaldaDorAmount.caldaDorDaysLeft

                            // A null daysRemaining hides the line; otherwise the value is
                            // converted with toInt and shown in recharge_days_left.
                            plan.daysRemaining?.toInt()?.let { daysLeft ->
                                rechargeDaysLeft.show()
                                rechargeDaysLeft.text =
                                    fragment.getString(R.string.recharge_days_left, daysLeft)
                            } ?: rechargeDaysLeft.hide()

                            //Next Recharge Date
                            val nextRechargeDate = binding.viewCaldaDorAmount.caldaDorNextRechargeDate
                            // The next-recharge line is hidden when there is no
                            // caldaDorExpiry.
                            plan.caldaDorExpiry?.let {

                                nextRechargeDate.show()
                                nextRechargeDate.text =
                                    fragment.getString(
                                        R.string.next_recharge_date,
                                        DateUtils.formatDate(
                                            it,
                                            DateFormat.SERVICES_DAY_MONTH_YEAR,
                                            false
                                        )
                                    )
                            } ?: nextRechargeDate.hide()
                        }

                        binding.viewCaldaDorAmount.apply {
                            // When the flag is false the button is neither shown nor hidden here,
                            // so it keeps whatever visibility it already had.
                            if (fragment.showChangeService) {
                                changeServiceButton.show()
                                changeServiceButton.setOnClickListener(LaunchFlagClickListener(fragment))
                            }
                        }

                    }
                }
            }
        }

        @JvmStatic
        fun showCriticalDialogAndGoBack(
            fragment: ManageCaldaDorFragment,
            resendKeyError: String?
        ) {

            // The dialog is configured only through the argument bundle: an empty title, the error
            // as message, the system OK text as the preferred action, and no secondary action.
            Dialogs().apply {
                // Resources.getSystem reads the platform string resources, so the OK label comes
                // from android.R.string.ok rather than from the app.
                val preferredAction = Resources.getSystem().getString(
                    android.R.string.ok,
                )
                arguments = Bundle().apply {
                    putString("param_title", "")
                    putString("param_message", resendKeyError)
                    putString("param_preferred_action_text", preferredAction)
                    putString("param_secondary_action_text", null)
                    putSerializable("param_dialog_type", Dialogs.Companion.DialogTypes.CRITICAL)
                }
                show(fragment.parentFragmentManager, "Dialogs")
            }
            // Navigation up runs at once after show is requested; it does not wait for the user to
            // press OK.
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }

    override fun updateCmsContent(cmsContentReader: CmsTextMap) {
        super.updateCmsContent(cmsContentReader)
        // Runs the first load directly; the same refresh is reused for pull-to-refresh and the
        // retry action below.
        refreshPaymentAgreementAndUsage()
        binding.innerRefreshLayout.setOnRefreshListener { refreshPaymentAgreementAndUsage() }

        setRetryAction {
            refreshPaymentAgreementAndUsage()
        }

        // The observers are bound to viewLifecycleOwner, so they stop receiving results once this
        // view is destroyed.
        paymentAgreementViewModel.mutableResult.observe(
            viewLifecycleOwner,
            PaymentAgreementObserver(this)
        )
        // Usage is observed only if liveDataByKey already holds an entry for this service id; with
        // no entry no usage observer is attached.
        strategicPrepaidUsageServiceViewModel.liveDataByKey[service.serviceId]?.observe(
            viewLifecycleOwner, UsageObserver(this)
        )
        deactivateCaldaDorViewModel.mutableResult.observe(
            viewLifecycleOwner,
            TurnOffResultObserver(this)
        )
        binding.viewCaldaDorAmountBottom.turnOffActionButton.setOnClickListener(DeactivateClickListener(this))
        // Exactly one of three branches can run, chosen by the two flags: discount only, promotion
        // only, or both; with neither flag enabled no alert is shown.
        if (isFeatureEnabled("sift_recharge_discount") && !isFeatureEnabled("services_strategic_prepaid_data_promotion_offers")) {
            // Nothing is shown when the discount message is null or empty, or when either the
            // recharge expiry date or the discount expiry date is null.
            service.plan?.specialOffer?.discount?.message?.takeIf { it.isNotEmpty() }?.let {
                if (service.plan?.rechargeExpiryDate != null && service.plan?.specialOffer?.discount?.expiryDate != null) {
                    service.plan?.rechargeExpiryDate?.let { start ->
                        val end = service.plan?.specialOffer?.discount?.expiryDate
                        end?.let {
                            // The CMS value is converted with toLong, so a value that is not a
                            // whole number makes this call throw.
                            val alertDays = cmsContentReader.getValue("strategic_prepaid_sift_recharge_discount_alert_duration").toLong()
                            // The alert only ever becomes visible here; no branch hides it again.
                            if (isWithinAlertWindow(start, end, alertDays)) {
                                binding.viewCaldaDorAmount.serviceDiscountAlert.apply {
                                    message = service.plan?.specialOffer?.discount?.message
                                    setLozengesType(LozengeView.LozengeType.Featured)
                                    setLozengesViewText(service.plan?.specialOffer?.discount?.title ?: "")
                                    show()
                                    rightIconVisibility = false
                                }
                            }
                        }
                    }
                }
            }
        } else if (isFeatureEnabled("services_strategic_prepaid_data_promotion_offers") && !isFeatureEnabled("sift_recharge_discount")) {
            // Same flow as the discount branch, but it reads the promotion's message, title and
            // expiry date and the promotion alert-duration key.
            service.plan?.specialOffer?.promotion?.message?.takeIf { it.isNotEmpty() }?.let {
                if (service.plan?.rechargeExpiryDate != null && service.plan?.specialOffer?.promotion?.expiryDate != null) {
                    service.plan?.rechargeExpiryDate?.let { start ->
                        val end = service.plan?.specialOffer?.promotion?.expiryDate
                        end?.let {
                            val alertDays = cmsContentReader.getValue("services_strategic_prepaid_data_promotion_alert_duration").toLong()
                            if (isWithinAlertWindow(start, end, alertDays)) {
                                binding.viewCaldaDorAmount.serviceDiscountAlert.apply {
                                    message = service.plan?.specialOffer?.promotion?.message
                                    setLozengesType(LozengeView.LozengeType.Featured)
                                    setLozengesViewText(service.plan?.specialOffer?.promotion?.title ?: "")
                                    show()
                                    rightIconVisibility = false
                                }
                            }
                        }
                    }
                }
            }
        } else if (isFeatureEnabled("services_strategic_prepaid_data_promotion_offers") && isFeatureEnabled("sift_recharge_discount")) {
            // Worked example: a discount duration of 0 and a promotion duration of 7 give
            // alertDays 7, because any value of zero or less falls back to the promotion key.
            var alertDays = cmsContentReader.getValue("strategic_prepaid_sift_recharge_discount_alert_duration").toLong()
            if( alertDays <=0 ){
                alertDays = cmsContentReader.getValue("services_strategic_prepaid_data_promotion_alert_duration").toLong()
            }
            service.plan?.rechargeExpiryDate?.let {plands->
                service.plan?.specialOffer?.let { specialOffer ->
                    if(!specialOffer.getMessageWithinRange(plands,specialOffer,alertDays).first.isNullOrEmpty()){
                        binding.viewCaldaDorAmount.serviceDiscountAlert.apply {
                            message = specialOffer.getMessageWithinRange(plands,specialOffer,alertDays).first
                            setLozengesType(LozengeView.LozengeType.Featured)
                            setLozengesViewText(specialOffer.getMessageWithinRange(plands,specialOffer,alertDays).third ?: "")
                            show()
                            rightIconVisibility = false
                        }
                    }}

            }}
    }

    // True when either date is within the given alert duration
    fun isWithinAlertWindow(
        startDate: Date,
        endDate: Date,
        alertDays: Long
    ): Boolean {
        // Only a result of exactly 1 from checkWithinDays counts as within the window; any other
        // value counts as outside.
        return DateUtils.checkWithinDays(startDate, alertDays) == 1L ||
            DateUtils.checkWithinDays(endDate, alertDays) == 1L
    }

    /**
     * Feeds the observers attached in updateCmsContent; results arrive through the view models,
     * not as return values.
     */
    fun refreshPaymentAgreementAndUsage() {
        // The payment agreement is requested only when the plan has a paymentAgreementId; usage is
        // requested in every case.
        service.plan?.prepaidInfo?.paymentAgreementId?.let {
            val paymentAgreementBody = hashMapOf(
                "paymentAgreementId" to it,
                "source-context" to "ManageCaldaDor"
            )
            paymentAgreementViewModel.requestData(paymentAgreementBody)
        }
        strategicPrepaidUsageServiceViewModel.loadServiceUsage(
            service, false, "StrategicPrepaid"
        )
    }

    /**
     * Called from bindPaymentMethod only when offerAmountPrefix is non-null.
     */
    fun bindServiceDetails() {
        binding.viewCaldaDorAmount.apply {
            // When the prefix is null the offer amount text is left unchanged, but the service
            // name and formatted id below are still set.
            offerAmountPrefix?.let {
                caldaDorOfferAmount.text = getString(
                    R.string.auto_recharge_offer_amount_with_gb,
                    offerAmountPrefix,
                    service.plan?.prepaidInfo?.caldaDorAmount
                )
            }
            serviceName.text = service.name
            serviceId.text = StringUtils.formatServiceId(service.serviceId, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle parses the same bundle separately for each field read here.
        arguments?.run {
            service = ManageCaldaDorFragmentArgs.fromBundle(this).paramService
            showChangeService = ManageCaldaDorFragmentArgs.fromBundle(this).showChangeService
            ManageCaldaDorFragmentArgs.fromBundle(this)
        }

        // Each ViewModelProvider uses this fragment as owner, so repeated calls return the same
        // instance for the fragment's lifetime and keep their data across configuration changes.
        paymentAgreementViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[PaymentAgreementQuery::class.java]
        deactivateCaldaDorViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[DeactivateCaldaDorViewModel::class.java]
        strategicPrepaidUsageServiceViewModel =
            ViewModelProvider(this, viewModelFactory)[StrategicPrepaidUsageViewModel::class.java]

    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first time the screen opens.
        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.manage_automatic_recharge),
            componentName = "Turn off auto recharge"
        )
    }

    override fun getInteractionName(): String {
        return "manage_auto_recharge"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean
    ): ViewBinding {
        // Inflated without attaching so the root can be cast and searched first; it is added to
        // the container by hand only when attachToContainer is true, where a null container throws
        // NullPointerException.
        val view = inflater.inflate(R.layout.fragment_auto_recharge, container, false)
        if (attachToContainer) {
            container!!.addView(view)
        }

        // Error for a required view that is missing from the given parent
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        // Each required view is looked up and a missing one fails fast with the resource name of
        // its id instead of a null binding field.
        val divider = view.findViewById<View>(R.id.divider)
            ?: throw missingView(view, R.id.divider)
        // The layout root must be a SymetiaSwipeToRefreshLayout, or this cast throws
        // ClassCastException.
        val layout = view as SymetiaSwipeToRefreshLayout

        // The amount and bottom sections are searched inside their own subtree, so the divider id
        // resolves separately in each section.
        val amountView = view.findViewById<View>(R.id.viewCaldaDorAmount)
            ?: throw missingView(view, R.id.viewCaldaDorAmount)
        val amountTitle = amountView.findViewById<TextView>(R.id.caldaDorAmountTitle)
            ?: throw missingView(amountView, R.id.caldaDorAmountTitle)
        val daysLeft = amountView.findViewById<TextView>(R.id.caldaDorDaysLeft)
            ?: throw missingView(amountView, R.id.caldaDorDaysLeft)
        val nextRechargeDate = amountView.findViewById<TextView>(R.id.caldaDorNextRechargeDate)
            ?: throw missingView(amountView, R.id.caldaDorNextRechargeDate)
        val offerAmount = amountView.findViewById<TextView>(R.id.caldaDorOfferAmount)
            ?: throw missingView(amountView, R.id.caldaDorOfferAmount)
        val changeServiceButton = amountView.findViewById<ActionButton>(R.id.changeServiceButton)
            ?: throw missingView(amountView, R.id.changeServiceButton)
        val amountDivider = amountView.findViewById<View>(R.id.divider)
            ?: throw missingView(amountView, R.id.divider)
        val discountAlert = amountView.findViewById<ImageDescriptionWithLozengesAndCTAView>(R.id.serviceDiscountAlert)
            ?: throw missingView(amountView, R.id.serviceDiscountAlert)
        val serviceId = amountView.findViewById<TextView>(R.id.serviceId)
            ?: throw missingView(amountView, R.id.serviceId)
        val serviceName = amountView.findViewById<TextView>(R.id.serviceName)
            ?: throw missingView(amountView, R.id.serviceName)
        // Casting amountView to ConstraintLayout throws ClassCastException if that section's root
        // is of another type; the same holds for bottomView below.
        val amountBinding = ImageDescriptionBinding(
            amountView as ConstraintLayout, amountTitle, daysLeft, nextRechargeDate,
            offerAmount, changeServiceButton, amountDivider, discountAlert, serviceId, serviceName
        )

        val bottomView = view.findViewById<View>(R.id.viewCaldaDorAmountBottom)
            ?: throw missingView(view, R.id.viewCaldaDorAmountBottom)
        val paymentCard = bottomView.findViewById<AccessibilityOverlayView>(R.id.caldaDorPaymentCard)
            ?: throw missingView(bottomView, R.id.caldaDorPaymentCard)
        val textDescription = bottomView.findViewById<TextView>(R.id.caldaDorTextDescription)
            ?: throw missingView(bottomView, R.id.caldaDorTextDescription)
        val bottomDivider = bottomView.findViewById<View>(R.id.divider)
            ?: throw missingView(bottomView, R.id.divider)
        val paymentMethod = bottomView.findViewById<TextView>(R.id.paymentMethod)
            ?: throw missingView(bottomView, R.id.paymentMethod)
        val paymentMethodIcon = bottomView.findViewById<ImageView>(R.id.paymentMethodIcon)
            ?: throw missingView(bottomView, R.id.paymentMethodIcon)
        val paymentMethodText = bottomView.findViewById<TextView>(R.id.paymentMethodText)
            ?: throw missingView(bottomView, R.id.paymentMethodText)
        val turnOffActionButton = bottomView.findViewById<ActionButton>(R.id.turnOffActionButton)
            ?: throw missingView(bottomView, R.id.turnOffActionButton)
        val cardBinding = AccessibilityCardBinding(
            bottomView as ConstraintLayout, paymentCard, textDescription, bottomDivider,
            paymentMethod, paymentMethodIcon, paymentMethodText, turnOffActionButton
        )

        // The swipe layout fills two slots of the binding, and also stores the result in the field
        // before returning it, so binding is set as soon as creation succeeds.
        return SwipeRefreshBinding(layout, divider, layout, amountBinding, cardBinding).also {
            binding = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the base fragment's view setup is done before the CMS key request is
        // made.
        super.onViewCreated(view, savedInstanceState)
        // Requests the two alert-duration keys that updateCmsContent later reads from
        // the CMS text.
        loadCmsKeys("strategic_prepaid_sift_recharge_discount_alert_duration","services_strategic_prepaid_data_promotion_alert_duration")
    }

    override fun updateTitle() {
        // Uses the safe call on activity, so no title is set while the fragment is not attached to
        // an activity.
        activity?.setTitle(resources.getString(R.string.manage_automatic_recharge))
    }
}
