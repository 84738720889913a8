/*
 * Renders the prepaid bundle list of a service summary card into a container, one block per bundle
 * group. bind first clears rows from an earlier bind. For each group it adds a heading, then for
 * each item a name and an expiry-or-availability line with its balance and cap, then an optional
 * total and a divider. It ends with a purchase button. formatValue turns each plan value into
 * display text, using trimZeros for the numbers.
 */
package app.service.summary.card

import android.view.View
import android.widget.FrameLayout
import app.base.BaseFragment
import app.factory.repository.dispatch.ServiceSummaryVO
import app.dashboard.holders.ViewModelHolder
import app.image.glide.TitleValueVerticalView
import app.image.glide.TitleWithValueHorizontalView
import app.ui.binding2.LinearLayoutDoubleBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.PrepaidPlanTypeUnitValue
import com.symetia.android.myt.services.util.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

class PrepaidBundlesHolder(
    fragment: BaseFragment,
    val binding: LinearLayoutDoubleBinding
) : ViewModelHolder(fragment, binding.root) {

    /**
     * These pixel sizes are read once, when the holder is built. They are null when the fragment
     * has no context, and every padding step below is then skipped.
     */
    val spacingPx =
        fragment.context?.resources?.getDimensionPixelSize(R.dimen.spacing1x)
    val halfSpacingPx =
        fragment.context?.resources?.getDimensionPixelSize(R.dimen.spacing1nHalf)

    override fun bind(serviceSummaryVO: ServiceSummaryVO) {
        // With no prepaid usage summary nothing is touched, so rows from an earlier bind stay on
        // screen.
        val prepaidSummaryUsageVo = serviceSummaryVO.prepaidSummaryUsageVo ?: return
        val prepaidDataUsage = prepaidSummaryUsageVo.prepaidDataUsage

        binding.secondaryContainer.apply {
            // Keeps the first child and drops the rest, so a repeat bind doesn't stack duplicate
            // rows; with 5 children, 4 views from index 1 are removed.
            if (childCount > 1) {
                removeViews(1, childCount - 1)
            }

            // When data usage is null no group rows are added, but the purchase button below is
            // still appended.
            prepaidDataUsage?.let { data ->
                data.prepaidSummary.plan.getBundleGroups().forEachIndexed { groupIndex, group ->
                    val title = group.title

                    val bundleTitleView = TitleValueVerticalView(this@PrepaidBundlesHolder.context).apply {
                        setTitleText(title, true)
                        setTitleTextStyle(R.style.HeadingD)
                        spacingPx?.let {
                            binding.valueContainer.setPadding(
                                binding.valueTextView.paddingLeft,
                                binding.valueTextView.paddingTop,
                                binding.valueTextView.paddingRight,
                                it
                            )
                        }
                    }
                    binding.secondaryContainer.addView(bundleTitleView)

                    group.items.forEach { groupItem ->
                        val bundleNameView =
                            TitleValueVerticalView(this@PrepaidBundlesHolder.context).apply {
                                setValue(groupItem.name)
                                setValueTextStyle(R.style.PrepaidBundlePlanName)
                                spacingPx?.let {
                                    binding.valueTextView.setPadding(
                                        binding.valueTextView.paddingLeft,
                                        it,
                                        binding.valueTextView.paddingRight,
                                        it
                                    )
                                }
                            }
                        binding.secondaryContainer.addView(bundleNameView)

                        val titleWithValueHorizontalView =
                            TitleWithValueHorizontalView(this@PrepaidBundlesHolder.context).apply {
                                // Holds the expires text only when the item has an expiry date;
                                // otherwise it stays null and the title falls back below.
                                val expiryDate =
                                    groupItem.expiryDate?.let { date ->
                                        val formattedDate = try {
                                            SimpleDateFormat(
                                                DateFormat.SERVICES_DAY_MONTH_YEAR.it,
                                                Locale.ENGLISH
                                            )
                                                .format(date)
                                        } catch (e: ParseException) {
                                            ""
                                        }
                                        resources.getString(R.string.expires, formattedDate)
                                    }
                                // The title uses the expires text first, then the item's own
                                // availability text, then the generic availability string.
                                if (expiryDate != null) {
                                    this.title = expiryDate
                                } else {
                                    val availability = groupItem.availability
                                    if (availability != null) {
                                        this.title = availability
                                    } else {
                                        this.title = context.resources.getString(R.string.availability)
                                    }
                                }
                                setTitleTextStyle(R.style.PrepaidBundlePlanItemValue)
                                spacingPx?.let {
                                    setTitlePadding(bottom = it)
                                }

                                // The value text and its style are set here only when the item has
                                // a balance.
                                groupItem.balance?.let {
                                    setValueTextStyle(R.style.PrepaidBundlePlanItemValue)
                                    value = formatValue(it)
                                }

                                groupItem.cap?.let {
                                    // strip the "remaining" text before appending the cap
                                    val removedBalance = value.replace(
                                        resources.getString(R.string.remove_remaining), "", true
                                    )

                                    value = removedBalance
                                    // The cap also goes through formatValue, so it keeps the
                                    // remaining wrapping, while the balance part has had that
                                    // string removed ignoring case.
                                    value = value + "/ " + formatValue(it)
                                }
                                spacingPx?.let {
                                    setValuePadding(bottom = it)
                                }
                            }

                        binding.secondaryContainer.addView(titleWithValueHorizontalView)
                    }

                    // The total row is added only when the group has a total, with top padding on
                    // both title and value to set it apart from the items.
                    group.total?.let {
                        // Add Total
                        val totalView = TitleWithValueHorizontalView(this@PrepaidBundlesHolder.context).apply {
                            setTitleTextStyle(R.style.PrepaidBundlePlanTotal)
                            this.title = context.resources.getString(R.string.total)
                            value = formatValue(it)
                            setValueTextStyle(R.style.PrepaidBundlePlanTotal)
                            spacingPx?.let {
                                setTitlePadding(
                                    top = it
                                )
                            }
                            spacingPx?.let {
                                setValuePadding(
                                    top = it
                                )
                            }
                        }
                        binding.secondaryContainer.addView(totalView)
                    }

                    // Comparing the index with the group count finds the last group, whose divider
                    // gets extra room below.
                    val isLastGroup = groupIndex == data.prepaidSummary.plan.getBundleGroups().size - 1
                    val divider = (View.inflate(this@PrepaidBundlesHolder.context, R.layout.view_bundle_items_divider, null)
                            as FrameLayout
                            ).apply {
                            // With halfSpacingPx of 8, inner dividers get 8 above and below, and
                            // the last one gets 8 above and 16 below; a null size leaves the
                            // inflated padding as it is.
                            halfSpacingPx?.let { dp ->
                                if (!isLastGroup) {
                                    setPadding(0, dp, 0, dp)
                                } else {
                                    setPadding(0, dp, 0, dp * 2)
                                }
                            }
                        }

                    binding.secondaryContainer.addView(divider)
                }
            }

            // The purchase button is appended after all groups on every bind, and its click
            // listener is given this holder.
            val button =
                View.inflate(this@PrepaidBundlesHolder.context, R.layout.view_bundle_purchase_plus_pack_button, null).apply{
                    setOnClickListener(
                            PrepaidBundleClickListener(
                                this@PrepaidBundlesHolder
                            )
                        )
                    }
            binding.secondaryContainer.addView(button)
        }
    }

    /**
     * Formats a plan value as display text wrapped in the remaining string; a null value returns
     * an empty string without that wrapping.
     */
    fun formatValue(value: PrepaidPlanTypeUnitValue): String{
        if( value.getValue() == null ){
            return ""
        }
        val valueButAsDouble = value.getValue()!!.toDouble()
        // Money gets a dollar sign and two decimals (5 becomes $5.00). Data puts the unit right
        // after the number (1.5 and GB give 1.5GB). Time adds a space and lowercases the unit in
        // the default locale. Anything else adds a space and the unit as given.
        var formattedValue = when{
            value.isMoney() -> "$" + ("%.2f".format(valueButAsDouble))
            value.isData() -> trimZeros(valueButAsDouble.toString()) + value.getUnit()
            value.isTime() -> trimZeros(valueButAsDouble.toString()) + " " + value.getUnit()!!.lowercase(
                Locale.getDefault()
            )
            else -> trimZeros(valueButAsDouble.toString()) + " " + value.getUnit()
        }

        // plural time units
        if (valueButAsDouble > 1 && value.isTime()) {
            // Only values above 1 get the s, so 1 and 0.5 stay singular while 3 with unit Day
            // becomes 3 days.
            formattedValue = formattedValue + "s"
        }

        // Every non-null value, including totals and caps, ends up inside the remaining string
        // here.
        return context.resources.getString(
            R.string.remaining, formattedValue
        )
    }

    /**
     * Drops trailing zeros and then a dangling dot, so 2.50 becomes 2.5 and 3.0 becomes 3.
     */
    private fun trimZeros(text: String): String {
        var theString = text
        // Text without a dot is returned unchanged, which keeps a whole number such as 10 from
        // losing its zero.
        if (theString.isNotEmpty() && theString.contains(".")) {
            theString = Pattern.compile("0*$").matcher(theString).replaceAll("")
            theString = Pattern.compile("\\.$").matcher(theString).replaceAll("")
        }
        return theString
    }
}
