/*
 * Opens the SIM activation pager as a dialog in the support fragment's child manager. It passes
 * the fragment's services as a parcelable array copied at the moment of the click.
 */
package app.form

import android.os.Bundle
import app.zalvilia.ActivateSimPagerFragment
import com.dalvevan.mobile.norririx.support.SupportFragment

class ActivateSimAction(private val fragment: SupportFragment) : () -> Unit {
    override fun invoke() {
        val services = fragment.services.toTypedArray()
        val activatePage = ActivateSimPagerFragment().apply {
            arguments = Bundle().apply {
                putParcelableArray("param_mobile_service_list", services)
            }
        }
        activatePage.show(fragment.childFragmentManager, "activate_sim_page")
    }
}
