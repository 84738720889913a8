/*
 * Drives the help screen. `onViewCreated` sets up the search field, sign-in or SIM-activation
 * extras and feedback observers. `updateCmsContent` stores the CMS help URLs and wires the help
 * rows, the chat button, the support tile grid and the search field. `binding` is `lateinit` and
 * is assigned in `createBinding`, so it must run before either method touches views. Search mode
 * is shared with the activity through the activity-scoped `EventsViewModel`, which hides or shows
 * the navigation bar.
 */
package com.dalvevan.mobile.norririx.support

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.cache.cms.CmsTextMap
import app.client.main.shared.databinding.FragmentSupportBinding
import app.client.main.shared.help.search.SearchEvents
import app.dashboard.cards.ServiceLookup
import app.account.login.AbstractSignInFragment
import app.support.tile.FullWidthSpanSizeLookup
import app.support.tile.PairSpanSizeLookup
import app.support.tile.SeeMoreSpanSizeLookup
import app.support.tile.SpacingDecoration
import app.support.tile.SupportTile
import app.support.tile.SupportTileAdapter
import app.support.tile.SupportTileClickHandler
import app.image.glide.hide
import app.image.glide.hideKeyboard
import app.image.glide.isTablet
import app.ui.click.LinkUtils
import app.image.glide.clickWithDebounce
import app.image.glide.show
import app.util.SingleEventLiveData
import app.core.util.isEven
import app.feedback.rating.FeedbackEvents
import app.form.ActivateSimAction
import app.form.FeedbackSuccessObserver
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.EventsViewModel
import com.dalvevan.mobile.norririx.main.NavMenu
import com.symetia.android.myt.services.model.Service
import unnamed.SupportFeedbackClickListener

class SupportFragment : AbstractSignInFragment() {
    companion object {
        const val ZERO_VALUE = 0

    }

