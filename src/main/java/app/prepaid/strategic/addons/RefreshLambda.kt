/*
 * A callback that reloads the fragment's add-ons, passing true to loadAddOns.
 */
package app.prepaid.strategic.addons

class RefreshLambda(private val fragment: StrategicPrepaidAddOnsFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadAddOns(true)
    }
}
