/*
 * A no-argument callback that, when invoked, runs the adapter's onItemClick.
 */
package app.prepaid.strategic.addons

import com.symetia.android.myt.services.model.IRUsageSummary

class RefreshAction(val owner: IrRoamingUsageAdapter, position: Int, item: IRUsageSummary) : Function0<Unit> {
    override fun invoke() {
        owner.onItemClick.invoke()
    }
}
