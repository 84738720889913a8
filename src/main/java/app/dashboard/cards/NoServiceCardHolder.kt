package app.dashboard.cards

import android.content.SharedPreferences
import app.base.BaseFragment
import app.core.util.navigateWithAnim
import app.image.glide.clickWithDebounce
import app.ui.binding2.ConstraintLayoutActionBinding
import com.dalvevan.mobile.norririx.R

class NoServiceCardHolder(
    private val binding: ConstraintLayoutActionBinding,
    baseFragment: BaseFragment,
    preference: SharedPreferences
) : ServiceCardViewHolder(binding.root, baseFragment) {

    /**
     * Screen-load analytics fire on every bind, so rebinding a holder reports the screen again.
     */
    override fun bind(dashboardCardVO: DashboardCard, position: Int) {
        super.bind(dashboardCardVO, position)

        fragment.analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.balance_title),
            componentName = "Hmm, there's nothing here"
        )

        // The listener is debounced so rapid taps do not repeat navigation and tracking.
        // Navigation happens before the action is tracked.
        binding.goToHelpButton.clickWithDebounce {
            i0.p.e0.a.g(fragment).navigateWithAnim(R.id.supportDest)
            fragment.analyticsTracker.trackAction(
                screenName = getString(R.string.balance_title),
                actionName = "Shop"
            )
        }
    }
}
