/*
 * Pushes each new list of itemised usage entries into the fragment's adapter, replacing its items
 * with a mutable copy and redrawing the whole list.
 */
package app.usage.history

import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidItemisedUsageHistoryFragment
import com.symetia.android.myt.services.model.ItemisedUsageHistory

class ItemisedListObserver(val fragment: StrategicPrepaidItemisedUsageHistoryFragment) : Observer<Any> {
    override fun onChanged(t: Any) {
        val newItems = (t as List<ItemisedUsageHistory>)
        fragment.strategicPrepaidItemisedUsageHistoryAdapter.apply {
            items = newItems.toMutableList()
            notifyDataSetChanged()
        }
    }
}
