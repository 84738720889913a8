/*
 * Binds the unlimited usage card from strategicPrepaidSummaryUnlimitedVo, showing its title and
 * expiry date. When the VO has a zoneName, it also wires the included-countries button to
 * IncludedCountriesClickHandler.
 */
package app.service.summary.card

import app.base.BaseFragment
import app.dashboard.holders.ViewModelHolder
import app.factory.repository.dispatch.ServiceSummaryVO
import app.image.glide.ViewUtils
import app.ui.binding2.ActionTextBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.util.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class UnlimitedUsageViewHolder(
    fragment: BaseFragment,
    private val binding: ActionTextBinding,
) : ViewModelHolder(fragment, binding.root) {
    override fun bind(summary: ServiceSummaryVO) {
        val unlimitedUsageVo = summary.strategicPrepaidSummaryUnlimitedVo
        // If there is no unlimited VO, the card keeps whatever the previous bind set.
        unlimitedUsageVo?.run {
            binding.unlimitedTitle.text = title
            binding.dateTextView.text = context.resources.getString(
                R.string.expires, date?.let { expiry ->
                    try {
                        SimpleDateFormat(
                            DateFormat.SERVICES_DAY_MONTH_YEAR.it, Locale.ENGLISH
                        ).format(expiry)
                    } catch (e: ParseException) {
                        ""
                    }
                } ?: ""
            )
            // Inside this block, this@run is the zoneName string, and it is passed to the handler
            // as its addonType.
            zoneName?.run {
                ViewUtils.show(binding.includedCountriesButton)
                // A debounced listener is used so that quick repeated taps do not trigger
                // navigation more than once.
                ViewUtils.setDebouncedClickListener(
                    binding.includedCountriesButton,
                    action = IncludedCountriesClickHandler(
                        this@run,
                        binding,
                        unlimitedUsageVo,
                        this@UnlimitedUsageViewHolder
                    )
                )
            }
        }
    }
}
