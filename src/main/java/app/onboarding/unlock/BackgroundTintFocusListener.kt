/*
 * On every focus change, gained or lost, sets the fragment's right icon background tint to the
 * given list; hasFocus is not read.
 */
package app.onboarding.unlock

import android.content.res.ColorStateList
import android.view.View
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.dalvevan.mobile.norririx.onboarding.UnlockNorriRixFragment

class BackgroundTintFocusListener(
  private val tintList: ColorStateList,
  activity: FullScreenActivity,
  private val fragment: UnlockNorriRixFragment
) :
  View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    fragment.binding.rightIcon.backgroundTintList = tintList
  }
}
