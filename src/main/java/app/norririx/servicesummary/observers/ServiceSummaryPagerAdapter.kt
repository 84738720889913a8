/*
 * Supplies titles and fragments for a two-kind tab pager over the inherited `fragmentList`.
 */
package app.norririx.servicesummary.observers

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.base.FragmentListAdapter
import com.dalvevan.mobile.norririx.R

class ServiceSummaryPagerAdapter(
    fragmentManager: FragmentManager,
    private val appContext: Context
) : FragmentListAdapter(fragmentManager) {
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        // Only position 0 gets the service summary title; every other position gets the add-on
        // title.
        0 -> appContext.getString(R.string.service_summary_tab)
        else -> appContext.getString(R.string.addon_tab)
    }

    /**
     * A position outside `fragmentList` throws an index exception.
     */
    override fun getItem(position: Int) = fragmentList[position]
}
