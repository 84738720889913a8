package app.billing.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.core.util.open
import app.ui.binding2.ScrollFrameBinding
import app.util.GsonHolder
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.bills.AddPaymentMethodFragment
import com.dalvevan.mobile.norririx.bills.BillsPagerItem
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.services.model.bills.PaymentMethods

/**
 * Modal that hosts a stack of SubscriptionDialogBaseFragment pages in dialogFragmentContainer. The
 * first page is chosen from the "param_bills_screen" argument.
 */
class SubscriptionPagerFragment : ModalBaseFragment() {

    private lateinit var binding: ScrollFrameBinding
    private var settingsTitleRes = R.string.payment_settings
    private lateinit var billsEventViewModel: BillsPagerViewModel
    var billsScreen: Int = 1

    override fun onModalReset() {
        if (isDismissBlocked()) {
            return
        }
    }

    /**
     * The current page gets the back press first. If it ignores it and more than one page is
     * stacked, the top page is popped and true is returned. With a single page the result is
     * false, so the modal may close.
     */
    override fun isDismissBlocked(): Boolean {
        val handled = getDialogFragment().handleBackPressed(false)
        if (!handled) {
            val childFragmentManager = childFragmentManager
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStack()
                // Runs the pop now, so that updateBackButton reads the page that is now on top
                // rather than the one being removed.
                childFragmentManager.executePendingTransactions()
                updateBackButton()
                return true
            }
        }
        return handled
    }

    fun getDialogFragment(): SubscriptionDialogBaseFragment {
        // The cast throws if the container holds no fragment, so callers assume a page has already
        // been opened.
        return childFragmentManager.findFragmentById(R.id.dialogFragmentContainer) as SubscriptionDialogBaseFragment
    }

    fun updateBackButton() {
        // The back button shows only when more than one page is stacked and the top page allows
        // it.
        setContentVisible(childFragmentManager.backStackEntryCount > 1 && getDialogFragment().shouldShowBackButton())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps settingsTitleRes and billsScreen across configuration
        // changes. The restore branch below relies on that.
        retainInstance = true
        billsEventViewModel = ViewModelProvider(this, viewModelFactory).get(BillsPagerViewModel::class.java)
        billsEventViewModel.billsPagerItems.observe(this, Observer {
            if (it?.handleBack == true) {
                setContentVisible(it.showBackButton)
            }
        })
    }

    override fun onDestroy() {
        billsEventViewModel.billsPagerItems.value = (BillsPagerItem())
        billsEventViewModel.billsPagerItems.removeObservers(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the child fragment manager brings back its own pages, so only the title and
        // back button are applied again.
        if (savedInstanceState != null) {
            showTitleRes(settingsTitleRes)
            updateBackButton()
        } else {
            // Falls back to screen 1 when the argument or the whole bundle is missing.
            billsScreen = arguments?.getInt("param_bills_screen", 1) ?: 1
            // The screen type passed in the arguments decides the first page shown
            val dialogFragment: SubscriptionDialogBaseFragment? = when (billsScreen) {
                1, 3 -> {
                    // This is null only when there are no arguments. In that case the child page
                    // gets no arguments at all.
                    val createVault = arguments?.getBoolean(PARAM_CREATE_VAULT)
                    AddPaymentMethodFragment().apply {
                        if (createVault != null) {
                            arguments = bundleOf(PARAM_CREATE_VAULT to createVault)
                        }
                    }
                }
                4 -> SavedPaymentMethodsFragment()
                5 -> {
                    val paymentMethodJson = arguments?.getString("param_subscription_args")
                    // Gson returns null for a null JSON string, so the page may receive a null
                    // "paymentMethodArgs".
                    val paymentMethodArgs = GsonHolder.gson.fromJson(paymentMethodJson, PaymentMethods::class.java)
                    val bundle =
                        bundleOf(
                            "paymentMethodArgs" to
                                paymentMethodArgs
                        )

                    ManagePaymentMethodFragment().apply {
                        arguments = bundle
                    }
                }
                else -> null
            }
            dialogFragment?.let {
                settingsTitleRes = it.getSettingsTitleRes()
                showTitleRes(settingsTitleRes)
                // The first page is added when the back stack is empty, so it is not put on the
                // back stack itself.
                it.open(containerId = R.id.dialogFragmentContainer,
                    fragmentManager = childFragmentManager,
                    shouldAnimate = childFragmentManager.backStackEntryCount != 0)
            }
            updateBackButton()
        }

        // The close icon passes isFromUser = true to the page. If the page does not consume it,
        // the whole modal is dismissed.
        fullBinding!!.endImage.setOnClickListener {
            val handled = getDialogFragment().handleBackPressed(true)
            if (!handled) {
                dismissDialog()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_subscription_base_pager, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        // Fails fast with the resource name if the layout lacks the container.
        val dialogFragmentContainer = view.findViewById<FrameLayout>(R.id.dialogFragmentContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dialogFragmentContainer))

        binding = ScrollFrameBinding(view as ScrollView,
            dialogFragmentContainer)
        return binding
    }

    override fun getInteractionName(): String {
        return "subscription_page_pager"
    }

    companion object {
        const val PARAM_CREATE_VAULT = "param_create_vault"
    }
}
