/*
 * Shows itemised usage records in a RecyclerView, one row per record. onCreateViewHolder inflates
 * a single layout and gathers its child views into a binding that ItemViewHolder keeps.
 * onBindViewHolder fills each row from the record: a title chosen by usage category, the time, the
 * date or a today label, the duration and an optional charge. Holders are recycled, so each bind
 * first undoes any view changes an earlier row may have left behind. The items list is read at
 * bind time, so replacing or changing it affects the rows bound after that.
 */
package app.usage.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.ViewUtils
import app.ui.binding2.ConstraintLayoutTextGridBinding
import app.ui.click.LinkUtils
import app.util.DateUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.ItemisedUsageHistory
import com.symetia.android.myt.services.util.DateFormat
import java.util.Calendar

class ItemisedUsageHistoryAdapter(historyList: MutableList<ItemisedUsageHistory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows; its size is the row count and its positions map one to one onto
     * adapter positions.
     */
    var items: MutableList<ItemisedUsageHistory> = historyList

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val itemHolder = holder as ItemViewHolder
        val binding = itemHolder.binding
        val history = items.get(position)

        //Title
        binding.itemDuration.visibility = View.VISIBLE
        // The duration and bullet are made visible again on every bind, because a recycled holder
        // may still have them hidden from an earlier SMS or MMS row.
        binding.bullet.visibility = View.VISIBLE
        // Each check is a substring match and the first one that matches wins, so a category
        // containing both "VID" and "VO" gets the video title. Any category that matches none of
        // the checks gets the voice title.
        binding.itemTitle.text = when {
            history.usageCategory.contains("VID") -> {
                binding.root.resources.getString(R.string.video, history.calledPartyNumber)
            }
            history.usageCategory.contains("VO") -> {
                binding.root.resources.getString(R.string.voice, history.calledPartyNumber)
            }
            history.usageCategory.contains("SMS") -> {
                ViewUtils.hideViews(binding.itemDuration, binding.bullet)
                binding.root.resources.getString(
                    R.string.sms, history.calledPartyNumber,
                    if (history.ratedQuantity > 1) binding.root.resources.getString(
                        R.string.message_quantity, history.ratedQuantity
                    ) else ""
                )
            }
            history.usageCategory.contains("MMS") -> {
                ViewUtils.hideViews(binding.itemDuration, binding.bullet)
                binding.root.resources.getString(R.string.mms, history.calledPartyNumber)
            }
            // Domestic shared data rows use a fixed title with no party number, and they keep the
            // duration and bullet visible.
            history.usageCategory.contains("DOM") -> {
                binding.root.resources.getString(R.string.dashboard_card_shared_usage_data)
            }
            else -> {
                binding.root.resources.getString(R.string.voice, history.calledPartyNumber)
            }
        }

        //Subtitle
        val time = DateUtils.formatDate(history.eventDateAndTime, DateFormat.TIME_12_FORMAT, false)
            .lowercase()
        // The time is formatted in 12-hour form and lowercased before it goes into the "at"
        // string.
        binding.itemTime.text = binding.root.resources.getString(R.string.at, time)

        // The event is today when day, month and year all match the current date
        val today = Calendar.getInstance()
        val specifiedDate = Calendar.getInstance()
        specifiedDate.time = history.eventDateAndTime
        val isToday = today.get(Calendar.DAY_OF_MONTH) == specifiedDate.get(Calendar.DAY_OF_MONTH) &&
                today.get(Calendar.MONTH) == specifiedDate.get(Calendar.MONTH) &&
                today.get(Calendar.YEAR) == specifiedDate.get(Calendar.YEAR)

        // Same-day events show the today label. Any other date is shown as day and month only,
        // without a year.
        binding.itemDate.text = if (isToday) {
            binding.root.resources.getString(R.string.today)
        } else {
            DateUtils.formatDate(history.eventDateAndTime, DateFormat.DAY_MONTH, false)

        }
        binding.itemDuration.text = history.ratedDisplay

        //Optional
        binding.itemAmount.text = null
        // The amount text is cleared just above, so a recycled row never keeps an earlier charge.
        // When chargeAmount is null, the text stays empty.
        history.chargeAmount?.let {
            LinkUtils.enableViews(binding.itemAmount)
            binding.itemAmount.text = it
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.prepaid_usage_history_itemised_view, parent, false)
        // Id of the child view currently looked up, reported if it is missing
        var missingId = R.id.bottomTextBarrier
        // Each child view is looked up in turn. missingId is updated before each lookup, so if a
        // lookup returns null, missingId holds the id of the first view that was not found.
        val barrier = view.findViewById<Barrier>(R.id.bottomTextBarrier)
        if (barrier != null) {
            missingId = R.id.bullet
            val bullet = view.findViewById<TextView>(R.id.bullet)
            if (bullet != null) {
                missingId = R.id.divider
                val divider = view.findViewById<View>(R.id.divider)
                if (divider != null) {
                    missingId = R.id.itemAmount
                    val itemAmount = view.findViewById<TextView>(R.id.itemAmount)
                    if (itemAmount != null) {
                        missingId = R.id.itemDate
                        val itemDate = view.findViewById<TextView>(R.id.itemDate)
                        if (itemDate != null) {
                            missingId = R.id.itemDuration
                            val itemDuration = view.findViewById<TextView>(R.id.itemDuration)
                            if (itemDuration != null) {
                                missingId = R.id.itemTime
                                val itemTime = view.findViewById<TextView>(R.id.itemTime)
                                if (itemTime != null) {
                                    missingId = R.id.itemTitle
                                    val itemTitle = view.findViewById<TextView>(R.id.itemTitle)
                                    if (itemTitle != null) {
                                        // The root view must be a ConstraintLayout, or this cast
                                        // throws.
                                        return ItemViewHolder(
                                            ConstraintLayoutTextGridBinding(
                                                view as ConstraintLayout, barrier, bullet, divider, itemAmount,
                                                itemDate, itemDuration, itemTime, itemTitle
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The error names the missing view by its resource name rather than its numeric id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    inner class ItemViewHolder(val binding: ConstraintLayoutTextGridBinding) :
        RecyclerView.ViewHolder(binding.root)
}