    var refurbishedFaqUrl: String? = null
    var serviceFaqUrl: String? = null
    var findRetailerUrl: String? = null
    var coverageUpdatesUrl: String? = null
    var giveFeedbackUrl: String? = null
    /**
     * Stays empty for signed-out users; it is replaced only when customer holdings resolve.
     */
    var services: List<Service> = listOf()
    /**
     * Reading this before `createBinding` runs throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: FragmentSupportBinding

    override fun updateCmsContent(cmsContentReader: CmsTextMap) {
        super.updateCmsContent(cmsContentReader)

        // The click lambdas below read these fields when clicked, not when wired, so a later call
        // here updates every listener's target.
        serviceFaqUrl = cmsTextMap!!.getValue(key = "help_service_faq")
        refurbishedFaqUrl = cmsTextMap!!.getValue(key = "help_refurbished_faq")
        coverageUpdatesUrl = cmsTextMap!!.getValue(key = "help_coverage_updates")
        findRetailerUrl = cmsTextMap!!.getValue(key = "help_find_a_retailer")

        binding.helpListItems.run {
            coverageUpdate.clickWithDebounce {
                // The URLs are set from the CMS text above, before these listeners can run.
                trackExitLink("Coverage updates", coverageUpdatesUrl ?: "")
                LinkUtils.openLinkInBrowser(requireContext(), coverageUpdatesUrl!!)
            }
            findRetailer.clickWithDebounce {
                trackExitLink("Find a retailer", findRetailerUrl ?: "")
                LinkUtils.openLinkInBrowser(requireContext(), findRetailerUrl!!)
            }
            messageUs.clickWithDebounce {
                openBoostChat()
            }
            giveFeedback.clickWithDebounce {
                // Without a giveFeedbackUrl the feedback form opens, as the /get-help/feedback link does.
                giveFeedbackUrl?.let { url ->
                    trackExitLink("Give feedback", url)
                    LinkUtils.openLinkInBrowser(requireContext(), url)
                } ?: SupportFeedbackClickListener(1, this@SupportFragment).invoke()
            }
        }

        binding.simoChat.clickWithDebounce {
            openBoostChat()
        }

        // Tile types other than the two strings matched here are ignored.
        val supportTileClickHandler = SupportTileClickHandler { supportTileType ->
            when (supportTileType) {
                "SERVICE_FAQ" -> {
                    // Here the browser opens before the event is tracked, the reverse of the
                    // refurbished branch, so an exception from opening skips tracking.
                    LinkUtils.openLinkInBrowser(requireContext(), serviceFaqUrl!!)
                    trackExitLink("Service FAQs", serviceFaqUrl ?: "")
                }
                "REFURBISHED_FAQ" -> {
                    trackExitLink("Refurbished FAQs", refurbishedFaqUrl ?: "")
                    LinkUtils.openLinkInBrowser(requireContext(), refurbishedFaqUrl!!)
                }
            }
        }
        val supportTileAdapter = SupportTileAdapter(supportTileClickHandler)
        // Despite its name this holds the tiles themselves; its size is always 2 here.
        val itemCount = mutableListOf<SupportTile>().apply {
            add(SupportTile(R.string.service_faqs, R.drawable.ic_service_faqs, R.string.service_faqs, "SERVICE_FAQ"))
            add(SupportTile(R.string.refurbished_faqs, R.drawable.ic_refurb_faqs, R.string.refurbished_faqs, "REFURBISHED_FAQ"))
        }
        supportTileAdapter.run {
            // The first submit passes `false` as the first flag; the spacing callback and
            // `seeMoreTopics` later resubmit the same list with `true`.
            addFooterAndSubmitList(itemCount, false, false)
        }

        context?.let {
            val noOfRow = itemCount.size
            // The tile count, currently 2, is passed as the row count.
            val spacingDecoration = SpacingDecoration(it, R.dimen.spacing2x, noOfRow) {
                supportTileAdapter.addFooterAndSubmitList(itemCount, true, false)
            }
            val seeMoreTopics: () -> Boolean = {
                supportTileAdapter.addFooterAndSubmitList(itemCount, true, false)
            }

            // With 2 tiles, a tablet at fontScale 1.0 gets a 4-span grid with
            // `FullWidthSpanSizeLookup`. A tablet at 1.3 gets the 2-span grid with
            // `PairSpanSizeLookup`, which is given 4. A phone at 1.2 or more gets one column. A
            // phone below 1.2 gets 2 spans with `SeeMoreSpanSizeLookup`, passed 4 because 2 is
            // even (an odd count would pass 3).
            val layoutManager = when {
                // A null manager means the adapter, layout manager and decoration are never
                // attached below.
                itemCount.size < 1 -> null // hide it, impossible too happen though

                else -> {
                    val layoutManager = GridLayoutManager(it, 2)
                    val fontScalar = it.resources.configuration.fontScale

                    when {
                        it.isTablet() -> {
                            if (fontScalar <= 1.2f && itemCount.size > 1) {
                                GridLayoutManager(it, 4).apply {
                                    spanSizeLookup = FullWidthSpanSizeLookup(
                                            seeMoreTopics,
                                            4, itemCount.size)
                                }
                            } else {
                                layoutManager.apply {
                                    spanSizeLookup = PairSpanSizeLookup(seeMoreTopics,
                                            4, itemCount.size)
                                }
                            }
                        }
                        fontScalar >= 1.2f -> {
                            GridLayoutManager(it, 1, GridLayoutManager.VERTICAL, false)
                        }
                        else -> {
                            layoutManager.apply {
                                spanSizeLookup = SeeMoreSpanSizeLookup(
                                        seeMoreTopics,
                                        itemCount.size, when { itemCount.size.isEven() -> 4 else -> 3 })
                            }
                        }
                    }
                }
            }

            layoutManager?.run {
                binding.rvSupportTiles.let {
                    it.setAdapter(supportTileAdapter)
                    it.setLayoutManager(layoutManager)
                    it.addItemDecoration(spacingDecoration)
                }
            }
        }

        binding.searchViewText.run {
            // Posting runs the check on a later main-loop pass, after the view is attached. This
            // catches focus already held at that point, which the focus-change listener below
            // would not report.
            post {
                if (hasFocus()) setSearchMode(true)
            }
            // Only a back-key release while focused clears the search and consumes the key; every
            // other key returns false for default handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && hasFocus()) {
                    clearSearch()
                    true
                } else false
            }
        }
        binding.searchViewText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setSearchMode(true)
        }
        binding.supportScrollView.setOnTouchListener { _, _ ->
            hideKeyboard()
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
            false
        }

    }

    override fun updateTitle() {
        activity?.title = resources.getString(R.string.help_menu)
    }

    override fun getScreenName(): String = getString(R.string.support_title)

    override fun getDestinationId(): Int = NavMenu.SUPPORT.id

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this instance;
        // `setSearchMode` needs it assigned first.
        eventsViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(EventsViewModel::class.java)

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val binding = FragmentSupportBinding.inflate(inflater, container, attachToParent)
        // Kept in the field so later callbacks reach the views.
        this.binding = binding
        return binding
    }

    fun openBoostChat() {
        // The literal "exitLink" is sent as the destination, not the chat URL.
        trackExitLink("Boost chat", "exitLink")
        // Requires `cmsTextMap` to be non-null or `!!` throws.
        LinkUtils.openLinkInBrowser(requireContext(), cmsTextMap!!.getValue(key = "help_chat"))
    }

    fun clearSearch() {
        // Keyboard, text and focus are cleared before leaving search mode, which then asks the
        // view model to show the nav bar.
        hideKeyboard()
        binding.searchViewText.run {
            text?.clear()
            clearFocus()
        }
        setSearchMode(false)
    }

    /**
     * Entering hides the search alert and posts the hide-nav-bar event; leaving only shows the nav
     * bar and does not re-show the alert.
     */
    fun setSearchMode(isInSearch: Boolean) {
        // The cast throws if events is not a SingleEventLiveData.
        if (isInSearch) {
            binding.searchAlert.hide()
            (eventsViewModel.events as SingleEventLiveData<EventsViewModel.Event>).value = EventsViewModel.Event.EVENT_HIDE_NAV_BAR
        } else eventsViewModel.showNavBar()
    }

