/*
 * Serves as the dismiss action for ActivateSimPagerFragment: it closes the dialog first, then
 * records a cancel action under the SIM activation title.
 */
package app.zalvilia

import com.dalvevan.mobile.norririx.R

class CancelActivationAction(private val fragment: ActivateSimPagerFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissDialog()
        fragment.omnitureHelper.trackAction(
            screenName = fragment.getString(R.string.sim_activation_title),
            action = fragment.getString(R.string.cancel)
        )
    }
}
