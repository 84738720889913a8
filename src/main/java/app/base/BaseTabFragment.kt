/*
 * Base for fragments that show a tab strip over a pager of child fragments. createBinding inflates
 * the shared tabbed layout and keeps its binding, and onViewCreated then reads that binding. It
 * fills an adapter made by the subclass with fragments from the subclass, links the tabs to the
 * pager and registers this fragment as the tab listener. It also gives each tab an accessibility
 * description. CMS text updates are passed down to the child fragments, and selectTab moves the
 * pager to a given tab.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.cache.cms.CmsTextMap
import app.ui.binding2.TabbedPagerBinding
import com.dalvevan.mobile.norririx.R
import com.google.android.material.tabs.TabLayout
import com.symetia.android.myt.views.LockableViewPager
import com.symetia.android.myt.services.model.Event

abstract class BaseTabFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Set in createBinding; reading it before the view is inflated throws.
     */
    lateinit var baseTabBinding: TabbedPagerBinding

    open fun handleEvent(event: Event<*>) {}

    /**
     * Children get the same map after this fragment has handled it; children that are not
     * BaseFragment are skipped.
     */
    override fun updateCmsContent(cmsContentReader: CmsTextMap) {
        super.updateCmsContent(cmsContentReader)
        childFragmentManager.fragments.forEach {
            if (it is BaseFragment)
                (it as BaseFragment).updateCmsContent(cmsContentReader)
        }
    }

    /**
     * Without smooth, only the pager moves, and setupWithViewPager keeps the tab selection
     * following it; with smooth, the strip's indicator is first set to the index with zero offset.
     */
    fun selectTab(index: Int, smooth: Boolean) {
        if (smooth)
            baseTabBinding.baseTabLayout.setScrollPosition(index, 0f, true, true)
        baseTabBinding.baseTabPager.currentItem = index
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        baseTabBinding = TabbedPagerBinding.inflate(inflater, container, attachToRoot)
        return baseTabBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the adapter before setupWithViewPager lets the tabs be created at once, so
        // getTabAt below finds them.
        val adapter = createTabAdapter().apply {
            fragmentList = getTabFragments()
        }
        baseTabBinding.baseTabPager.adapter = adapter
        baseTabBinding.baseTabLayout.setupWithViewPager(baseTabBinding.baseTabPager)

        baseTabBinding.baseTabLayout.addOnTabSelectedListener(this)
        val lastIndex = adapter.count
        if (lastIndex >= 0) {
            repeat(lastIndex + 1) { index ->
                baseTabBinding.baseTabLayout.getTabAt(index)?.apply {
                    // Example: with 3 pages, the second tab's description is formatted from its
                    // current description, 2 and 3.
                    setContentDescription(String.format(getString(R.string.tab_content_description),
                        contentDescription.toString(),
                        index + 1, adapter.count))
                }
            }
        }
    }

    abstract fun getTabFragments(): List<BaseFragment>
    abstract fun createTabAdapter(): FragmentListAdapter

    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