    fun trackExitLink(linkName: String, destinationUrl: String) {
        // The screen name comes from the help menu string, matching `onResume`.
        analyticsTracker.trackAction(screenName = getString(R.string.help_menu),
                actionType = "exitLink",
                actionName = linkName,
                dataMap = hashMapOf("pageInfo.destinationURL" to destinationUrl)
        )
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(screenName = getString(R.string.help_menu))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchViewText.setBackgroundResource(R.drawable.edittext_rectangle_bg)
        // Requests the CMS keys under "help".
        loadCmsKeys("help")
        binding.searchAlert.contentDescription =
                getString(R.string.information_content_description_warning, binding.searchAlert.text)
        // Signed-out users get the sign-in footer; the SIM action and chat anchoring apply only
        // when an auth state exists.
        if (!userAccountManager.hasAuthState()) {
            bindSignInFooter(binding.bottomView, R.string.sign_in_support_unauth_info)
        } else {
            ServiceLookup.resolveCustomerHoldings(userAccountManager)?.let {
                services = ServiceLookup.collectServices(it)
            }
            val userAccountAndProfiles = userAccountManager.accountAndProfiles
            // All four conditions must hold; a null account, disabled flag, insufficient authority
            // or empty services skips SIM activation.
            if (userAccountAndProfiles != null && isFeatureEnabled("strategic_prepaid_sim_activation_replacement")
                    && userAccountAndProfiles.isFullAuthorityOrAccountOwner && services.isNotEmpty()) {
                // SIM activation is offered once at least one service is no longer pending
                if (services.any { it.status != "PENDING" }) {
                    // For example, statuses PENDING and ACTIVE show the row, while all PENDING
                    // leaves it as laid out; it is never hidden here.
                    binding.helpListItems.activateSim.show()
                    binding.helpListItems.activateSim.clickWithDebounce(action = ActivateSimAction(this))
                }
            }
            // Anchor the chat button to the bottom of the screen
            val layoutParams = binding.simoChat.layoutParams as RelativeLayout.LayoutParams
            // Existing rules on the params are kept; only the bottom alignment is added.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            binding.simoChat.layoutParams = layoutParams
        }
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        SearchEvents.resetSearch.observe(viewLifecycleOwner, Observer { clearSearch() })
        // FeedbackFragment posts 100 here once feedback is sent.
        FeedbackEvents.events.observe(viewLifecycleOwner, FeedbackSuccessObserver(this))
        // The /get-help/feedback link opens the feedback dialog, once.
        if (arguments?.getBoolean("should_show_feedback_dialog") == true) {
            // Clearing the flag in the arguments stops a recreated view from opening the dialog
            // again.
            arguments?.putBoolean("should_show_feedback_dialog", false)
            SupportFeedbackClickListener(1, this).invoke()
        }
    }

    override fun getTabsKey(): String = "help"
}
