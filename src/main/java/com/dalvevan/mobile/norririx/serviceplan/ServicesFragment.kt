/*
 * Shows the services tab as a list of dashboard cards built from the customer holdings held by
 * userAccountManager, or as an activate-SIM error panel when there are no holdings to show.
 * onViewCreated either calls loadServices directly or, when CMS text is missing, shows loading and
 * requests the CMS keys; updateCmsContent also ends by calling loadServices. refreshServices
 * chooses the path: signed-in users request data through servicesViewModel, whose single events go
 * to ServicesStateObserver, while signed-out users with stored holdings are rendered through
 * onHoldingsChanged. showServiceCards builds the card list and reuses servicesAdapter when one
 * exists. Every view step reads binding, so createBinding must run before any of them.
 */
package com.dalvevan.mobile.norririx.serviceplan

import app.cms.events.Resource
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.login.AbstractSignInFragment
import app.cache.cms.CmsTextMap
import app.core.util.loadCustomTab
import app.core.util.navigateWithAnim
import app.dashboard.cards.CardSpacingDecoration
import app.dashboard.cards.DashboardCard
import app.dashboard.cards.ServiceLookup
import app.dashboard.cards.ServicesAdapter
import app.dashboard.cards.ServicesRefreshAction
import app.dashboard.cards.ServicesStateObserver
import app.dashboard.cards.UserAccountQuery
import app.dashboard.cards.buildCards
import app.image.glide.ViewUtils
import app.ui.binding2.ActivateSimBinding
import app.ui.binding2.RelativeLayoutRefreshBinding
import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NavMenu
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.dalvevan.mobile.norririx.views.SignInFooter
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.MsisdnUserAccountDetails
import com.symetia.android.myt.services.model.UserAccountAndProfiles
import com.symetia.android.myt.services.util.NetworkUtil
import com.symetia.android.myt.views.StripType
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout

/**
 * retainInstance is set in onCreate, so fields such as servicesAdapter and expandedCards outlive
 * each destroyed view, and onDestroyView detaches the adapter to match.
 */
class ServicesFragment : AbstractSignInFragment() {

    /**
     * Created in onCreate; the code here uses it only when the user has an auth state, both to
     * request data and to check whether its latest result is Resource.Data.
     */
    lateinit var servicesViewModel: UserAccountQuery
    /**
     * Null until showServiceCards first runs; after that, the same adapter receives each new card
     * list and is attached again to the recycler view.
     */
    var servicesAdapter: ServicesAdapter? = null
    /**
     * Assigned in createBinding; the view methods below read it without checks, so none of them
     * may run before the view is created.
     */
    lateinit var binding: RelativeLayoutRefreshBinding
    /**
     * Maps a card key to an expanded flag; showServiceCards overwrites the
     * services_strategic_prepaid entry from the feature flag on every run.
     */
    val expandedCards = mutableMapOf<String, Boolean>()
    var isServiceLoadSucceeded = false

    override fun updateCmsContent(cmsContentReader: CmsTextMap) {
        super.updateCmsContent(cmsContentReader)
        // Move the refresh indicator back to its start position
        binding.refreshLayout.apply {
            // The start offset is the negative trigger distance, so the indicator starts fully
            // above the top edge; for example, a trigger offset of 64 gives -64.
            progressStartOffset = -refreshTriggerOffset
            this.targetTop = 0
            // Lays the progress view out across the full measured width and one trigger offset
            // tall, starting at progressTop.
            this.progressView.layout(
                0,
                progressTop,
                measuredWidth,
                progressTop + refreshTriggerOffset
            )
        }
        loadServices()
    }

    override fun onHoldingsChanged(holdings: CustomerHoldings?) {
        super.onHoldingsChanged(holdings)
        // The signed-out path renders here; signed-in users get cards through servicesViewModel,
        // built again with the SIM's holdings once those are loaded (their request showed the loading).
        if (userAccountManager.hasAuthState() && servicesViewModel.mutableResult.value is Resource.Data) showServiceCards()
        // Signed-out flow: stored holdings with userType "UNKNOWN" and an empty list are treated
        // as a SIM that needs activation, any other stored holdings become cards, and no stored
        // holdings shows the no-SIM panel.
        if (userAccountManager.hasAuthState().not()) {
            binding.refreshLayout.hideProgress()
            if (userAccountManager.hasCustomerHoldings()) {
                // Both conditions must hold; for example, "UNKNOWN" with one holding falls through
                // to showServiceCards.
                if (holdings?.userType == "UNKNOWN"
                    && holdings.customerHoldings.isEmpty()
                ) {
                    hideLoading()
                    analyticsTracker.trackScreenLoaded(
                        screenName = "Balance - Legacy Boost SIM detected",
                        componentName = "Balance Tab"
                    )
                    showActivateSimButton("Balance - Legacy Boost SIM detected")
                    LinkUtils.enableViews(
                        binding.msisdnNotFoundError.root,
                        binding.serviceBottomView
                    )
                    // The help strip is hidden in this case, whereas showNoBoostSim shows it.
                    ViewUtils.hide(binding.msisdnNotFoundError.needHelpCta)
                } else {
                    showServiceCards()
                }
                hideLoading()
            } else {
                showNoBoostSim()
                hideLoading()
            }
        }
    }

