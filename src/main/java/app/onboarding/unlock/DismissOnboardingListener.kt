/*
 * Click listener that sets GUIDED_ONBOARDING_FIRST_LAUNCH to true, then finishes the activity;
 * apply updates the in-memory value at once and writes it to disk in the background.
 */
package app.onboarding.unlock

import android.content.res.ColorStateList
import android.view.View
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.dalvevan.mobile.norririx.onboarding.UnlockNorriRixFragment

class DismissOnboardingListener(
  tintList: ColorStateList,
  private val activity: FullScreenActivity,
  private val fragment: UnlockNorriRixFragment
) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    val editor = fragment.preferences.edit()
    editor.putBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", true)
    editor.apply()
    activity.finish()
  }
}
