/*
 * Shows the change-password options bottom sheet from the sign-in details screen. The sheet is
 * wired to the fragment's option handler so that the user's choice goes back to it.
 */
package app.account.ui

import android.view.View
import com.dalvevan.mobile.norririx.profile.ChangePasswordOptionFragment
import com.dalvevan.mobile.norririx.profile.SignInDetailsFragment

class ChangePasswordClickListener(private val fragment: SignInDetailsFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing is shown when the fragment has no activity.
        fragment.activity?.supportFragmentManager?.let {
            ChangePasswordOptionFragment().apply {
                optionSelectedListener = fragment.optionResultHandler
            }.show(it, "change_password_bottom_sheet")
        }
    }
}
