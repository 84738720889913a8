/*
 * Shows the automatic recharge offers for one prepaid service as selectable cards, split into a
 * special-offers section and an other-recharges section. The fragment reads the service and a
 * change-service flag from its navigation arguments, requests offers through refreshData and
 * registers CaldaDorOffersObserver on the view model's single events. handleResponse reads two
 * feature flags into fields and splits the offers by whether they carry a discount, promotions or
 * either. The render methods and buildPriceText then read those same fields, so the flags must be
 * set before any rendering. Each card's buttons open either an offer details bottom sheet or the
 * setup screen for the chosen offer.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import app.caldador.CaldaDorOffersBottomSheetFragmentArgs
import app.caldador.CaldaDorOffersFragmentArgs
import app.caldador.CaldaDorOffersObserver
import app.caldador.CaldaDorOffersViewModel
import app.caldador.SetupNewCaldaDorFragmentArgs
import app.base.BaseFragment
import app.core.util.getServiceLastUpdatedText
import app.core.util.navigateWithAnim
import app.ui.binding2.FragmentManageCaldaDorBinding
import app.ui.binding2.CaldaDorCardBinding
import app.ui.binding2.ViewMytSpecialOfferLayoutBinding
import app.ui.click.LinkUtils
import app.image.glide.hide
import app.image.glide.show
import app.util.StringUtils

import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.CaldaDorOffersResponse
import com.symetia.android.myt.services.model.Discount
import com.symetia.android.myt.services.model.EligibleCaldaDor
import com.symetia.android.myt.services.model.Promotions
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.views.MyTOfferSelectionCardView
import com.symetia.designsystem.views.LozengeView

/**
 * Keeps the last response's offers and flag values in fields, so later clicks and re-renders use
 * the state from the most recent handleResponse call.
 */
