/*
 * Reacts to the cache-cleared flag, asking the fragment to refresh its load-more state whenever
 * true arrives.
 */
package app.usage.history

import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidItemisedUsageHistoryFragment

class CacheClearObserver(val fragment: StrategicPrepaidItemisedUsageHistoryFragment) : Observer<Any> {
    override fun onChanged(t: Any) {
        if (t as Boolean) {
            fragment.updateLoadMoreState()
        }
    }
}
