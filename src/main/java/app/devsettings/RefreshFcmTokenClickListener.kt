/*
 * Refreshes the Firebase token on click. The button is disabled, the current instance ID is
 * deleted on an IO coroutine, and a new instance ID is requested. A successful request puts the
 * new token in the header, and both success and failure re-enable the button.
 */
package app.devsettings

import android.view.View
import java.io.IOException
import app.ui.binding2.ScrollViewSettingsBinding
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RefreshFcmTokenClickListener(val binding: ScrollViewSettingsBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val scope = CoroutineScope(Dispatchers.IO)
        // The button stays disabled until the instance ID task completes, so clicks cannot start
        // overlapping refreshes.
        binding.sixthButton.isEnabled = false
        scope.launch {
            try {
                with(FirebaseInstanceId.getInstance()) {
                    // A failed delete throws IOException, which is caught so the request below
                    // still runs.
                    deleteInstanceId()
                }
            } catch (e: IOException) {
                // The current token is still fetched below.
            }
            with(FirebaseInstanceId.getInstance()) {
                instanceId.addOnSuccessListener {
                    binding.headerText.text = it.token
                    binding.sixthButton.isEnabled = true
                }.addOnFailureListener {
                    binding.sixthButton.isEnabled = true
                }
            }
        }
    }
}
