/*
 * Shows the screen where a prepaid service's automatic recharge offer is confirmed and a credit
 * card is chosen for it. onCreate must run first: it reads the offer, the service and a flag from
 * the navigation arguments, gets two view models and reads two feature flags. onViewCreated then
 * fills the offer texts according to those flags, starts loading payment methods and attaches
 * observers and click actions that receive this fragment. Loaded methods reach
 * onPaymentMethodsLoaded, which shows one card, prompts for a choice or offers to add a card. tId
 * keeps the last shown card's id so the same card can be picked again on a later load.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.billing.payment.SubscriptionPagerFragment
import app.paymentsettings.ui.CreditCardMethodsLoader
import app.caldador.AddCardAction
import app.caldador.CaldaDorStateObserver
import app.caldador.BackClickListener
import app.caldador.PaymentMethodEventObserver
import app.caldador.SelectCardAction
import app.caldador.SetupCaldaDorClickListener
import app.caldador.SetupCaldaDorQuery
import app.caldador.SetupNewCaldaDorFragmentArgs
import app.caldador.SetupPaymentMethodObserver
import app.ui.binding2.SetupNewCaldaDorBinding
import app.image.glide.ViewUtils
import app.ui.click.LinkUtils
import app.core.util.toNonNullList
import app.core.util.getPaymentMethodHolder
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Discount
import com.symetia.android.myt.services.model.EligibleCaldaDor
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.bills.PaymentMethods
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout

class SetupNewCaldaDorFragment : BaseFragment() {

    lateinit var service: Service
    lateinit var binding: SetupNewCaldaDorBinding
    lateinit var paymentMethodViewModel: CreditCardMethodsLoader
    lateinit var setupCaldaDorViewModel: SetupCaldaDorQuery
    /**
     * Set to the negation of the loaded isPaymentVaultExists; it keeps its previous value when
     * that field is null.
     */
    var paymentVaultMissing = false
    var selectedPaymentMethod: PaymentMethods? = null
    lateinit var eligibleCaldaDor: EligibleCaldaDor
    /**
     * Copied from the showChangeService argument in onCreate.
     */
    var strategicFlag = false
    /**
     * Written only by showSelectedCard; it stays null until a card with a tid has been shown.
     */
    var tId: String? = null
    /**
     * Both flags are read once in onCreate and decide which price and promotion texts
     * onViewCreated fills.
     */
    private var siftDiscountEnabled = false
    private var promotionOffersEnabled = false

    companion object {

        @JvmStatic
        fun refreshPaymentMethods(fragment: SetupNewCaldaDorFragment, isRefresh: Boolean) {
            fragment.paymentMethodViewModel.requestData(forceRefresh = isRefresh)
        }

        @JvmStatic
        fun showBillsDialog(fragment: SetupNewCaldaDorFragment) {
            // Does nothing when the fragment is not attached to an activity.
            fragment.activity?.supportFragmentManager?.let {
                SubscriptionPagerFragment().apply {
                    arguments = Bundle().apply {
                        putInt("param_bills_screen", 4)
                    }
                }.show(it, fragment.getString(R.string.boost_dialog))
            }
        }

        @JvmStatic
        fun onPaymentMethodsLoaded(fragment: SetupNewCaldaDorFragment, paymentMethodsDetails: PaymentMethodsDetails?) {
            if (paymentMethodsDetails != null) {
                paymentMethodsDetails.isPaymentVaultExists?.let { fragment.paymentVaultMissing = !it }
                // Only credit cards from the list that already excludes Amex are counted below.
                val paymentMethods = fragment.paymentMethodViewModel.filterCreditCards(paymentMethodsDetails.paymentMethodsWithoutAmex)

                when (paymentMethods.size) {
                    0 -> fragment.showAddPaymentMethod()
                    // showSelectedCard returns null when the card has no tid, so the add state
                    // replaces the card that was just drawn.
                    1 -> fragment.showSelectedCard(paymentMethods.first()) ?: fragment.showAddPaymentMethod()
                    else -> {
                        fragment.let {
                            // On the first load tId is still null, so a list of several cards
                            // always ends at the select-card prompt.
                            val selectedPaymentMethod = if (it.tId != null) {
                                paymentMethods.find { paymentMethod -> paymentMethod.tid == it.tId }
                            } else {
                                null
                            }

                            if (selectedPaymentMethod != null) {
                                selectedPaymentMethod.let { method ->
                                    fragment.showSelectedCard(method) ?: fragment.showSelectCardPrompt()
                                }
                            } else {
                                fragment.showSelectCardPrompt()
                            }

                        }
                    }
                }
            } else {
                fragment.showAddPaymentMethod()
            }

            // The loading indicator is hidden in every branch, including when no details arrived.
            fragment.hideLoading()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // Kept in a field because every other method reaches the views through it.
        binding = SetupNewCaldaDorBinding.inflate(inflater, container, attachToRoot)
        return binding
    }

    override fun getScreenName(): String {
        return "setup_new_auto_recharge"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are required. Without them, eligibleCaldaDor and service stay
        // uninitialised and onViewCreated throws on first access.
        arguments?.let {
            eligibleCaldaDor = SetupNewCaldaDorFragmentArgs.fromBundle(it).eligibleCaldaDor
            service = SetupNewCaldaDorFragmentArgs.fromBundle(it).paramService
            strategicFlag = SetupNewCaldaDorFragmentArgs.fromBundle(it).showChangeService
            SetupNewCaldaDorFragmentArgs.fromBundle(it)
        }

        // Both view models use this fragment as owner and come from the factory that BaseFragment
        // supplies.
        paymentMethodViewModel = ViewModelProvider(this, viewModelFactory)[CreditCardMethodsLoader::class.java]
        setupCaldaDorViewModel = ViewModelProvider(this, viewModelFactory)[SetupCaldaDorQuery::class.java]
        siftDiscountEnabled = isFeatureEnabled("sift_recharge_discount")
        promotionOffersEnabled = isFeatureEnabled("services_strategic_prepaid_data_promotion_offers")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(eligibleCaldaDor) {

            // setTextOrHide lets ViewUtils decide whether the expiry line is shown.
            ViewUtils.setTextOrHide(binding.caldaDorDays, getString(R.string.expiry_message, expiry))

            // Screen readers announce each edit button together with the title of its section
            binding.editCaldaDor.contentDescription =
                StringBuilder().append(binding.editCaldaDor.text).append(", ").append(binding.caldaDorAmountTitle.text).toString()

            binding.editCard.contentDescription =
                StringBuilder().append(binding.editCard.text).append(", ").append(binding.paymentMethod.text).toString()

            // The description is only shown when both the expiry and the plan's recharge expiry days are known
            val expiryValues = arrayOf(expiry, service.plan?.rechargeExpiryDays)
            // The chain runs only when both values are non-null; toNonNullList then holds expiry
            // at index 0 and rechargeExpiryDays at index 1, and the elvis hides the description
            // otherwise.
            expiryValues.all { it != null }.takeIf { it }?.let {
                val expiryAndrechargeExpiryDays = expiryValues.toNonNullList()
                // The discounted wording uses the discounted and original prices and only the
                // expiry; the plain wording uses the price, the recharge days converted through a
                // string to Int, and the expiry.
                val description = if (siftDiscountEnabled && discount != null) {
                    getString(
                        R.string.auto_recharge_text_desc_discount,
                        discount?.discountedPrice,
                        discount?.originalPrice,
                        expiryAndrechargeExpiryDays[0]
                    )
                } else {
                    getString(
                        R.string.auto_recharge_text_desc,
                        price,
                        expiryAndrechargeExpiryDays[1].toString().toInt(),
                        expiryAndrechargeExpiryDays[0]
                    )
                }
                ViewUtils.setTextOrHide(binding.caldaDorTextDescription, description)
            } ?: ViewUtils.hide(binding.caldaDorTextDescription)

            // With the discount flag only, it shows the discount and amount; with the promotion
            // flag only, promotions and amount; with both, all three; with neither, only the
            // amount.
            if (siftDiscountEnabled && !promotionOffersEnabled) {
                showDiscount(this)
                showOfferAmount(this)
            } else if (promotionOffersEnabled && !siftDiscountEnabled) {
                eligibleCaldaDor.promotions?.let { promotions ->
                    LinkUtils.enableViews(binding.bonusDataDescription, binding.dataPromotionMessage)
                    // Each promotion overwrites the same two views, so only the last promotion's
                    // message and title remain on screen.
                    promotions.forEach {
                        binding.dataPromotionMessage.text = it.message
                        binding.bonusDataDescription.text = it.title
                    }
                }
                showOfferAmount(this)
            } else if (promotionOffersEnabled && siftDiscountEnabled) {
                showDiscount(this)
                eligibleCaldaDor.promotions?.let { promotions ->
                    LinkUtils.enableViews(binding.bonusDataDescription, binding.dataPromotionMessage)
                    promotions.forEach {
                        binding.dataPromotionMessage.text = it.message
                        binding.bonusDataDescription.text = it.title
                    }
                }
                showOfferAmount(this)
            } else {
                showOfferAmount(this)
            }
        }

        // The first load is not forced; later loads come through refreshPaymentMethods.
        paymentMethodViewModel.requestData(forceRefresh = false)

        (binding.root as SymetiaSwipeToRefreshLayout).observeLifecycle(viewLifecycleOwner) { refreshPaymentMethods(this, false) }
        setRetryAction { refreshPaymentMethods(this, true) }
        paymentMethodViewModel.mutableResult.observe(viewLifecycleOwner, SetupPaymentMethodObserver(this))
        setupCaldaDorViewModel.mutableResult.observe(viewLifecycleOwner, CaldaDorStateObserver(this))

        // Each listener and observer receives this fragment and calls back into its public members
        // and binding.
        binding.editCaldaDor.setOnClickListener(BackClickListener(this))
        binding.confirmAndSet.setOnClickListener(SetupCaldaDorClickListener(binding, this))
        // The two card buttons use the debounced helper, so rapid repeated taps do not trigger the
        // action twice.
        ViewUtils.setDebouncedClickListener(binding.addCard, action = AddCardAction(binding, this))
        ViewUtils.setDebouncedClickListener(binding.editCard, action = SelectCardAction(this))
        // This is observed against viewLifecycleOwner, so it is removed together with the view.
        eventViewModel.eventLiveData.observe(viewLifecycleOwner, PaymentMethodEventObserver(this))
        binding.editCaldaDor.gravity = Gravity.END
        binding.editCard.gravity = Gravity.END

    }

    /**
     * Shows the card's label and icon, hides the add controls and reveals the edit button. It
     * returns null when the card has no tid, which lets callers fall back with the elvis operator;
     * otherwise it stores the tid in tId and returns Unit.
     */
    fun showSelectedCard(paymentMethod: PaymentMethods): Unit? {
        LinkUtils.enableViews(binding.paymentMethodIcon, binding.paymentMethodText)
        LinkUtils.disableViews(binding.addPaymentMethodText, binding.addCard)
        // The masked number loses its first four characters, and a null number passes null to the
        // format.
        binding.paymentMethodText.text =
            getString(
                R.string.card_with_expiry,
                paymentMethod.display,
                paymentMethod.creditCard?.displayMPan?.substring(
                    4,
                    paymentMethod.creditCard?.displayMPan?.length ?: 0
                )
            )
        // The icon comes from a holder chosen by the method and its type.
        val paymentMethodHolder = getPaymentMethodHolder(
            paymentMethod.method,
            paymentMethod.methodType,
            requireContext()
        )
        binding.paymentMethodIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), paymentMethodHolder.icon))
        ViewUtils.show(binding.editCard)
        // This makes the confirm button reachable by accessibility services once a card is shown.
        binding.confirmAndSet.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        return paymentMethod.tid?.let { tid ->
            this.tId = tid
        }
    }

    private fun showSelectCardPrompt() {
        // The add button is relabelled as a select action, and the views are then put in the same
        // state as with no cards.
        binding.addCard.text = getString(R.string.select_card)
        showAddPaymentMethod()
    }

    /**
     * Shows the original price and discount message only when the offer has a discount; it returns
     * that discount, or null without touching the views.
     */
    private fun showDiscount(eligibleCaldaDor: EligibleCaldaDor): Discount? {
        return eligibleCaldaDor.discount?.let { discount ->
            LinkUtils.enableViews(binding.originalDataPrice, binding.discountMessage)
            binding.originalDataPrice.text = getString(R.string.auto_recharge_original_data_price, discount.originalPrice, discount.offPrice)
            binding.discountMessage.text = discount.discountMsg
            discount
        }
    }

    private fun showOfferAmount(paymentMethod: EligibleCaldaDor) {
        // The discounted price is used only when the discount flag is on and the offer has a
        // discount; otherwise the plain price is formatted as text.
        val consolidatedBonusDataDescription = if (siftDiscountEnabled && paymentMethod.discount != null) {
            getString(R.string.auto_recharge_discount_data_price, paymentMethod.quantity, paymentMethod.unit, paymentMethod.discount?.discountedPrice)
        } else {
            getString(R.string.auto_recharge_default_amount, paymentMethod.quantity, paymentMethod.unit, paymentMethod.price.toString())
        }
        binding.caldaDorOfferAmount.text = consolidatedBonusDataDescription
    }

    fun showAddPaymentMethod() {
        // This is the inverse of showSelectedCard's view changes, except that the confirm button's
        // accessibility setting is left unchanged.
        LinkUtils.disableViews(binding.paymentMethodIcon, binding.paymentMethodText, binding.editCard)
        LinkUtils.enableViews(binding.addPaymentMethodText, binding.addCard)
    }

    override fun onResume() {
        super.onResume()
        // Analytics receive the confirm string resource rather than the name returned by
        // getScreenName.
        analyticsTracker.trackScreenLoaded(screenName = getString(R.string.confirm_and_set))
    }

    override fun updateTitle() {
        activity?.title = resources.getString(R.string.confirm_and_set)
    }

    override fun onDestroy() {
        // When a payment method is held, it is posted as a card-selected event before the fragment
        // is destroyed.
        selectedPaymentMethod?.let { paymentMethod ->
            eventViewModel.eventLiveData.value = (Event(EventType.PAYMENTS_CARD_SELECTED, paymentMethod))
        }
        super.onDestroy()
    }
}
