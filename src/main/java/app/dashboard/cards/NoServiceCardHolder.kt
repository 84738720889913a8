/*
 * Binds the empty-state card. Each bind logs a screen-loaded analytics event under the balance
 * title, then sets the help button to open the support destination and log a Shop action.
 */
package app.dashboard.cards

import android.content.SharedPreferences
import androidx.navigation.fragment.NavHostFragment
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

    override fun bind(dashboardCardVO: DashboardCard, position: Int) {
        super.bind(dashboardCardVO, position)

        // This runs on every bind, so a holder that is bound again logs the screen load again.
        baseFragment.analyticsTracker.trackScreenLoaded(
            screenName = getString2(R.string.balance_title),
            componentName = "Hmm, there's nothing here"
        )

        // The listener is set anew on each bind and replaces the earlier one.
        binding.goToHelpButton.clickWithDebounce {
            NavHostFragment.findNavController(baseFragment).navigateWithAnim(R.id.supportDest)
            baseFragment.analyticsTracker.trackAction(
                screenName = getString2(R.string.balance_title),
                actionName = "Shop"
            )
        }
    }
}
