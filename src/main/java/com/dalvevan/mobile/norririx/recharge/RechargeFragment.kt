/*
 * Shows the prepaid recharge screen and routes each recharge request to the right next step. CMS
 * and holdings updates call loadRechargeContent, which picks the no-SIM error panel or the
 * recharge options, fills rechargeServices and caldaDorServices, and then handles any service id
 * passed in the arguments. setupCards wires the main card to either a direct view-model recharge,
 * a service picker sheet, or an external "recharge for someone else" page. handleServiceRecharge
 * checks plan type and expiry and then navigates to the manage, offers or message screen.
 * onViewCreated must run before loadRechargeContent so that selectedServiceId and the event
 * observer are ready.
 */
package com.dalvevan.mobile.norririx.recharge

import app.core.util.loadCustomTab
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import app.image.glide.hide
import app.image.glide.clickWithDebounce
import app.image.glide.show
import app.ui.click.LinkUtils
import app.cache.cms.CmsTextMap
import app.dashboard.cards.ServiceLookup
import app.dashboard.strategicprepaid.RechargeViewModel
import app.caldador.CaldaDorOffersFragmentArgs
import app.caldador.CaldaDorValidationsFragmentArgs
import app.caldador.ManageCaldaDorFragmentArgs
import app.ui.binding2.SignInProfileSetupBinding
import app.ui.binding2.ActivateSimBinding
import app.account.ui.TooltipFragment
import app.account.login.AbstractSignInFragment
import app.recharge.CaldaDorAction
import app.recharge.CallPrepaidRechargeFunction
import app.recharge.NoBoostSimAction
import app.recharge.NoAccessPermissionFragment
import app.recharge.PaymentSettingsAction
import app.recharge.RechargeObserver
import app.recharge.RechargeServicesBottomSheet
import app.recharge.SupportClickListener
import app.sso.ui.SsoFlowController
import app.core.util.navigateWithAnim
import app.core.util.navigateWithClearStack
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NavMenu
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.dalvevan.mobile.norririx.views.SignInFooter
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.util.NetworkUtil
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.ProfileSetupCardView
import com.symetia.android.myt.views.StripType
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Sign-in aware fragment. The base class supplies the user account manager, preferences, analytics
 * and cmsTextMap, and calls back into updateCmsContent, onHoldingsChanged and onLoginComplete.
 */
class RechargeFragment : AbstractSignInFragment() {

    /**
     * Service id taken from the arguments in onViewCreated. loadRechargeContent acts on it and
     * then clears it (or handleServiceRecharge does), so it is handled only once. The value
     * "balance" means go to the services screen instead.
     */
    var selectedServiceId: String? = null
    /**
     * Set to true only when loadRechargeContent finds the argument's service.
     * handleServiceRecharge then shows the "already set" snackbar before navigating.
     */
    var launchedFromServiceList = false
    lateinit var prepaidRechargeViewModel: RechargeViewModel
    /**
     * Starts empty. It is replaced only when holdings resolve, so a null holdings lookup keeps the
     * previous list.
     */
    var rechargeServices: List<Service> = listOf()
    /**
     * Assigned in loadRechargeContent only when rechargeServices is non-empty.
     * handleServiceRecharge reads its size to tell the next screen whether several eligible
     * services exist.
     */
    lateinit var caldaDorServices: ArrayList<Service>
    override fun getInteractionName() = "recharge"
    lateinit var binding: SignInProfileSetupBinding
    /**
     * Kept so that onResume can dismiss the picker sheet.
     */
    var servicesBottomSheet: RechargeServicesBottomSheet? = null


    /**
     * A SIM is present but it is not a supported one, so the error state is shown instead of any
     * recharge content.
     */
    override fun updateCmsContent(cmsContentReader: CmsTextMap) {
        super.updateCmsContent(cmsContentReader)
        if (NetworkUtil.isSimAvailable(requireContext()) && userAccountManager.hasSupportedSim()
                .not()
        ) {
            showErrorState(false)
        } else {
            loadRechargeContent()
        }
    }

