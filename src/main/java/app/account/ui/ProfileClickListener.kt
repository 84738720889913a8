/*
 * Opens the profile fragment's sign-out dialog on a click, whichever view was clicked.
 */
package app.account.ui

import android.view.View
import com.dalvevan.mobile.norririx.profile.ProfileFragment

class ProfileClickListener(signOutAction: String, private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.showSignOutDialog()
    }
}