    override fun getScreenName(): String = getString(R.string.balance_title)
    override fun getInteractionName() = "services"

    override fun getDestinationId(): Int = NavMenu.SERVICES.id

    /**
     * Inflates without attaching and then adds the view to parent by hand when attachToRoot is
     * true, which requires a non-null parent. Each required child is looked up in turn, with
     * missingId updated before each lookup, so the exception names the first view that is not
     * found.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_services, parent, false)
        if (attachToRoot) {
            parent!!.addView(view)
        }
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.msisdnNotFoundError
        val errorView = view.findViewById<View>(R.id.msisdnNotFoundError)
        if (errorView != null) {
            val msisdnNotFoundError = ActivateSimBinding.bind(errorView)
            missingId = R.id.refreshLayout
            val refreshLayout = view.findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout != null) {
                missingId = R.id.serviceBottomView
                val serviceBottomView = view.findViewById<SignInFooter>(R.id.serviceBottomView)
                if (serviceBottomView != null) {
                    missingId = R.id.servicesRecyclerView
                    val servicesRecyclerView = view.findViewById<RecyclerView>(R.id.servicesRecyclerView)
                    if (servicesRecyclerView != null) {
                        // The root view must be a RelativeLayout, or this cast throws.
                        binding = RelativeLayoutRefreshBinding(
                            view as RelativeLayout,
                            msisdnNotFoundError,
                            refreshLayout,
                            serviceBottomView,
                            servicesRecyclerView
                        )
                        return binding
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name rather
        // than the raw id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun updateTitle() {
        activity?.title = resources.getString(R.string.balance_title)
    }

    /**
     * Only signed-out users get the sign-in footer bound with the balance prompt.
     */
    override fun onLoginComplete() {
        if (userAccountManager.hasAuthState().not()) bindSignInFooter(
            binding.serviceBottomView,
            R.string.sign_in_balance_unauth_info
        )
    }

    /**
     * Only the recharge custom-tab request code is handled; returning from it posts a
     * RECHARGE_CLICK event with no payload to the shared event view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code) {
            eventViewModel.eventLiveData.value = Event(EventType.RECHARGE_CLICK, null)
        }
    }
    /**
     * When a SIM is present and no holdings are stored, holdings are requested through
     * useCaseViewModel; when holdings are stored but there is no auth state, they are rendered at
     * once through onHoldingsChanged. Whether or not a SIM is present, signed-in users then
     * request services. For example, a signed-out user with no SIM and no holdings skips the first
     * block and sees the no-SIM panel.
     */
    fun refreshServices(shouldShowLoadingInContentArea: Boolean) {
        val isSimInserted = NetworkUtil.isSimAvailable(requireContext())
        if (isSimInserted) {
            val hasCustomerHoldings = userAccountManager.hasCustomerHoldings()
            if (!hasCustomerHoldings) {
                useCaseViewModel.requestData("Services")
            } else if (!userAccountManager.hasAuthState()){
                val msisdnDetails = userAccountManager.msisdnDetails
                onHoldingsChanged(msisdnDetails?.customerHoldings)
            }
        }
        if (userAccountManager.hasAuthState()) servicesViewModel.requestData("Services")
        else if (userAccountManager.hasCustomerHoldings().not()) {
            showNoBoostSim()
            hideLoading()
        }
    }

    /**
     * Registers the retry action before loading; the retry reruns refreshServices(false) and
     * records the "Try again" tap.
     */
    fun loadServices() {
        setRetryAction {
            refreshServices(false)
            analyticsTracker.trackAction(
                screenName = getString(R.string.balance_title),
                componentName = "Sorry, we could not display your services.",
                action = "Try again"
            )
        }
        // Uses false when there are no arguments or when forceRefresh is absent.
        refreshServices(arguments?.getBoolean("forceRefresh") ?: false)
    }

    /**
     * Requires cmsTextMap to be non-null, because of the !!; the tap opens the CMS activation URL
     * in a custom tab and records it as an exit link under the given screen name.
     */
    fun showActivateSimButton(screenName: String) {
        val activationLink = cmsTextMap!!.getValue("prepaid_activation_url")
        ViewUtils.setDebouncedClickListener(binding.msisdnNotFoundError.activateSimCta) {
            loadCustomTab(userAccountManager, preferences, propertyUtil, activationLink)
            analyticsTracker.trackExitLink(screenName = screenName, actionName = getString(R.string.activate_sim_cta), exitLinkUrl = activationLink)
        }
    }

