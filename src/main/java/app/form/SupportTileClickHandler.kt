package app.form

import com.dalvevan.mobile.norririx.support.SupportFragment

/**
 * Maps a support tile type to its FAQ page. Unknown types are ignored, so nothing opens and
 * nothing is tracked.
 */
class SupportTileClickHandler(private val fragment: SupportFragment) : (String) -> Unit {

    override fun invoke(supportTileType: String) {
        when (supportTileType) {
            "SERVICE_FAQ" -> {
                fragment.navigateTo(fragment.serviceFaqsUrl)
                fragment.trackExitLink("Service FAQs", fragment.serviceFaqsUrl)
            }
            "REFURBISHED_FAQ" -> {
                fragment.navigateTo(fragment.refurbishedFaqsUrl)
                fragment.trackExitLink("Refurbished FAQs", fragment.refurbishedFaqsUrl)
            }
        }
    }
}
