/*
 * Shows a modal breakdown of one prepaid recharge package. newInstance stores the names, the date,
 * the inclusions and a promotion flag in the arguments bundle. onViewCreated reads them back to
 * fill the header, the title and the date. It then builds one title/value row per inclusion item,
 * followed by a divider and a total remaining row. createBinding supplies the binding that
 * onViewCreated writes to.
 */
package app.prepaid.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.image.glide.TitleWithValueHorizontalView
import app.ui.binding2.TextPanelBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.services.model.PrepaidInclusions

class PrepaidBreakdownFragment : ModalBaseFragment() {

    /**
     * This returns a fixed interaction name for this modal.
     */
    override fun getInteractionName() = "recharge_details_model"

    /**
     * This is assigned in createBinding. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TextPanelBinding

    /**
     * Updates based on the selected package breakdown
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the view is left exactly as inflated.
        arguments?.let {
            // A missing name falls back to an empty string, so the header still formats.
            val packageName = it.getString("prepaidBreakdownName", "")
            binding.rechargeHeader.text = getString(R.string.breakdown, packageName)
            val isPromotionData = it.getBoolean("isPromotionData")
            if (isPromotionData) {
                binding.rechargeTitle.text = getString(R.string.promotion_inclusions, packageName)
            } else {
                // Without a stored recharge name, getString returns null here, and that null goes
                // into the format.
                binding.rechargeTitle.text = getString(R.string.data_inclusions, it.getString("prepaidRechargeName"), packageName)
            }
            binding.rechargeExpireDate.text = it.getString("prepaidRechargeDate")
            // Without parcelled inclusions, the method returns after setting the header, the title
            // and the date, so no rows, divider or total are added.
            var prepaidInclusions = it.getParcelable<PrepaidInclusions>("prepaidInclusions") ?: return
            // Clearing first means a recreated view does not stack a second set of rows on earlier
            // ones.
            binding.usagesLayout.removeAllViews()
            for (item in prepaidInclusions.items) {
                val row = TitleWithValueHorizontalView(requireContext()).apply {
                    setTitleTextStyle(R.style.HeadingD)
                    setValueTextStyle(R.style.FinePrint)
                    title = item.displayName
                    // The value formats available and then total display amounts into
                    // data_left_format.
                    value = getString(R.string.data_left_format, item.availableAmountDisplay,
                            item.totalAmountDisplay)
                    // Bottom padding separates each item row. The total row below gets top padding
                    // instead.
                    setValuePadding(bottom = resources.getDimensionPixelSize(R.dimen.spacing3x))
                    // Each row is focusable, so it can take focus on its own, for example during
                    // accessibility navigation.
                    isFocusable = true

                }
                binding.usagesLayout.addView(row)
            }

            // The divider and total are added even when the item list is empty.
            val divider = View.inflate(context, R.layout.view_bundle_items_divider, null) as FrameLayout
            binding.usagesLayout.addView(divider)

            val total = TitleWithValueHorizontalView(requireContext()).apply {
                setTitleTextStyle(R.style.HeadingD)
                setValueTextStyle(R.style.FinePrint)
                title = getString(R.string.total_remaining)
                // The total is shown as given by the inclusions, not summed from the rows.
                value = prepaidInclusions.totalRemaining
                setValuePadding(top = resources.getDimensionPixelSize(R.dimen.spacing3x))
                isFocusable = true
            }
            binding.usagesLayout.addView(total)
        }
    }

    /**
     * Create the content view binding
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        binding = TextPanelBinding.inflate(inflater, container, attachToRoot)
        return binding
    }

    companion object Factory {
        /**
         * Creates the breakdown dialog with its arguments
         * @param breakdownName The name of the selected breakdown
         * @param rechargeName The name of the recharge
         * @param rechargeDate The date of the recharge as a String to display.
         * @param inclusions The inclusions listed in the breakdown
         * @param isPromotionData True to show the promotion inclusions title, otherwise the data inclusions title.
         * @return The PrepaidBreakdownFragment
         */
        fun newInstance(
                breakdownName: String,
                rechargeName: String,
                rechargeDate: String,
                inclusions: PrepaidInclusions,
                isPromotionData: Boolean = false
        ): PrepaidBreakdownFragment = PrepaidBreakdownFragment().apply {
            // Both apply blocks act on the same Bundle, so all five keys end up in one arguments
            // bundle.
            arguments = Bundle().apply {
                    putString("prepaidBreakdownName", breakdownName)
                    putString("prepaidRechargeName", rechargeName)
            }.apply {
                        putString("prepaidRechargeDate", rechargeDate)
                        putParcelable("prepaidInclusions", inclusions)
                        // The keys here must match the ones onViewCreated reads.
                        putBoolean("isPromotionData", isPromotionData)
            }
        }
    }
}
