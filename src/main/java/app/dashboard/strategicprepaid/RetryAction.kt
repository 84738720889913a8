package app.dashboard.strategicprepaid

class RetryAction(private val observer: RechargeResponseObserver<*>) : () -> Unit {
    override fun invoke() {
        // Fetches the summary again for the same service under the "Services" feature.
        observer.fragment.summaryViewModel.fetch(observer.fragment.service, "Services")
    }
}
