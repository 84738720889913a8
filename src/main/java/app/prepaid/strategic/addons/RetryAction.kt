/*
 * A no-argument callback that retries by calling requestAddon on the observer's IR detail
 * fragment.
 */
package app.prepaid.strategic.addons

import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment

class RetryAction(val observer: StrategicPrepaidIRObserver<*>) : Function0<Unit> {
    override fun invoke() {
       observer.fragment.requestAddon()
    }
}
