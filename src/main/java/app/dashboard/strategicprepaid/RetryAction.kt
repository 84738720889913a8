/*
 * Repeats the card's recharge request for its service, labelled "Services".
 */
package app.dashboard.strategicprepaid

class RetryAction(private val observer: RechargeResponseObserver<*>) : () -> Unit {
    override fun invoke() {
        observer.fragment.summaryViewModel.requestRecharge(observer.fragment.service, "Services")
    }
}
