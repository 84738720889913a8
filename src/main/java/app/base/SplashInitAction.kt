/*
 * Called as a plain function, it starts the user account and profile fetch, then the data request.
 */
package app.base

import com.dalvevan.mobile.norririx.main.SplashActivity

// Standard Kotlin function type
class SplashInitAction(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        activity.loginViewModel.fetchUserAccountAndProfiles(true, "Splash")
        activity.dataViewModel.requestData()
    }
}
