/*
 * A retry callback that repeats the ADDON recharge request through the observer's fragment.
 */
package app.prepaid.strategic.addons

class ReloadLambda(private val observer: RechargeResultObserver) : () -> Unit {
    override fun invoke() {
        observer.fragment.serviceSummaryDataHelper.requestPrepaidRecharge("ADDON")
    }
}
