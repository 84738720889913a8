/*
 * Adapts a list of international roaming usage summaries to RecyclerView rows, one row per
 * summary. Each bind first clears the usage rows added earlier, then appends one usage row per
 * data, call or message item and a final remaining-days bar, all tagged so the next bind can find
 * and remove them. Every row's status view shows the last-updated text of the shared prepaid data
 * usage and forwards its refresh tap to onItemClick.
 */
package app.prepaid.strategic.addons

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.util.getServiceLastUpdatedText
import app.image.glide.ViewUtils
import app.ui.binding2.StatusPanelBinding
import app.ui.binding2.UsageDisplayBinding2
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.IRUsageSummary
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.views.LastUpdatedStatusView
import java.util.Locale

/**
 * onItemClick is run by the status-view refresh tap of every row; one callback serves all rows.
 */
class IrRoamingUsageAdapter(private val prepaidDataUsage: StrategicPrepaidDataUsage,
                            private val usageSummaries: List<IRUsageSummary>,
                            val onItemClick: () -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return usageSummaries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The hard cast holds because onCreateViewHolder only returns IrRoamingUsageViewHolder.
        val viewHolder = holder as IrRoamingUsageViewHolder
        val usageSummary = usageSummaries[position]
        val binding = viewHolder.binding

        // With several summaries each row gets a numbered header, position 0 formatting as 1; a
        // single summary gets the plain pack title in upper case, using Locale.ROOT so the result
        // does not depend on the device language.
        val title = if (itemCount > 1) String.format(
            binding.rootView.context.resources.getString(
                R.string.international_roaming_pack_header
            ), position + 1
        ) else binding.rootView.context.getString(R.string.international_roaming_pack).uppercase(
            Locale.ROOT
        )

        binding.titleText.text = title
        // Holders are recycled, so rows appended by a previous bind must go first or they would
        // pile up under the new ones.
        removeUsageRows(binding.innerContainer)

        usageSummary.let {
            it.items.forEach {
                // Items of any other type get no row.
                if(it.type == "DATA" || it.type == "CALL" || it.type == "MESSAGE") {
                    val view = UsageDisplayBinding2.inflate(LayoutInflater.from(binding.rootView.context))
                    val usageItemView = view.secondUsageView
                    usageItemView.setTitle(it.displayName)
                    usageItemView.updateUsage(it.usedAmountDisplay, it.availableAmountDisplay, it.totalAmountDisplay,
                            it.usedAmount, it.totalAmount)
                    view.rootView.setTag(R.id.irUsageLayout, true)
                    binding.innerContainer.addView(view.rootView)
                }
            }
        }

        // The remaining-days bar is always added last, even when no item matched.
        val view = UsageDisplayBinding2.inflate(LayoutInflater.from(binding.rootView.context))
        val usageItemView = view.secondUsageView
        usageItemView.setTitle(usageItemView.context.getString(R.string.dashboard_card_usage_days))

        usageItemView.updateBarUsage(usageSummary.remainingDays,
                usageSummary.planValidityDays)

        view.rootView.setTag(R.id.irUsageLayout, true)
        binding.innerContainer.addView(view.rootView)

        binding.statusView.apply {
            setLastUpdated(prepaidDataUsage.getServiceLastUpdatedText(context), prepaidDataUsage.isLongCacheData())
            onRefreshClick = { onItemClick.invoke() }
            ViewUtils.show(this)
        }
    }

    private fun removeUsageRows(container: ViewGroup) {
        // Walks backwards so removing a child does not shift the indices still to be visited; only
        // children tagged true are removed.
        for (i in container.childCount - 1 downTo 0) {
            if (container.getChildAt(i).getTag(R.id.irUsageLayout) == true) container.removeViewAt(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.ir_roaming_usage_list_item,
            parent, false)
        // Id of the view checked last, reported when it is missing
        var missingId = R.id.irUsageLayout
        val innerContainer = itemView.findViewById<LinearLayout>(R.id.irUsageLayout)
        if (innerContainer != null) {
            missingId = R.id.lastUpdatedStatus
            val lastUpdatedStatusView = itemView.findViewById<LastUpdatedStatusView>(R.id.lastUpdatedStatus)
            if (lastUpdatedStatusView != null) {
                missingId = R.id.usageHeader
                val titleView = itemView.findViewById<TextView>(R.id.usageHeader)
                if (titleView != null) {
                    val irUsageLayoutBinding = StatusPanelBinding(
                        itemView as LinearLayout, innerContainer, lastUpdatedStatusView, titleView)

                    return IrRoamingUsageViewHolder(irUsageLayoutBinding)
                }
            }
        }
        // Reached when any of the three lookups returns null; missingId then names the first view
        // that was missing.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
