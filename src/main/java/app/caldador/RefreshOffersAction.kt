package app.caldador

import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.CaldaDorOffersFragment
import com.symetia.android.myt.services.model.CaldaDorOffersResponse

class RefreshOffersAction(
    private val fragment: CaldaDorOffersFragment,
    dataResp: CaldaDorOffersResponse
): Function0<Unit> {
    /**
     * Every invocation refreshes the offers with force set to true.
     */
    override fun invoke() {
        fragment.refreshData(force = true)
    }
}
