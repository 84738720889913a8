/*
 * Shows the saved payment methods inside a SubscriptionPagerFragment and opens
 * AddPaymentMethodFragment from its button. createBinding inflates the layout and stores the
 * binding, and onCreate obtains the CreditCardMethodsLoader. onViewCreated then observes that
 * loader and asks it for data, with a forced refresh as the retry action. Results reach
 * bindPaymentMethods or hidePaymentMethods, and both of them end the loading state. Because
 * binding and paymentMethodViewModel are lateinit, createBinding and onCreate must run before
 * onViewCreated.
 */
package app.billing.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.image.glide.hide
import app.image.glide.clickWithDebounce
import app.image.glide.show
import app.core.util.open
import app.paymentsettings.ui.CreditCardMethodsLoader
import app.paymentsettings.ui.PaymentMethodsAdapter
import app.ui.binding2.ScrollRecyclerActionBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.bills.AddPaymentMethodFragment
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.designsystem.buttons.ActionButton

class SavedPaymentMethodsFragment : SubscriptionDialogBaseFragment()
{
    lateinit var binding: ScrollRecyclerActionBinding
    lateinit var paymentMethodViewModel: CreditCardMethodsLoader

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding
    {
        // The layout is inflated unattached so that its views can be looked up first. When
        // attachToParent is true it is added by hand, and container must then be non-null or the
        // !! throws.
        val layout = inflater.inflate(
            R.layout.fragment_subscription_payment_method_layout,
            container,
            false
        )
        if (attachToParent)
        {
            container!!.addView(layout)
        }

        // Every view of the layout is required
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))

        val addPaymentMethod =
            layout.findViewById<ActionButton>(R.id.addPaymentMethod) ?: missing(R.id.addPaymentMethod)
        val noPaymentIcon =
            layout.findViewById<ImageView>(R.id.noPaymentIcon) ?: missing(R.id.noPaymentIcon)
        val noPaymentText =
            layout.findViewById<TextView>(R.id.noPaymentText) ?: missing(R.id.noPaymentText)
        val savedPaymentHeader =
            layout.findViewById<TextView>(R.id.savedPaymentHeader) ?: missing(R.id.savedPaymentHeader)
        val savedPaymentMethodRecyclerview =
            layout.findViewById<RecyclerView>(R.id.savedPaymentMethodRecyclerview)
                ?: missing(R.id.savedPaymentMethodRecyclerview)

        // The layout root must be a ScrollView or this cast throws.
        binding = ScrollRecyclerActionBinding(
            layout as ScrollView,
            addPaymentMethod,
            noPaymentIcon,
            noPaymentText,
            savedPaymentHeader,
            savedPaymentMethodRecyclerview
        )
        return binding
    }

    override fun getScreenName(): String = "subscription_payment_method"

    override fun getSettingsTitleRes() = R.string.manage_automatic_recharge

    //region Lifecycle Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through viewModelFactory, so later lookups with the same owner
        // return the same loader instance.
        paymentMethodViewModel = ViewModelProvider(this, viewModelFactory).get(
            CreditCardMethodsLoader::class.java)

    }

    override fun onResume()
    {
        super.onResume()
        // Logged on every resume, not only on the first display.
        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.manage_automatic_recharge),
            componentName = getString(R.string.select_a_payment_method)
        )
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view registers a new one here. The first request does not force a refresh.
        paymentMethodViewModel.mutableResult.observe(viewLifecycleOwner, PaymentMethodsObserver(this))
        paymentMethodViewModel.requestData(forceRefresh = false)
        binding.addPaymentMethod.clickWithDebounce {
            val paymentFragmentManager = AddPaymentMethodFragment()
            // This fragment must be hosted in a SubscriptionPagerFragment, or the cast throws
            // when the button is clicked.
            with(parentFragment as SubscriptionPagerFragment) {
                // Inside with, childFragmentManager resolves to the parent's manager, not this
                // fragment's, so the new fragment goes into the parent's dialogFragmentContainer.
                val dm: FragmentManager =
                    childFragmentManager
                // True once the parent's manager already holds back-stack entries; it is passed to
                // open together with the container id.
                val hasBackStack =
                    childFragmentManager.backStackEntryCount != 0
                paymentFragmentManager.open(
                    R.id.dialogFragmentContainer, dm, hasBackStack
                )
                updateBackButton()
            }
        }
        // The retry action forces a refresh, unlike the first request made above.
        setRetryAction { paymentMethodViewModel.requestData(forceRefresh = true) }
    }

    fun bindPaymentMethods(savedPaymentMethodsDetails: PaymentMethodsDetails?)
    {
        // A null result neither shows nor hides the list; it only ends loading.
        savedPaymentMethodsDetails?.let {
            val filteredList = it.paymentMethodsWithoutAmex

            // Emptiness is checked before filterCreditCards runs, so a list that filters down to
            // nothing still gets an adapter with zero rows rather than being hidden.
            if (filteredList.isNotEmpty())
            {
                val filteredCreditCards = paymentMethodViewModel.filterCreditCards(filteredList)
                // A new adapter replaces the old one on each result. Its listener is set before
                // the adapter reaches the RecyclerView, so no row is bound without one.
                val adapter = PaymentMethodsAdapter(filteredCreditCards)
                adapter.paymentMethodListener = PaymentMethodSelectedHandler(this)
                binding.savedPaymentMethodRecyclerview.adapter = adapter
                binding.savedPaymentMethodRecyclerview.show()
            } else
            {
                hidePaymentMethods()
            }
        }
        hideLoading()
    }

    /**
     * Hides only the list; the no-payment icon and text are not touched here.
     */
    fun hidePaymentMethods()
    {
        binding.savedPaymentMethodRecyclerview.hide()
        hideLoading()
    }

}
