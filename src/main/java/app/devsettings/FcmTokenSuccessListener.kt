/*
 * Writes the token from a successful Firebase instance ID lookup into the header text. The generic
 * result is cast to InstanceIdResult, so any other result type throws ClassCastException.
 */
package app.devsettings

import app.ui.binding2.ScrollViewSettingsBinding
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult

class FcmTokenSuccessListener<TResult>(val binding: ScrollViewSettingsBinding) :
    OnSuccessListener<TResult> {
    override fun onSuccess(it: TResult) {
        with(it as InstanceIdResult) {
            binding.headerText.text = token
        }
    }

}
