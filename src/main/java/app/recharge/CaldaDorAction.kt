/*
 * Starts the auto-recharge flow from a RechargeFragment. Only an account owner goes on, and the
 * fragment's caldaDorServices decide between a selection sheet and recharging a single service
 * directly. Anyone else is sent to the insufficient-authority message.
 */
package app.recharge

import android.os.Bundle
import app.recharge.RechargeServicesBottomSheet.Companion.ARG_RECHARGE_SERVICES_LIST
import app.recharge.RechargeServicesBottomSheet.Companion.IS_AUTO_RECHARGE
import com.dalvevan.mobile.norririx.recharge.RechargeFragment

class CaldaDorAction(private val rechargeFragment: RechargeFragment) :
    () -> Unit {
    override fun invoke() {
        with(rechargeFragment) {
            // A null accountAndProfiles counts as not the owner, because the check needs an
            // explicit true.
            if (userAccountManager.accountAndProfiles?.isAccountOwner == true) {
                val services = caldaDorServices
                if (services.size > 1) {
                    // The sheet is stored on the fragment, where RechargeObserver later dismisses
                    // it. IS_AUTO_RECHARGE true makes it use RechargeServicesAdapter.
                    rechargeFragment.servicesBottomSheet = RechargeServicesBottomSheet().apply {
                        arguments = Bundle().apply {
                            putParcelableArrayList(ARG_RECHARGE_SERVICES_LIST, services)
                            putBoolean(IS_AUTO_RECHARGE, true)
                        }
                        onServiceSelected = rechargeFragment::handleServiceRecharge
                    }
                    rechargeFragment.servicesBottomSheet?.show(
                        rechargeFragment.childFragmentManager,
                        "auto_recharge_services_bottom_sheet"
                    )
                } else {
                    // first() throws on an empty list, so this branch relies on exactly one
                    // service.
                    val selectedService = services.first()
                    rechargeFragment.handleServiceRecharge(selectedService)
                }
            } else {
                navigateToMessage("insufficient_authority")
            }
        }
    }
}
