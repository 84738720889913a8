package app.devsettings

import android.view.View

/**
 * Buttons of the MSISDN playground: 0 network-id token, 1 customer holdings, 2 MSISDN inspect,
 * 3 clear the MSISDN cache, 4 user names. Results reach the fragment's observers.
 */
class MsisdnPlaygroundClickListener(
    private val type: Int,
    private val fragment: TestMsisdnFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val source = fragment.getInteractionName()
        when (type) {
            0 -> fragment.msisdnRefreshTokenViewModel.requestData(forceRefresh = true)
            1 -> fragment.msisdnCustomerHoldingsViewModel.requestData(source, true)
            2 -> fragment.msisdnInspectViewModel.requestData(source, true)
            3 -> fragment.clearMsisdnCache(fragment.context)
            4 -> fragment.msisdnUserNamesViewModel.requestData(source, true)
        }
    }
}
