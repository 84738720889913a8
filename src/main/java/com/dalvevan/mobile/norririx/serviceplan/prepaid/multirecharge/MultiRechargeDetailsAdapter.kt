/*
 * Feeds a RecyclerView with one header row followed by one card per active prepaid recharge.
 * onCreateViewHolder inflates either the header layout or the item layout by hand, looks up every
 * required child view, and wraps them in binding objects. onBindViewHolder fills only
 * RechargeViewHolder cards, shifting the position by one to skip the header, so the header is
 * never bound with data. Each card rebuilds its usage rows from scratch on every bind: one row per
 * limited bucket, then a remaining-days row. The last-updated text, the cached flag and the
 * fragment are shared by every card and passed on to the breakdown dialog action.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.multirecharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.prepaid.recharge.PrepaidItemViewHolder
import app.prepaid.recharge.RechargeViewHolder
import app.prepaid.recharge.ShowRechargeDialog
import app.ui.binding2.LastUpdatedBinding
import app.ui.binding2.LinearTextBinding
import app.ui.binding2.StrategicUsageRowBinding
import app.image.glide.clickWithDebounce
import app.image.glide.show
import app.image.glide.setVisibility

import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.PrepaidActiveRecharges
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.views.LastUpdatedStatusView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class MultiRechargeDetailsAdapter(
    private val activeRecharges: List<PrepaidActiveRecharges>,
    private val lastUpdatedText: String,
    private val cached: Boolean,
    private val fragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class RechargeViewType {
        HEADER,
        ITEM_VIEW
    }

    /**
     * The extra slot is the header, so an empty recharge list still yields one item: the header
     * alone.
     */
    override fun getItemCount(): Int {
        return activeRecharges.size + 1
    }

    /**
     * View types are enum ordinals, and onCreateViewHolder compares against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) RechargeViewType.HEADER.ordinal
        else RechargeViewType.ITEM_VIEW.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RechargeViewHolder)?.apply {
            // The header holder fails the cast above and never gets here, so position 1 maps to
            // index 0.
            val recharge = activeRecharges[position - 1]
            // The first card, at position 1, hides its divider. Cards at position 2 and beyond
            // show it.
            val shouldShowDivider = position > 1
            binding.rechargeTitle.text = recharge.rechargeName
            // A null expiry leaves an empty date, so the expiry string is still shown, just with a
            // blank value.
            val expiryDate = recharge.rechargeExpiry?.let { expiry ->
                try {
                    // The locale is fixed to English whatever the device locale is.
                    SimpleDateFormat(DateFormat.SERVICES_DAY_MONTH_YEAR.it, Locale.ENGLISH).format(expiry)
                } catch (e: ParseException) {
                    ""
                }
            } ?: ""
            binding.rechargeExpireDate.text =
                binding.root.resources.getString(R.string.recharge_expires, expiryDate)
            binding.lastUpdated.setLastUpdated(lastUpdatedText, cached)
            // Recycled holders still hold the rows of their previous recharge. Without clearing,
            // rows would pile up on every rebind.
            binding.usagesLayout.removeAllViews()
            // One usage row per limited bucket
            recharge.rechargeDetails.filter { !it.isUnlimitedBucket }.forEach { item ->
                val usageBinding =
                    StrategicUsageRowBinding.inflate(LayoutInflater.from(binding.root.context), null, false)
                usageBinding.strategicUsageView.setTitle(item.displayName)
                usageBinding.strategicUsageView.updateUsage(
                    item.usedAmountDisplay,
                    item.availableAmountDisplay,
                    item.totalAmountDisplay,
                    item.usedAmount,
                    item.totalAmount
                )
                // Rows are freshly inflated on each bind, so when inclusions is null the button
                // simply keeps its layout-default visibility.
                item.inclusions?.let { inclusions ->
                    usageBinding.includedCountriesButton.show()
                    usageBinding.includedCountriesButton.text =
                        usageBinding.root.context.getString(R.string.breakdown, item.displayName)
                    // The debounced click runs ShowRechargeDialog with this row, its bucket, the
                    // card binding, this holder, and the card's shared state, including the
                    // divider flag.
                    usageBinding.includedCountriesButton.clickWithDebounce(
                        action = ShowRechargeDialog(
                            inclusions,
                            usageBinding,
                            item,
                            binding,
                            this,
                            recharge,
                            lastUpdatedText,
                            cached,
                            shouldShowDivider
                        )
                    )
                }
                // Rows are added in bucket order, so the usage rows follow the order of
                // rechargeDetails minus the unlimited buckets.
                binding.usagesLayout.addView(usageBinding.root)
            }
            // Remaining days row
            val daysBinding =
                StrategicUsageRowBinding.inflate(LayoutInflater.from(binding.root.context), null, false)
            // The days row is always appended last, even when the recharge has no limited buckets.
            daysBinding.strategicUsageView.setTitle(
                daysBinding.root.context.getString(R.string.dashboard_card_usage_days)
            )
            // Draws a bar of remainingDays against planValidityDays, for example 10 of 30 days.
            daysBinding.strategicUsageView.updateBarUsage(recharge.remainingDays, recharge.planValidityDays)
            daysBinding.root.show()
            binding.usagesLayout.addView(daysBinding.root)
            binding.rechargeDividerView.setVisibility(shouldShowDivider)
        }
    }

    /**
     * Any view type other than the header ordinal gets an item card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RechargeViewType.HEADER.ordinal) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_multi_recharge_details_header, parent, false)
            // Each lookup throws with the resource name, so a layout missing an ID fails when the
            // holder is created rather than later at bind time.
            val rechargeDesc = view.findViewById<TextView>(R.id.rechargeDesc)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rechargeDesc)}")
            val rechargeHeader = view.findViewById<TextView>(R.id.rechargeHeader)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rechargeHeader)}")
            // The header layout root must be a LinearLayout, or this cast throws.
            return PrepaidItemViewHolder(
                LinearTextBinding(view as LinearLayout, rechargeDesc, rechargeHeader)
            )
        }
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_multi_recharge_details_item, parent, false)
        val lastUpdated = view.findViewById<LastUpdatedStatusView>(R.id.lastUpdated)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lastUpdated)}")
        val rechargeDividerView = view.findViewById<View>(R.id.rechargeDividerView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rechargeDividerView)}")
        val rechargeExpireDate = view.findViewById<TextView>(R.id.rechargeExpireDate)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rechargeExpireDate)}")
        val rechargeTitle = view.findViewById<TextView>(R.id.rechargeTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rechargeTitle)}")
        val usagesLayout = view.findViewById<LinearLayout>(R.id.usagesLayout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.usagesLayout)}")
        // The item root must also be a LinearLayout. The fragment is handed to the holder along
        // with the binding.
        return RechargeViewHolder(
            LastUpdatedBinding(
                view as LinearLayout,
                lastUpdated,
                rechargeDividerView,
                rechargeExpireDate,
                rechargeTitle,
                usagesLayout
            ), fragment
        )
    }
}