    /**
     * No holdings and no signed-in session means a guest. Only the cards and links are set up, and
     * the SIM error panel stays hidden. In every other case the full content is reloaded.
     */
    override fun onHoldingsChanged(holdings: CustomerHoldings?) {
        super.onHoldingsChanged(holdings)

        if(holdings == null && userAccountManager.hasAuthState().not()) {
            hideLoading()
            setupCards()
            LinkUtils.enableViews(binding.rechargeScrollView, binding.heading, binding.rechargeOptions)
            binding.msisdnNotFoundError.root.hide()
        } else {
            hideLoading()
            loadRechargeContent()
        }
    }

    override fun updateTitle() {
        activity?.title = resources.getString(R.string.recharge_menu)
    }

    override fun getScreenName(): String = getString(R.string.recharge_title)
    override fun getDestinationId(): Int = NavMenu.RECHARGE.id
    /**
     * Only a guest gets the sign-in footer, here with the balance prompt text.
     */
    override fun onLoginComplete() {
        if (!userAccountManager.hasAuthState()) {
            bindSignInFooter(binding.bottomView, R.string.sign_in_balance_unauth_info)
        }
    }

    /**
     * The args object only carries the message type into the bundle under
     * AUTO_RECHARGE_MESSAGE_TYPE, which the validations screen reads.
     */
    fun navigateToMessage(messageType: String) {
        val args = CaldaDorValidationsFragmentArgs(messageType)
        val bundle = Bundle()
        bundle.putString(AUTO_RECHARGE_MESSAGE_TYPE, args.messageType)
        findNavController().navigateWithAnim(R.id.caldaDorValidationsDest, bundle)
    }

    /**
     * Clearing selectedServiceId first stops the next loadRechargeContent from handling the same
     * argument again. A plan with prepaid info goes to the manage screen. Any other plan first
     * passes an expiring-soon check and then goes to the offers screen. Either path goes to the
     * expired message when isPrepaidRechargeValidForAR is false.
     */
    fun handleServiceRecharge(service: Service) {
        selectedServiceId = null
        if (service.plan?.prepaidInfo != null) {
            // The snackbar only needs the activity's bottom navigation as its anchor. If that
            // anchor is missing, the snackbar is skipped but navigation still goes ahead.
            if(launchedFromServiceList){
                val mainActivity = activity as? MainActivity
                val anchor = mainActivity?.binding?.bottomNavigationView
                if (anchor != null) {
                    val message = getString(R.string.auto_recharge_already_set)
                    val duration = SnackbarDuration.LENGTH_DEFAULT
                    val preferences = PreferenceManager.getDefaultSharedPreferences(anchor.context)
                    // A debug-style preference turns the snackbar indefinite, so it stays until
                    // Close is tapped.
                    val durationValue = if (preferences.getBoolean("isPersistentSnackbarEnabled", false)) {
                        SnackbarDuration.LENGTH_INDEFINITE
                    } else {
                        duration
                    }
                    val snack = Snackbar.make(anchor, message, durationValue.timeInMs)
                    // Lets the long "already set" message wrap instead of being cut to one line.
                    snack.view.findViewById<TextView>(R.id.snackbar_text).setSingleLine(false)
                    val closeText = anchor.resources.getString(R.string.closeButton)
                    snack.setAction(closeText) { snack.dismiss() }
                    snack.setActionTextColor(snack.context.getColor(R.color.duckegg))
                    // These accessibility and keyboard-navigation properties exist only from API
                    // 28, so older devices skip them.
                    if (Build.VERSION.SDK_INT >= 28) {
                        snack.view.isScreenReaderFocusable = true
                        snack.view.isKeyboardNavigationCluster = true
                    }
                    snack.show()
                }
            }
            if (service.isPrepaidRechargeValidForAR().not()) {
                navigateToMessage("recharge_expired")
            } else {
                // The second argument tells the manage screen whether more than one eligible
                // service exists. The third is passed as null here.
                val args = ManageCaldaDorFragmentArgs(
                    service,
                    caldaDorServices.size > 1,
                    null
                )
                findNavController().navigateWithAnim(R.id.manageCaldaDorDest, args.toBundle())
            }
        } else {
            // Only runs when the plan has an expiry date. Without one, control goes straight to
            // the validity check below.
            service.plan?.rechargeExpiryDate?.let { rechargeDate ->
                val rechargeHours = "24".toLong()
                val calendar = Calendar.getInstance()
                val now = calendar.time
                // 1 when the recharge expires now or within the next rechargeHours hours, otherwise -1
                val withinRange = if (rechargeDate.compareTo(now) != 0) {
                    if (rechargeDate.after(now)) {
                        val difference = rechargeDate.time - now.time
                        val hours = TimeUnit.MILLISECONDS.toHours(difference)
                        // Minutes left after removing whole hours, so for a positive difference it
                        // is in 0..59.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(hours)
                        when {
                            hours == rechargeHours && minutes <= 0L -> 1L
                            hours in 0L..(rechargeHours - 1L) && minutes >= 0L -> 1L
                            else -> -1L
                        }
                    } else {
                        -1L
                    }
                } else {
                    1L
                }
                if (withinRange == 1L) {
                    navigateToMessage("recharge_expiring_soon")
                    // Returning here skips both the expired check and the offers navigation.
                    return
                }
            }
            if (service.isPrepaidRechargeValidForAR()
                    .not()
            ) {
                navigateToMessage("recharge_expired")
            } else {
                // Unlike the manage args, the offers args carry only the service and the
                // multi-service flag.
                val args = CaldaDorOffersFragmentArgs(
                    service,
                    caldaDorServices.size > 1
                )
                findNavController().navigateWithAnim(R.id.caldaDorOffersDestination, args.toBundle())
            }
        }
    }

