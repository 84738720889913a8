/*
 * Keeps a recharge history row's binding, using its root as the item view.
 */
package app.dashboard.strategicprepaid

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RechargeHistoryItemBinding

class TransactionViewHolder(val binding: RechargeHistoryItemBinding) : RecyclerView.ViewHolder(
    binding.root
)
