/*
 * Hosts the SIM-activation flow in a modal and picks its first screen. On first creation,
 * onViewCreated filters the passed services down to those the user may activate. It then shows
 * ActivateSimFragment for a single match or MobileServiceListFragment otherwise, both through
 * showFragment into the child fragment manager. Back handling runs through isDismissBlocked, which
 * pops one child level while more than one entry is stacked. updateBackVisibility keeps content
 * visibility in step with that stack depth.
 */
package app.zalvilia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.core.util.open
import app.dashboard.cards.ServiceLookup
import app.ui.binding2.FrameLayoutContainerBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.services.model.Service

class ActivateSimPagerFragment : ModalBaseFragment() {

    private lateinit var binding: FrameLayoutContainerBinding
    private lateinit var mobileServiceList: Array<Service>

    override fun isDismissible(): Boolean {
        return true
    }

    override fun onModalReset() {
        // The result is ignored; a reset only pops one child level when there is one to pop.
        isDismissBlocked()
    }

    /**
     * Returns true after popping, so the modal stays open on the previous child. With one entry or
     * none it returns false and lets dismissal go ahead.
     */
    override fun isDismissBlocked(): Boolean {
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            // Runs the pop at once so backStackEntryCount is already reduced when
            // updateBackVisibility reads it.
            childFragmentManager.executePendingTransactions()
            updateBackVisibility()
            return true
        }
        return false
    }

    fun showFragment(fragment: BaseFragment) {
        fragment.open(
            R.id.fragmentContainer,
            childFragmentManager,
            childFragmentManager.backStackEntryCount != 0
        )
        updateBackVisibility()
    }

    private fun updateBackVisibility() {
        // True only for more than one entry: list then SIM screen gives 2, so true; a lone screen
        // gives false.
        setContentVisible(childFragmentManager.backStackEntryCount > 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments are null, mobileServiceList stays unset and the filter below throws
        // UninitializedPropertyAccessException. A missing array gives an empty list.
        arguments?.let {
            mobileServiceList = it.getParcelableArray("param_mobile_service_list")?.map { parcelable ->
                parcelable as Service
            }?.toTypedArray() ?: emptyArray()
        }

        // On restore, only visibility is recomputed from the existing child stack; dismissAction
        // is assigned only on this first-creation path.
        if (savedInstanceState == null) {
            // A service is kept only if it is not PENDING, is strategic prepaid mobile, and its
            // customer account's role is ACCOUNT_OWNER or FULL_AUTHORITY. No matching account
            // gives a null role, which drops the service.
            val activatableServices = mobileServiceList.filter { service ->
                if ("PENDING" == service.status) return@filter false
                val customerId = ServiceLookup.findCustomerIdByServiceId(
                    userAccountManager.getCustomerHoldings(),
                    service.serviceId
                )
                if (!service.isStrategicPrepaidMobile()) return@filter false
                val role =
                    userAccountManager.accountAndProfiles?.customerAccounts?.find {
                        it.customerAccountId == customerId
                    }?.role
                return@filter role == "ACCOUNT_OWNER" ||
                        role == "FULL_AUTHORITY"
            }

            // Exactly one match skips the list; zero or several go to the list, so an empty result
            // shows an empty list. For example, [PENDING, prepaid with owner role, prepaid with no
            // account] leaves one service, which opens ActivateSimFragment directly.
            val fragment = if (activatableServices.size == 1) {
                val foundMobileService = activatableServices.first()
                ActivateSimFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("param_service", foundMobileService)
                    }
                }
            } else {
                MobileServiceListFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArray("param_mobile_service_list", activatableServices.toTypedArray())
                    }
                }
            }

            showFragment(fragment)

            dismissAction = CancelActivationAction(this@ActivateSimPagerFragment)
        } else {
            updateBackVisibility()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {
        binding = FrameLayoutContainerBinding.inflate(inflater, container, attachToRoot)
        return binding
    }

    override fun getInteractionName(): String {
        return "user_account_pager"
    }
}
