/*
 * Runs when the sign-out dialog closes, for any reason. It clears the saved "sign_out_dialog" flag
 * and then posts a DISMISSED event with Unit as its payload to the manage-account view model.
 */
package app.account.ui

import android.content.DialogInterface
import androidx.core.content.edit
import com.dalvevan.mobile.norririx.profile.ManageAccountEventType

class SignOutDialogDismissListener(private val owner: ProfileFragmentHolder) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // The edit call applies the change when the block ends, so the flag is false before the
        // event is posted.
        owner.fragment.sharedPreferences.edit {
            putBoolean("sign_out_dialog", false)
        }
        owner.fragment.manageAccountEventViewModel.postEvent(ManageAccountEventType.DISMISSED,
            Unit
        )
    }
}
