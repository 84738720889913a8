/*
 * Binds each prepaid usage history period to a title and subtitle row, with the period label as
 * the title and a summary of the adapter's usageType as the subtitle. The click callback receives
 * the item and whether no matching summary existed.
 */
package app.usage.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleSubtitleStackBinding
import app.image.glide.clickWithDebounce
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.PrepaidUsageHistory
import com.symetia.android.myt.services.model.UsageType

class UsageHistoryAdapter(
    val usageType: UsageType,
    var usageHistory: List<PrepaidUsageHistory>,
    val itemClickListener: (PrepaidUsageHistory, Boolean) -> Unit
) : RecyclerView.Adapter<UsageHistoryAdapter.ItemViewHolder>() {

    override fun getItemCount() = usageHistory.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(usageHistory[position])

    private fun ItemViewHolder.bind(item: PrepaidUsageHistory) {
        var noData = false
        binding.root.apply {
            binding.secondItem.title = item.label
            // Only the first summary whose type equals usageType.name is used; with no match, or a
            // null historySummary, the subtitle falls back to the no-record text and noData
            // becomes true.
            val subTitle = item.historySummary?.find { it.type == usageType.name }?.let { summary ->
                when (usageType) {
                    // A call summary with a null count shows the no-record text but leaves noData
                    // false, unlike a missing summary.
                    UsageType.CALL -> summary.totalCallCount?.let {
                        StringBuilder(resources.getQuantityString(R.plurals.call_usage_display, it.toInt(), it.toInt()))
                            .append(context.getString(R.string.total_duration, summary.totalUsageDisplay))
                            .toString()
                    } ?: resources.getString(R.string.no_record)
                    // For messages, totalUsageDisplay is turned into an Int that both picks the
                    // plural form and fills in the count.
                    UsageType.MESSAGE ->
                        resources.getQuantityString(R.plurals.text_usage_display, summary.totalUsageDisplay.toInt(), summary.totalUsageDisplay.toInt())
                    else -> summary.totalUsageDisplay
                }
            } ?: run {
                noData = true
                resources.getString(R.string.no_record)
            }
            binding.secondItem.subTitle = subTitle
            // The listener is set again on every bind, so a recycled row reports its current item.
            clickWithDebounce { itemClickListener(item, noData) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        TitleSubtitleStackBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.strategic_prepaid_usage_history_aggregation_item, parent, false))
    )

    inner class ItemViewHolder(val binding: TitleSubtitleStackBinding) : RecyclerView.ViewHolder(binding.root)
}
