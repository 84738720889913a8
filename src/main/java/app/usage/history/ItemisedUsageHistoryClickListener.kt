/*
 * Handles clicks on the view it is set on by asking the usage history fragment to load its next
 * page.
 */
package app.usage.history

import android.view.View
import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidItemisedUsageHistoryFragment

class ItemisedUsageHistoryClickListener(val fragment: StrategicPrepaidItemisedUsageHistoryFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.loadNextPage()
    }
}
