/*
 * Opens the FAQ page that matches a support tile type in the browser and records it as an exit
 * link. Only SERVICE_FAQ and REFURBISHED_FAQ are handled.
 */
package app.form

import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.support.SupportFragment

class SupportTileClickHandler(private val fragment: SupportFragment) : (String) -> Unit {

    override fun invoke(supportTileType: String) {
        when (supportTileType) {
            "SERVICE_FAQ" -> {
                // The URL must be set before the tile is clicked, or the non-null assertion
                // throws.
                LinkUtils.openLinkInBrowser(fragment.requireContext(), fragment.serviceFaqUrl!!)
                fragment.trackExitLink("Service FAQs", fragment.serviceFaqUrl ?: "")
            }
            "REFURBISHED_FAQ" -> {
                LinkUtils.openLinkInBrowser(fragment.requireContext(), fragment.refurbishedFaqUrl!!)
                fragment.trackExitLink("Refurbished FAQs", fragment.refurbishedFaqUrl ?: "")
            }
        }
    }
}
