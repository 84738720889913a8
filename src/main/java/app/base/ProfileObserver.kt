package app.base

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.cms.events.Resource
import app.core.util.handleUserProfileFailure
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.symetia.android.myt.services.model.CustomerProfile

/**
 * Observes the profile load; data updates the account manager's cached profile, and failures go to
 * the shared profile error handling.
 */
class ProfileObserver<T>(private val activity: MainActivity) : Observer<T> {

    override fun onChanged(t: T) {
        when (t) {
            is Resource.FlaggedData<*> -> {
                (t.value as CustomerProfile?)?.run {
                    // If accountAndProfiles is null, the safe call leaves it null and the profile
                    // is not stored.
                    activity.userAccountManager.accountAndProfiles =
                        activity.userAccountManager.accountAndProfiles?.copyAccountAndProfiles(
                            profile = this
                        )
                }
            }

            is Resource.FailureSummary<*> -> {
                // Throws if navHostFragment is missing or is not a NavHostFragment.
                val navHostFragment: NavHostFragment =
                    activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
                navHostFragment.handleUserProfileFailure(
                    t.failure,
                    ProfileErrorDialogAction(
                        this
                    )
                )
            }
        }
    }
}
