/*
 * Adapts the fragment's refresh into a no-argument function, always passing false.
 */
package app.dashboard.cards

import com.dalvevan.mobile.norririx.serviceplan.ServicesFragment

class ServicesRefreshAction(private val fragment: ServicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshServices(false)
    }
}
