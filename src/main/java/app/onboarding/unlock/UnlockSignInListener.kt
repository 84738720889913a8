/*
 * Sign-in click handler: stores GUIDED_ONBOARDING_FIRST_LAUNCH as true, logs an exitLink action
 * pointing at the login manager's OAuth URL, then sets result code 2003 and finishes the host
 * activity.
 */
package app.onboarding.unlock

import android.view.View
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.onboarding.UnlockNorriRixFragment

class UnlockSignInListener(private val fragment: UnlockNorriRixFragment) : View.OnClickListener {
  override fun onClick(view: View?) {
    val editor = fragment.preferences.edit()
    editor.putBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", true)
    editor.apply()

    fragment.analyticsTracker.trackAction(
      actionType = "exitLink",
      screenName = "Unlock the new sample app",
      actionName = fragment.getString(R.string.unlock_new_my_boost_sign_in_now),
      dataMap = hashMapOf("pageInfo.destinationURL" to fragment.viewModel.loginManager.oauthUrl)
    )
    // If the fragment has no activity, the result and finish are skipped, but the preference and
    // analytics event are still written.
    fragment.activity?.let {
      it.setResult(2003)
      it.finish()
    }
  }
}