    /**
     * Returns without rendering when CMS text is missing. Cards come first from the SIM holdings,
     * unless ServiceLookup.markMsisdnTdiService returns true, and then from the account holdings,
     * appended to the same list. Signed-out users with holdings get a MSISDN_SIGN_IN_INFO card at
     * index 0. For example, a signed-out user with SIM holdings and no accountAndProfiles gets the
     * sign-in card followed by the SIM cards, and never a NO_SERVICES card, since that check runs
     * only inside the account branch.
     */
    fun showServiceCards() {
        cmsTextMap?:return
        expandedCards.put("services_strategic_prepaid", isFeatureEnabled("services_strategic_prepaid"))
        val userAccountManager = userAccountManager
        userAccountManager.let { userManager ->
            val servicesList = mutableListOf<DashboardCard>()
            userManager.msisdnDetails?.let { value: MsisdnUserAccountDetails ->
                val customerHoldings = value.customerHoldings
                if (customerHoldings != null && !ServiceLookup.markMsisdnTdiService(
                        userManager
                    )
                ) {
                    buildCards(customerHoldings, servicesList)
                }
            }
            userManager.accountAndProfiles?.let { value: UserAccountAndProfiles ->
                val customerHoldings = value.customerHoldings
                if (customerHoldings != null) {
                    buildCards(customerHoldings, servicesList)
                    // This check runs after both sources have filled the list, so cards built from
                    // SIM holdings also prevent the empty-state card.
                    if (servicesList.isEmpty()) servicesList.add(DashboardCard(CardType.NO_SERVICES, ""))
                }
            }
            if (userManager.hasCustomerHoldings() && !userManager.hasAuthState()) {
                servicesList.add(0, DashboardCard(CardType.MSISDN_SIGN_IN_INFO, ""))
            }

            // An existing adapter is attached again because onDestroyView clears the recycler's
            // adapter while the retained fragment keeps this one.
            servicesAdapter?.let { adapter ->
                binding.servicesRecyclerView.adapter = adapter
                adapter.cardVOList = servicesList
                adapter.notifyDataSetChanged()
            } ?: run {
                servicesAdapter = ServicesAdapter(this, servicesList, preferences)
                binding.servicesRecyclerView.adapter = servicesAdapter
            }
            // The error panel is hidden whenever cards are shown.
            ViewUtils.hide(binding.msisdnNotFoundError.root)
        }
        hideLoading()
        analyticsTracker.trackScreenLoaded(
            actionType = "screenLoaded",
            screenName = getString(R.string.balance_title)
        )
    }

    /**
     * Shows the error panel with the help strip (info styling; a tap navigates to support), the
     * activate-SIM button and the sign-in footer, then logs the screen.
     */
    fun showNoBoostSim() {
        binding.msisdnNotFoundError.needHelpCta.let {
            ViewUtils.show(it)
            it.setStripColor(StripType.STRIP_INFO)
            it.setCtaOnClickListener {
                findNavController().navigateWithAnim(R.id.supportDest)
                analyticsTracker.trackAction(
                    screenName = getString(R.string.balance_title),
                    action = "Go to Help"
                )
            }
        }
        showActivateSimButton("Balance - No Boost SIM detected")
        ViewUtils.show(binding.msisdnNotFoundError.root)
        analyticsTracker.trackScreenLoaded(
            screenName = "Balance - No Boost SIM detected",
            componentName = "Balance Tab"
        )
        bindSignInFooter(binding.serviceBottomView, R.string.sign_in_balance_unauth_info)
    }

    override fun onDestroyView() {
        // Clears the link before super, so the adapter kept by the retained fragment is no longer
        // attached to the destroyed recycler view.
        binding.servicesRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true

        val factory = viewModelFactory
        // Scoped to this fragment, so the same view model instance comes back while the retained
        // fragment lives.
        servicesViewModel = ViewModelProvider(this, factory).get(UserAccountQuery::class.java)
        // Reached through LoginDestClearStack: a saved account is the sign-in hint, and the tab
        // it names is shown.
        if (savedInstanceState == null) arguments?.let { args ->
            if (args.getBoolean("savedAccount")) loginViewModel.loginManager.loginHint = args.getString("userAccount")
            (args.getSerializable("selectedNavItem") as? NavMenu)?.takeIf { it != NavMenu.SERVICES }?.let {
                (activity as? MainActivity)?.binding?.bottomNavigationView?.selectedItemId = it.id
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without CMS text, only the loading state and the key request happen here; loadServices
        // is called here only in the else branch.
        if (cmsTextMap == null) {
            showLoading()
            loadCmsKeys(
                "usage",
                "services",
                "prepaid_activation_url",
                "recharge_",
                "help"
            )
        } else loadServices()

        // Observes through the view lifecycle, so the observer is removed when the view is
        // destroyed and registered again with the next view.
        servicesViewModel.singleEvent.observe(
            viewLifecycleOwner,
            ServicesStateObserver(this)
        )

        binding.servicesRecyclerView.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@ServicesFragment.context)
            // Both dimension values are truncated to whole pixels before being passed to the
            // spacing decoration.
            val padding = this@ServicesFragment.resources.getDimension(R.dimen.screen_top_bottom_padding).toInt()
            val spacing = this@ServicesFragment.resources.getDimension(R.dimen.spacing1nHalf).toInt()
            addItemDecoration(CardSpacingDecoration(padding, spacing))
        }
        // Binds the pull-to-refresh action to the view lifecycle, as with the observer above.
        binding.refreshLayout.observeLifecycle(viewLifecycleOwner, ServicesRefreshAction(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