    /**
     * The card's look depends on the service count, which is captured on each call. The click
     * handler reads rechargeServices when it is tapped, so it sees the list as it is at that
     * moment.
     */
    fun setupCards() {
        when (rechargeServices.size) {
            // For zero or one service the card opens something directly (an external page or a
            // single recharge), so it shows the external icon and the "my balance" title.
            0, 1 -> {
                binding.rechargeCard.rightImage = requireContext().getDrawable(R.drawable.icon_open_external_24)
                binding.rechargeCard.titleText = getString(R.string.recharge_my_balance)
            }
            else -> {
                binding.rechargeCard.rightImage = requireContext().getDrawable(R.drawable.icon_chevron_right_24)
                binding.rechargeCard.titleText = getString(R.string.recharge_one_of_service_balances)
            }
        }
        binding.rechargeCard.setOnClickListener {
            if (rechargeServices.isNotEmpty()) {
                if (rechargeServices.size == 1) {
                    val rechargeService = rechargeServices[0]
                    // With exactly one service the recharge goes through the view model. The
                    // result comes back through singleEvent, which RechargeObserver handles
                    // (registered in onViewCreated).
                    prepaidRechargeViewModel.requestRecharge(
                        rechargeService,
                        "Recharge",
                        RECHARGE
                    )
                } else {
                    // For several services, a bottom sheet lists them. IS_AUTO_RECHARGE false
                    // marks this as a plain recharge, not the auto-recharge picker.
                    val bundle = Bundle()

                    bundle.putParcelableArrayList(
                        RECHARGE_SERVICES_LIST, rechargeServices as ArrayList<Service>
                    )
                    bundle.putBoolean(
                        IS_AUTO_RECHARGE,
                        false
                    )

                    servicesBottomSheet = RechargeServicesBottomSheet().apply {
                        arguments = bundle
                        // A service picked in the sheet is recharged, as the single service is
                        // above.
                        onServiceSelected = CallPrepaidRechargeFunction(this@RechargeFragment)
                    }

                    servicesBottomSheet?.show(
                        childFragmentManager,
                        RECHARGE_SERVICES_BOTTOM_SHEET
                    )
                }

            } else {
                // With no services, the card becomes "recharge for someone else". The URL is read
                // from the CMS map at click time.
                val url = cmsTextMap!!.getValue("recharge_for_someone_else_url")

                // Signed-in users go through the SSO flow, which carries the screen name, action
                // name and destination URL for analytics. Guests get a custom tab, and the exit
                // link is tracked here.
                if (userAccountManager.hasAuthState()) {
                    SsoFlowController(
                        this, url, "Recharge"
                    ).apply {
                        withScreenName(
                            screenName = getString(R.string.recharge_for_someone_else),
                            actionName = "Recharge someone else",
                            urlData = mapOf("pageInfo.destinationURL" to url)
                        )
                        initSsoViewModel()
                    }
                } else {
                    loadCustomTab(userAccountManager, preferences, propertyUtil, url)
                    analyticsTracker.trackAction(
                        actionType = "exitLink",
                        screenName = getString(R.string.recharge_for_someone_else),
                        actionName = "Recharge someone else",
                        dataMap = hashMapOf("pageInfo.destinationURL" to url)
                    )
                }
            }
        }

        // The support strip is shown on every setupCards call, styled as info, with a CTA that
        // opens support.
        binding.needSomeAdviceView.apply {
            this.show()
            setStripColor(StripType.STRIP_INFO)
            setCtaOnClickListener(SupportClickListener(this@RechargeFragment))
        }

        // The debounced click opens a tooltip sheet that explains recharging for someone else,
        // with an OK button labelled with the recharge menu text.
        binding.rechargeForSomeoneElse.clickWithDebounce {
            val titleText = getString(R.string.recharge_for_someone_else)
            val informationText = getString(R.string.recharge_for_someone_else_description)
            val buttonText = getString(R.string.recharge_menu)
            val tooltip = TooltipFragment()
            val bundle = Bundle()
            bundle.putString("page_title", titleText)
            bundle.putString("information", informationText)
            bundle.putBoolean("display_ok_button", true)
            bundle.putString("button_text", buttonText)
            tooltip.arguments = bundle
            tooltip.show(requireActivity().supportFragmentManager, "rechargeBottomSheet")
        }
    }

