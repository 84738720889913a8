/*
 * Drives the test fragment's inspect text from an MSISDN inspection request. The loading bar shows
 * while the request runs. It hides once the phone number or a failure string is written; other
 * states change nothing.
 */
package app.devsettings

import androidx.lifecycle.Observer
import app.cms.events.Resource
import app.image.glide.hide
import app.image.glide.show
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.MsisdnInspectResponse

class MsisdnInspectObserver<T>(private val owner: TestMsisdnFragment) : Observer<T> {
    override fun onChanged(t: T) {
        when (val result = t as Resource<*>) {
            is Resource.Loading -> {
                owner.binding.loadingBar.show()
            }

            is Resource.Data -> {
                owner.binding.loadingBar.hide()
                // A null response sets the text to null, which TextView shows as empty rather than
                // as "null".
                val msisdnInspectResponse = result.value as MsisdnInspectResponse?
                owner.binding.msisdnInspectText.text = msisdnInspectResponse?.phone
            }

            is Resource.FailureSummary -> {
                owner.binding.loadingBar.hide()
                owner.binding.msisdnInspectText.text =
                    owner.getString(R.string.failed)
            }

            else -> {}
        }
    }
}
