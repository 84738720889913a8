package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker

/**
 * Services a hosting activity offers; the current fragment may be null.
 */
interface ScreenHost {

    fun showMessage(url: String, messageId: Int)

    val viewModelFactory: ViewModelProvider.Factory

    fun navigateTo(url: String)

    fun refresh()

    val currentFragment: Fragment?

    val omnitureHelper: AnalyticsTracker
}
