package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker

/**
 * Services a hosting activity offers; the factory and current fragment may be null.
 */
interface ScreenHost {

    fun showMessage(stringResId: String, duration: Int)

    fun getViewModelFactory(): ViewModelProvider.Factory?

    fun navigateTo(route: String)

    fun refresh()

    fun getCurrentFragment(): Fragment?

    fun getScreenState():AnalyticsTracker?
}
