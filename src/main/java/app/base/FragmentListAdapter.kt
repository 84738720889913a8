/*
 * Pager adapter base whose page count is the size of fragmentList; only the current page is
 * resumed.
 */
package app.base

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class FragmentListAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Must be set before getCount is called, because reading it unset throws.
     */
    lateinit var fragmentList: List<out BaseFragment>

    override fun getCount(): Int {
        return fragmentList.size
    }


}