    /**
     * Runs in three stages. First it shows either the no-SIM error or the recharge options. Then
     * it handles any pending selectedServiceId. Finally it applies the guest-only footer and link
     * styling.
     */
    fun loadRechargeContent() {

        // A guest without a supported SIM sees the activation panel instead of the scroll view.
        // Its CTA opens the CMS activation URL.
        if (!userAccountManager.hasAuthState() && !userAccountManager.hasSupportedSim()) {
            val url = cmsTextMap!!.getValue("prepaid_activation_url")
            binding.msisdnNotFoundError.activateSimCta.clickWithDebounce(
                action = NoBoostSimAction(this, url)
            )
            binding.rechargeScrollView.hide()
            binding.msisdnNotFoundError.root.show()
            analyticsTracker.trackScreenLoaded(screenName = "Recharge - No Nimbus SIM detected", componentName = "Recharge Tab")

            binding.msisdnNotFoundError.needHelpCta.apply {
                this.show()
                setStripColor(StripType.STRIP_INFO)
                setCtaOnClickListener(SupportClickListener(this@RechargeFragment))
            }

        } else {
            // The holdings lookup may return null. In that case rechargeServices keeps its earlier
            // value before the cards are set up.
            val holdings = ServiceLookup.resolveCustomerHoldings(userAccountManager)
            if (holdings != null) {
                rechargeServices = ServiceLookup.collectServices(holdings)
            }
            setupCards()
            if(rechargeServices.isNotEmpty()) {
                // A service is eligible for the auto-recharge entry if it is neither suspended nor
                // a mobile-number service, or if it is a TDI mobile-number service, whatever its
                // suspension state.
                caldaDorServices = arrayListOf<Service>().apply {
                    rechargeServices.forEach { service ->
                        if ((service.isSuspended().not() && service.isMsisdnService.not()) || service.isMsisdnTdiService)
                            add(service)
                    }
                }

                if (caldaDorServices.isNotEmpty()) {
                    binding.caldaDor.apply {
                        this.show()
                        clickWithDebounce(action = CaldaDorAction(this@RechargeFragment))
                    }
                } else {
                    binding.caldaDor.hide()
                }
            } else {
                binding.caldaDor.hide()
            }

            // Payment settings are shown only to account owners. This method never hides the entry
            // again.
            val userAccountAndProfiles = userAccountManager.accountAndProfiles
            if (userAccountAndProfiles != null) {
                if (userAccountAndProfiles.isAccountOwner) {
                    binding.paymentSettings.show()
                    binding.paymentSettings.clickWithDebounce(action = PaymentSettingsAction(this))
                }
            }

            binding.rechargeScrollView.show()
            binding.msisdnNotFoundError.root.hide()
        }

        // A pending service id from the arguments is handled only after the content is loaded.
        // Guests are sent to the account picker instead.
        if (selectedServiceId != null) {
            if (userAccountManager.hasAuthState()) {
                // For "balance", the back stack is cleared to the services screen and then the app
                // navigates up from there.
                if (selectedServiceId != "balance") {
                    val service =
                        rechargeServices.find { it.serviceId == selectedServiceId }
                    // An id that matches no recharge service is ignored, and selectedServiceId
                    // stays set.
                    if (service != null) {
                        launchedFromServiceList = true
                        // Only account owners may manage recharge. Anyone else gets the no-access
                        // sheet, and the pending id is dropped.
                        if (userAccountManager.accountAndProfiles
                                ?.isAccountOwner == true
                        ) {
                            handleServiceRecharge(service)
                        } else {
                            selectedServiceId = null
                            val noAccessBottomSheet = NoAccessPermissionFragment()
                            noAccessBottomSheet.show(
                                requireActivity().supportFragmentManager,
                                getString(R.string.no_access_permission_title)
                            )
                        }
                    }
                } else {
                    selectedServiceId = null
                    findNavController().navigateWithClearStack(R.id.servicesDest)
                    findNavController().navigateUp()
                }
            } else {
                showAccountPicker()
            }
        }

        if (!userAccountManager.hasAuthState()) {
            bindSignInFooter(binding.bottomView, R.string.sign_in_recharge_unauth_info)
        }

        // Link styling on the heading and options text applies only to guests who have a supported
        // SIM.
        if (!userAccountManager.hasAuthState() && userAccountManager.hasSupportedSim()) {
            LinkUtils.enableViews(binding.heading, binding.rechargeOptions)
        }
    }

