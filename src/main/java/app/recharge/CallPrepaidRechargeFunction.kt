/*
 * Callable that asks the fragment's prepaidRechargeViewModel to recharge the given service,
 * passing the label "Recharge".
 */
package app.recharge

import com.dalvevan.mobile.norririx.recharge.RechargeFragment
import com.symetia.android.myt.services.model.Service

class CallPrepaidRechargeFunction(private val fragment: RechargeFragment) :
    (Service) -> Unit {
    override fun invoke(service: Service) {
        with(fragment) {
            prepaidRechargeViewModel.requestRecharge(service, "Recharge")
        }
    }
}
