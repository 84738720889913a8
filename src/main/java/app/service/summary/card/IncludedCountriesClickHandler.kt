/*
 * Click action for the unlimited card's included-countries button; it opens the included-countries
 * add-ons screen from the holder's fragment.
 */
package app.service.summary.card

import androidx.navigation.fragment.findNavController
import app.client.mobile.core.services.summary.StrategicPrepaidSummaryUnlimitedVo
import app.prepaid.strategic.addons.IncludedCountriesAddonsFragmentArgs
import app.ui.binding2.ActionTextBinding
import com.dalvevan.mobile.norririx.R

class IncludedCountriesClickHandler(
    private val addonType: String,
    private val binding: ActionTextBinding,
    private val unlimitedVo: StrategicPrepaidSummaryUnlimitedVo,
    private val holder: UnlimitedUsageViewHolder,
) : () -> Unit {
    override fun invoke() {
        // The destination receives the add-on type and the unlimited VO's cmsKey as arguments, and
        // is opened without navigation options.
        holder.fragment.findNavController()
            .navigate(
                R.id.includedCountriesAddonsDest,
                IncludedCountriesAddonsFragmentArgs(addonType, unlimitedVo.cmsKey).toBundle(),
                null
            )
    }
}
