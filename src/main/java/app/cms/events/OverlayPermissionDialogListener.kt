/*
 * Dialog listener whose secondary action opens the system overlay-permission settings screen for
 * this app's package.
 */
package app.cms.events

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.symetia.designsystem.util.Dialogs

class OverlayPermissionDialogListener(private val activity: Activity) : Dialogs.DialogListener {
    override fun onPreferredAction() {
        // No need to handle the preferred action in this case
    }

    override fun onSecondaryAction() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${activity.packageName}")
        )
        // Request code 4 identifies this result when it returns to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 4)
    }
}
