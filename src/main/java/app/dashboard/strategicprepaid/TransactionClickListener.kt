/*
 * A view click listener that passes the transaction's ID to onTransactionIdClick and ignores
 * clicks when that ID is null.
 */
package app.dashboard.strategicprepaid

import android.view.View
import com.symetia.android.myt.services.model.RechargeTransactions

class TransactionClickListener(
    private val transactions: RechargeTransactions,
    private val onTransactionIdClick: (String) -> Unit,
    private val onRechargeIdClick: (String) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        transactions.transactionId?.let {
            onTransactionIdClick(it)
        }
    }
}
