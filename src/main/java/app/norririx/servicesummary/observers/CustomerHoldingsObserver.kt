package app.norririx.servicesummary.observers

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.symetia.android.myt.services.model.CustomerHoldings

/**
 * Hands the refreshed customer holdings to the summary. The tag tells the account query (0) from
 * the MSISDN holdings search (1); both results are applied the same way.
 */
class CustomerHoldingsObserver<T>(
    private val tag: Int,
    private val fragment: ServiceSummaryStrategicPrepaidFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val holdings = ((t as? Resource.Data<*>)?.value as? CustomerHoldings)?.customerHoldings ?: return
        fragment.applyRefreshedData(holdings)
    }
}