class CaldaDorOffersFragment : BaseFragment() {
    /**
     * Assigned in createBinding and read by every render method, so those methods only work once
     * the view has been created.
     */
    lateinit var binding: FragmentManageCaldaDorBinding
    private lateinit var caldaDorOffersViewModel: CaldaDorOffersViewModel
    /**
     * Set only in handleResponse; reading it before the first response arrives throws, because it
     * is lateinit.
     */
    private lateinit var eligibleAutoRecharges : List<EligibleCaldaDor>
    /**
     * Both flags stay false until a response is handled, and then hold the values read at that
     * moment until the next response.
     */
    private var promotionsEnabled = false
    private var discountEnabled = false
    private var showChangeServiceButton : Boolean = false
    /**
     * Comes from the navigation arguments in onViewCreated; refreshData and the card click
     * handlers read it, so they throw if the arguments were missing.
     */
    private lateinit var service : Service

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val rootView = FragmentManageCaldaDorBinding.inflate(inflater, container, attachToRoot)
        // The same binding is stored in the field and returned to the base class, so both refer to
        // one view hierarchy.
        return rootView.also {binding = it}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the whole block is skipped: no listeners, no request and no observer
        // are set up, and service stays unset.
        arguments?.let {
            service = CaldaDorOffersFragmentArgs.fromBundle(it).paramService
            showChangeServiceButton = CaldaDorOffersFragmentArgs.fromBundle(it).showChangeService
            binding.innerRefreshLayout.setOnRefreshListener {
                // Pull-to-refresh and the retry action differ only in the force flag, and only
                // retry passes true.
                refreshData(false)
            }
            setRetryAction {
                refreshData(true)
            }
            refreshData(false)
            // The observer is registered after the first request has already been sent, within the
            // view lifecycle so it is removed with the view.
            caldaDorOffersViewModel.singleEvent.observe(viewLifecycleOwner,CaldaDorOffersObserver(this))
        }
    }

    /**
     * Can run many times, from onViewCreated, pull-to-refresh, retry and the last-updated refresh.
     * Each run sets the header texts again and sends a new request to the view model, whose result
     * later reaches handleResponse.
     */
    fun refreshData(force: Boolean) {
        // Each call replaces the click listener rather than adding another, so repeated refreshes
        // do not stack handlers.
        if (showChangeServiceButton) {
            binding.changeServiceButton.show()
            binding.changeServiceButton.setOnClickListener {
                // Remembers that the services list should open for auto recharge when navigating back
                val editor = preferences.edit()
                editor.putBoolean("LAUNCH_AUTO_RECHARGE_SERVICES", true)
                editor.apply()
                findNavController().navigateUp()
            }
        }
        binding.apply {
            serviceTitle.text = service.name
            serviceId.text = StringUtils.formatServiceId(service.serviceId, "")
        }
        // Each refresh builds a fresh map, so the request always names the current service and the
        // fixed source context.
        val parameters = HashMap<String, String?>()
            parameters["serviceId"] = service.serviceId
            parameters["source-context"] = "CaldaDorOffers"
        caldaDorOffersViewModel.requestData(parameters,force)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onViewCreated uses the view model. The provider is scoped to
        // this fragment, so a recreated view gets the same view model back.
        caldaDorOffersViewModel = ViewModelProvider(this, viewModelFactory).get(CaldaDorOffersViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, separate from the "Auto recharge" event that handleResponse sends
        // after each loaded response.
        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.manage_automatic_recharge),
            componentName = getString(R.string.auto_recharge_amount_title)
        )
    }

    /**
     * A null response is ignored, so the loading state is not hidden and nothing is re-rendered.
     * Example with offers A (discount), B (promotions) and C (neither): with promotions only,
     * specials are [B] and others [A, C]. With discount only, specials are [A] and others [B, C].
     * With both, specials are [A, B] and others [C]. With neither, specials are empty and others
     * are [A, B, C].
     */
    fun handleResponse(response: CaldaDorOffersResponse?) {
        response?.let {
            eligibleAutoRecharges = it.rechargeOffers.eligibleAutoRecharges
            // The flags must be stored before the render calls below, because renderSpecialOffers
            // and buildPriceText branch on these fields instead of taking parameters.
            discountEnabled = isFeatureEnabled("sift_recharge_discount")
            promotionsEnabled = isFeatureEnabled("services_strategic_prepaid_data_promotion_offers")
            if (promotionsEnabled && !discountEnabled) {
                // In each branch the two filters use opposite conditions, so every offer lands in
                // exactly one of the two lists.
                val specialOffers = eligibleAutoRecharges.filter { eligibleCaldaDor: EligibleCaldaDor ->
                    eligibleCaldaDor.promotions != null
                }
                renderSpecialOffers(specialOffers)
                val otherRecharges = eligibleAutoRecharges.filter { eligibleCaldaDor: EligibleCaldaDor ->
                    eligibleCaldaDor.promotions == null
                }
                renderOtherRecharges(otherRecharges,specialOffers)
            } else if (discountEnabled && !promotionsEnabled) {
                val specialOffers = eligibleAutoRecharges.filter { eligibleCaldaDor: EligibleCaldaDor ->
                    eligibleCaldaDor.discount != null
                }
                renderSpecialOffers(specialOffers)
                val otherRecharges = eligibleAutoRecharges.filter { eligibleCaldaDor: EligibleCaldaDor ->
                    eligibleCaldaDor.discount == null
                }
                renderOtherRecharges(otherRecharges,specialOffers)
            } else if (discountEnabled && promotionsEnabled) {
                val specialOffers = eligibleAutoRecharges.filter { eligibleCaldaDor: EligibleCaldaDor ->
                    eligibleCaldaDor.discount!= null || eligibleCaldaDor.promotions != null
                }
                renderSpecialOffers(specialOffers)
                val otherRecharges = eligibleAutoRecharges.filter { eligibleCaldaDor: EligibleCaldaDor ->
                    eligibleCaldaDor.discount== null && eligibleCaldaDor.promotions == null
                }
                renderOtherRecharges(otherRecharges,specialOffers)
            } else {
                renderSpecialOffers(emptyList())
                renderOtherRecharges(eligibleAutoRecharges, emptyList())
                binding.otherRechargesDivider.show()
            }
            binding.caldaDorLastUpdatedView.apply {
                // The refresh link calls refreshData(false), the same as pull-to-refresh, so it
                // never forces a reload.
                setLastUpdated(it.getServiceLastUpdatedText(context), it.isLongCacheData())
                onRefreshClick = {
                    refreshData(false)
                }
                show()
            }
            hideLoading()
            analyticsTracker.trackScreenLoaded(screenName = "Auto recharge")
        }
    }

    /**
     * Clears and rebuilds the section on every call, one card per offer in list order. The section
     * title appears only when both lists are non-empty; otherwise the title is hidden and the
     * divider shown. A null specialOffers is treated like an empty list.
     */
    private fun renderOtherRecharges(otherRecharges : List<EligibleCaldaDor>, specialOffers : List<EligibleCaldaDor>?) {
        binding.otherRechargesLayout.removeAllViews()
        otherRecharges.forEachIndexed { position, eligibleCaldaDor ->
            CaldaDorCardBinding.inflate(LayoutInflater.from(binding.otherRechargesLayout.context), null, false).also { caldaDorCardBinding ->
                with(caldaDorCardBinding.root) {
                    this.setExpiryMessage(getString(R.string.expiry_message, eligibleCaldaDor.expiry))
                    val displayOriginalPrice = buildPriceText(eligibleCaldaDor)
                    this.setOriginalPrice(displayOriginalPrice)
                    this.setBorderColor(context.getColor(R.color.vanta))
                    this.setPrimaryCTAText(getString(R.string.auto_recharge_select))
                    this.setSecondaryCTAText(getString(R.string.what_included))
                    // The click lambdas capture position, and otherRecharges[position] is the same
                    // element as eligibleCaldaDor for that card.
                    this.onSecondaryCTAClickListener = {
                        findNavController().navigate(R.id.caldaDorOffersBottomSheetDest, CaldaDorOffersBottomSheetFragmentArgs(otherRecharges[position]).toBundle())
                    }
                    this.onPrimaryCTAClickListener = {
                        findNavController().navigateWithAnim(R.id.setupNewCaldaDorDest, SetupNewCaldaDorFragmentArgs(eligibleCaldaDor = otherRecharges[position], paramService = service, showChangeService = true, isOtherRecharge = true).toBundle())
                    }
                    val contentDescription = getString(R.string.auto_recharge_select_content_description, displayOriginalPrice)
                    this.setContentDescriptionForPrimaryCTA(contentDescription)
                }
                // Every card gets its own LayoutParams instance from createCardLayoutParams.
                binding.otherRechargesLayout.addView(caldaDorCardBinding.root, createCardLayoutParams(binding.otherRechargesLayout))
            }
        }
        binding.apply {
            if (!specialOffers.isNullOrEmpty() && otherRecharges.isNotEmpty()) {
                LinkUtils.enableViews(otherRechargesTitle, otherRechargesLayout)
                otherRechargesDivider.hide()
            } else {
                otherRechargesTitle.hide()
                otherRechargesDivider.show()
            }
        }
    }

    private fun renderSpecialOffers(specialOffers : List<EligibleCaldaDor>) {
        val container = binding.specialOffersLayout
        // An empty list clears the container and hides the special-offer section, so cards from
        // an earlier response do not stay in place.
        container.removeAllViews()
        if (specialOffers.isNotEmpty()) {
            // The per-card binding follows the same flag combinations as the filters in
            // handleResponse. With both flags on, one card can carry a discount view and one view
            // per promotion.
            specialOffers.forEachIndexed { position, eligibleCaldaDor ->
                CaldaDorCardBinding.inflate(LayoutInflater.from(container.context), null, false).also { caldaDorCardBinding ->
                    with(caldaDorCardBinding.root) {
                        if (discountEnabled && !promotionsEnabled) {
                            eligibleCaldaDor.discount?.let {
                                bindDiscountOffer(caldaDorCardBinding.root,it, specialOffers[position])
                            }
                        } else if (promotionsEnabled && !discountEnabled) {
                            eligibleCaldaDor.promotions?.let {
                                bindPromotionOffers(caldaDorCardBinding.root,it, specialOffers[position])
                            }
                        } else if (discountEnabled && promotionsEnabled) {
                            eligibleCaldaDor.discount?.let {
                                bindDiscountOffer(caldaDorCardBinding.root,it, specialOffers[position])
                            }
                            eligibleCaldaDor.promotions?.let {
                                bindPromotionOffers(caldaDorCardBinding.root,it, specialOffers[position])
                            }
                        }
                        // Special-offer cards get the Featured lozenge style instead of the border
                        // color that other-recharge cards use.
                        this.setLozengesViewType(LozengeView.LozengeType.Featured)
                        this.setExpiryMessage(getString(R.string.expiry_message,eligibleCaldaDor.expiry))
                        val displayOriginalPrice = buildPriceText(eligibleCaldaDor)
                        this.setOriginalPrice(displayOriginalPrice)
                        this.setPrimaryCTAText(getString(R.string.auto_recharge_select))
                        this.setSecondaryCTAText(getString(R.string.what_included))
                        this.onSecondaryCTAClickListener = {
                            findNavController().navigate(R.id.caldaDorOffersBottomSheetDest, CaldaDorOffersBottomSheetFragmentArgs(specialOffers[position]).toBundle())
                        }
                        this.onPrimaryCTAClickListener = {
                            findNavController().navigateWithAnim(R.id.setupNewCaldaDorDest, SetupNewCaldaDorFragmentArgs(eligibleCaldaDor = specialOffers[position], paramService = service, showChangeService = false, isOtherRecharge = false).toBundle())
                        }
                        val pCTAContentDescription = getString(R.string.auto_recharge_select_content_description, displayOriginalPrice)
                        this.setContentDescriptionForPrimaryCTA(pCTAContentDescription)
                    }
                    container.addView(caldaDorCardBinding.root, createCardLayoutParams(container))
                }
            }
            binding.apply {
                LinkUtils.enableViews(discountInfo,specialOffersTitle,specialOffersLayout)
            }
        } else {
            binding.apply {
                discountInfo.hide()
                specialOffersTitle.hide()
                specialOffersLayout.hide()
            }
        }
    }

    /**
     * Adds one offer view to the card, holding the discount message and the original and off
     * prices as format arguments, and sets the card's lozenge text to the offer title.
     */
    private fun bindDiscountOffer(
        caldaDorOfferSelectionCardView: MyTOfferSelectionCardView,
        discount: Discount,
        eligibleCaldaDor: EligibleCaldaDor
    ) {
        val (specialOfferView, discountMessage, offerDataPrice) = inflateSpecialOfferView()
        discountMessage.text = discount.discountMsg
        caldaDorOfferSelectionCardView.setLozengesViewText(eligibleCaldaDor.offerTitle.toString())
        offerDataPrice.text = getString(R.string.auto_recharge_original_data_price, discount.originalPrice, discount.offPrice)
        moveViewToBothContainer(caldaDorOfferSelectionCardView, specialOfferView)
    }

    /**
     * Adds one offer view per promotion, each showing that promotion's message and title. The
     * lozenge text is set again on every pass with the same value, and an empty list adds nothing
     * and leaves it unset.
     */
    private fun bindPromotionOffers(
        caldaDorOfferSelectionCardView: MyTOfferSelectionCardView,
        promotions: List<Promotions>,
        eligibleCaldaDor: EligibleCaldaDor
    ) {
        promotions.forEach { promotion ->
            val (specialOfferView, discountMessage, offerDataPrice) = inflateSpecialOfferView()
            caldaDorOfferSelectionCardView.setLozengesViewText(eligibleCaldaDor.offerTitle.toString())
            discountMessage.text = promotion.message
            offerDataPrice.text = promotion.title
            moveViewToBothContainer(caldaDorOfferSelectionCardView,specialOfferView)
        }
    }

    /**
     * A View can have only one parent and addView throws if it already has one, so any existing
     * parent is detached first. Views from inflateSpecialOfferView are inflated unattached, so
     * this detach only matters if a view is passed in a second time.
     */
    private fun moveViewToBothContainer(caldaDorOfferSelectionCardView: MyTOfferSelectionCardView, specialOfferView: View) {
        specialOfferView.parent?.run {
            (this as ViewGroup).removeView(specialOfferView)
        }
        caldaDorOfferSelectionCardView.bothView.addView(specialOfferView)
    }

    /**
     * Both conditions in the first test reduce to discountEnabled alone. When it is on and the
     * offer has a discount, the text uses discountedPrice; in every other case it uses the offer's
     * regular price, with the same quantity and unit arguments.
     */
    private fun buildPriceText(eligibleCaldaDor: EligibleCaldaDor) : String =
        if ((discountEnabled && !promotionsEnabled) || (discountEnabled && promotionsEnabled)) {
            if (eligibleCaldaDor.discount != null) {
                getString(R.string.auto_recharge_discount_data_price, eligibleCaldaDor.quantity, eligibleCaldaDor.unit, eligibleCaldaDor.discount?.discountedPrice)
            } else {
                getString(
                    R.string.auto_recharge_default_amount,
                    eligibleCaldaDor.quantity,
                    eligibleCaldaDor.unit,
                    eligibleCaldaDor.price.toString()
                )
            }
        } else {
            getString(
                R.string.auto_recharge_default_amount,
                eligibleCaldaDor.quantity,
                eligibleCaldaDor.unit,
                eligibleCaldaDor.price.toString()
            )
        }

    /**
     * Sets the activity title only while the fragment is attached; when activity is null nothing
     * happens.
     */
    override fun updateTitle() {
        activity?.run {
            setTitle(getString(R.string.manage_automatic_recharge))
        }
    }

    /**
     * A fixed identifier, separate from the names passed to trackScreenLoaded in this class.
     */
    override fun getScreenName(): String {
        return "strategic_prepaid_auto_recharge"
    }

    private fun inflateSpecialOfferView(): Triple<View, TextView, TextView> {
        // Passing specialOffersLayout as the parent with attachToRoot false gives the root that
        // container's layout params without adding it, so moveViewToBothContainer decides where it
        // goes.
        val bindingSpecialOfferLayout = ViewMytSpecialOfferLayoutBinding.inflate(LayoutInflater.from(context), binding.specialOffersLayout, false)
        val specialOfferView = bindingSpecialOfferLayout.root
        val discountMessage = bindingSpecialOfferLayout.discountMessage
        val offerDataPrice = bindingSpecialOfferLayout.offerDataPrice
        // Callers destructure this in order: the root view, then the message text, then the price
        // text.
        return Triple(specialOfferView, discountMessage, offerDataPrice)
    }

    /**
     * Each card fills the width, wraps its height and has a spacing1x margin above and below.
     * LinearLayout does not merge margins, so neighbouring cards end up two spacing1x apart.
     */
    private fun createCardLayoutParams(container: LinearLayout): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, container.resources.getDimensionPixelSize(R.dimen.spacing1x), 0, container.resources.getDimensionPixelSize(
            R.dimen.spacing1x))
        return layoutParams
    }
}
