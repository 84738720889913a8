/*
 * A no-argument action that passes the transaction's recharge ID to onRechargeIdClick and does
 * nothing when that ID is null.
 */
package app.dashboard.strategicprepaid

import com.symetia.android.myt.services.model.RechargeTransactions

class RechargeIdAction(
    private val transactions: RechargeTransactions,
    private val onTransactionIdClick: (String) -> Unit,
    private val onRechargeIdClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        transactions.rechargeId?.let {
            onRechargeIdClick(it)
        }
    }
}