    /**
     * Exit-link analytics. The screen name is the recharge menu text when there is exactly one
     * service, and "Select a service" otherwise.
     */
    fun trackExitLink(url: String) {
        analyticsTracker.trackAction(
            actionType = "exitLink",
            screenName = if (rechargeServices.size == 1) getString(R.string.recharge_menu) else "Select a service",
            actionName = getString(R.string.recharge_menu),
            dataMap = hashMapOf("pageInfo.destinationURL" to url)
        )
    }

    /**
     * The view model is scoped to this fragment, so the single-service recharge and its event
     * stream live as long as the fragment does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepaidRechargeViewModel = ViewModelProvider(this, viewModelFactory).get(
            RechargeViewModel::class.java
        )
    }

    /**
     * The LAUNCH_AUTO_RECHARGE_SERVICES flag lets the picker sheet survive one resume. When the
     * flag is set it is only reset to false. On a later resume with the flag cleared, the sheet is
     * dismissed.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(screenName = resources.getString(R.string.recharge_title))
        if(preferences.getBoolean("LAUNCH_AUTO_RECHARGE_SERVICES", false).not()) {
            servicesBottomSheet?.dismissDialog()
        } else {
            val editor = preferences.edit()
            editor.putBoolean("LAUNCH_AUTO_RECHARGE_SERVICES", false)
            editor.apply()
        }
    }

    /**
     * The service id is removed from the arguments after it is read, so recreating the view does
     * not apply it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if ((it.containsKey(PARAM_SERVICE_ID))) {
                selectedServiceId = it.getString(PARAM_SERVICE_ID)
                it.remove(PARAM_SERVICE_ID)
            }
        }

        // The observer is bound to the view lifecycle, so events stop when the view is destroyed.
        prepaidRechargeViewModel.singleEvent.observe(
            viewLifecycleOwner,
            RechargeObserver(
                this
            )
        )

        // Requests CMS keys with the "recharge_" prefix plus the activation URL. These cover the
        // keys that setupCards and loadRechargeContent read from cmsTextMap.
        loadCmsKeys("recharge_", "prepaid_activation_url")
    }

    /**
     * The layout is inflated without attaching it, and is added to the container by hand when
     * attachToRoot is true. Each required view is then looked up in a fixed order. missingId
     * always holds the id of the view being checked, so the thrown error names the first one not
     * found.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val baseView =
            inflater.inflate(
                R.layout.fragment_recharge,
                container,
                false
            )
        if (attachToRoot) {
            container!!.addView(baseView)
        }
        // Id of the first required view that could not be found
        var missingId = R.id.caldaDor
        val caldaDor = baseView.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.caldaDor)
        if (caldaDor != null) {
            missingId = R.id.bottomView
            val bottomView = baseView.findViewById<SignInFooter>(R.id.bottomView)
            if (bottomView != null) {
                missingId = R.id.heading
                val heading = baseView.findViewById<TextView>(R.id.heading)
                if (heading != null) {
                    missingId = R.id.msisdnNotFoundError
                    val msisdnNotFoundErrorView = baseView.findViewById<View>(R.id.msisdnNotFoundError)
                    if (msisdnNotFoundErrorView != null) {
                        // The SIM error panel is an included layout, so it is wrapped in its own
                        // binding rather than used as a plain view.
                        val msisdnNotFoundError = ActivateSimBinding.bind(msisdnNotFoundErrorView)
                        missingId = R.id.needSomeAdviceView
                        val needSomeAdviceView = baseView.findViewById<InformationLabelWithCtaView>(R.id.needSomeAdviceView)
                        if (needSomeAdviceView != null) {
                            missingId = R.id.paymentSettings
                            val paymentSettings = baseView.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.paymentSettings)
                            if (paymentSettings != null) {
                                missingId = R.id.rechargeCard
                                val rechargeCard = baseView.findViewById<ProfileSetupCardView>(R.id.rechargeCard)
                                if (rechargeCard != null) {
                                    missingId = R.id.rechargeForSomeoneElse
                                    val rechargeForSomeoneElse = baseView.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.rechargeForSomeoneElse)
                                    if (rechargeForSomeoneElse != null) {
                                        missingId = R.id.rechargeOptions
                                        val rechargeOptions = baseView.findViewById<TextView>(R.id.rechargeOptions)
                                        if (rechargeOptions != null) {
                                            missingId = R.id.rechargeScrollView
                                            val rechargeScrollView = baseView.findViewById<ScrollView>(R.id.rechargeScrollView)
                                            if (rechargeScrollView != null) {
                                                // The binding requires the layout's root to be a
                                                // RelativeLayout.
                                                binding = SignInProfileSetupBinding(
                                                    baseView as RelativeLayout,
                                                    caldaDor,
                                                    bottomView,
                                                    heading,
                                                    msisdnNotFoundError,
                                                    needSomeAdviceView,
                                                    paymentSettings,
                                                    rechargeCard,
                                                    rechargeForSomeoneElse,
                                                    rechargeOptions,
                                                    rechargeScrollView
                                                )
                                                return binding
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = baseView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Argument and bundle keys, shared with the screens and sheets that this fragment opens.
     */
    companion object {
        const val DEFAULT_VALUE = 0
        private const val RECHARGE = "RECHARGE"
        const val PARAM_SERVICE_ID = "param_service_id"
        const val AUTO_RECHARGE_MESSAGE_TYPE = "messageType"
        const val IS_AUTO_RECHARGE = "is_auto_recharge"
        const val RECHARGE_SERVICES_LIST = "recharge_services_list"
        const val RECHARGE_SERVICES_BOTTOM_SHEET = "recharge_services_bottom_sheet"
    }
}
