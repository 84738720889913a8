/*
 * Shows the user's saved payment methods and opens a dialog for adding one. A loader scoped to
 * this fragment is asked for data when the view is created. It is asked again with forceRefresh
 * whenever the activity-scoped event model emits, and again when the retry action runs. Its result
 * goes to a PaymentSettingsObserver built on this fragment. bindPaymentMethods fills the list
 * through the view binding and records whether a vault must be created, and showBillsDialog passes
 * that flag on; the add button gets its click handler only inside bindPaymentMethods.
 */
package com.dalvevan.mobile.norririx.paymentsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dalvevan.mobile.norririx.R
import app.base.BaseFragment
import app.ui.binding2.ScrollRecyclerActionBinding
import app.billing.payment.SubscriptionPagerFragment
import com.dalvevan.mobile.norririx.main.EventSelectionViewModel
import app.paymentsettings.ui.CreditCardMethodsLoader
import app.paymentsettings.ui.PaymentMethodsAdapter
import app.paymentsettings.ui.PaymentSettingsObserver
import app.paymentsettings.ui.ShowBillsDialogAction
import app.image.glide.clickWithDebounce
import app.image.glide.show
import app.ui.click.LinkUtils
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails

class PaymentSettingsFragment : BaseFragment() {
    lateinit var paymentMethodViewModel: CreditCardMethodsLoader
    lateinit var binding: ScrollRecyclerActionBinding
    private lateinit var eventSelectionViewModel: EventSelectionViewModel
    /**
     * True only after a result reports that no payment vault exists; it starts false, and a null
     * report leaves the previous value.
     */
    var createVault = false
    companion object {
        const val DEFAULT_VALUE=0
    }
    override fun updateTitle() {
        activity?.title = resources.getString(R.string.payment_settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, while the event model below is scoped to the activity, so every
        // fragment of that activity asking with this factory gets the same instance.
        paymentMethodViewModel = ViewModelProvider(this, viewModelFactory).get(CreditCardMethodsLoader::class.java)
        eventSelectionViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(EventSelectionViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(screenName = resources.getString(R.string.payment_settings), dataMap = hashMapOf<String, String>().apply {
            accountType?.let {
                put("profileInfo.accType", it)
            }
        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so the observers are removed when the view is destroyed
        // and a recreated view does not stack duplicates.
        paymentMethodViewModel.mutableResult.observe(viewLifecycleOwner, PaymentSettingsObserver(this))
        eventSelectionViewModel.refreshableEvents.observe(viewLifecycleOwner, Observer {
            paymentMethodViewModel.requestData(forceRefresh = true)
        })
        // The first load is not forced; the refresh event and the retry action both pass
        // forceRefresh = true.
        paymentMethodViewModel.requestData()
        setRetryAction {
            paymentMethodViewModel.requestData(forceRefresh = true)
        }
    }
    fun bindPaymentMethods(paymentMethods: PaymentMethodsDetails?) {
        // With null input nothing is bound and only the loading indicator is hidden; hideLoading
        // runs on every path.
        if (paymentMethods != null) {
            paymentMethods.isPaymentVaultExists?.let {
                createVault = !it
            }
            // The emptiness of this list alone decides between the empty state and the list below.
            val paymentMethodWithoutAmex = paymentMethods.paymentMethodsWithoutAmex
            binding.run {
                if (paymentMethodWithoutAmex.isEmpty()) {
                    showNoPaymentState()
                } else {
                    LinkUtils.disableViews(noPaymentIcon, noPaymentText)
                    savedPaymentHeader.show()
                    // A new adapter is built on each bind, so a refresh replaces the shown list
                    // rather than adding to it.
                    val adapter = paymentMethodWithoutAmex.let { PaymentMethodsAdapter(it) }
                    adapter.updatePaymentMethodListener = ShowBillsDialogAction(this@PaymentSettingsFragment, paymentMethodWithoutAmex)
                    savedPaymentMethodRecyclerview.show()
                    savedPaymentMethodRecyclerview.adapter = adapter
                }
                // Set on every bind, whether or not the list is empty, so the add dialog is
                // reachable from the empty state too.
                addPaymentMethod.clickWithDebounce {
                    showBillsDialog()
                }
            }
        }
        hideLoading()
    }
    fun showNoPaymentState() {
        binding.run {
            LinkUtils.enableViews(noPaymentIcon, noPaymentText)
            LinkUtils.disableViews(savedPaymentMethodRecyclerview, savedPaymentHeader)
        }
    }
    fun showBillsDialog() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.supportFragmentManager?.let {
            val billsDialog = SubscriptionPagerFragment()
            billsDialog.arguments = Bundle().apply {
                // The screen value is fixed; the vault flag is whatever the last bind recorded, or
                // false if no bind has set it.
                putInt("param_bills_screen", 1)
                putBoolean("param_create_vault", createVault)
            }
            billsDialog.show(it, getString(R.string.boost_dialog))
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // Kept in a field because bindPaymentMethods and showNoPaymentState read it; calling them
        // before this runs throws, since the field is lateinit.
        binding = ScrollRecyclerActionBinding.inflate(inflater, parent, attachToParent)
        return binding
    }

    override fun getScreenName(): String {
        return "payment_settings"
    }

}
