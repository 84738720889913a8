/*
 * Handles the net-ID token request for the test fragment. On success it asks NetworkUtil to unbind
 * the process from its network, shows the token, and stores account details built from the
 * response in the user account manager. On failure it shows a critical error dialog and writes a
 * failure text. While loading, only the loading bar changes.
 */
package app.devsettings

import androidx.lifecycle.Observer
import app.cms.events.Resource
import app.image.glide.hide
import app.image.glide.show
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.MsisdnUserAccountDetails
import com.symetia.android.myt.services.model.NetIdTokenResponse
import com.symetia.android.myt.services.util.NetworkUtil
import com.symetia.designsystem.util.Dialogs

class NetIdTokenObserver<T>(private val owner: TestMsisdnFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val result = t as Resource<*>
        val binding = owner.binding
        when (result) {
            is Resource.Loading -> binding.loadingBar.show()
            is Resource.Data -> {
                binding.loadingBar.hide()
                val context = owner.requireContext()
                // Unbinding happens before the null check, so it runs even when the response is
                // null.
                NetworkUtil.unbindProcessFromNetwork(context)
                val netIdTokenResponse = result.value as NetIdTokenResponse?
                if (netIdTokenResponse != null) {
                    binding.msisdnTokenText.text = netIdTokenResponse.netToken
                    val udp = MsisdnUserAccountDetails(netIdTokenResponse)
                    owner.userAccountManager.msisdnDetails = udp
                }
            }

            is Resource.FailureSummary -> {
                binding.loadingBar.hide()
                val genericErrorTitle = owner.getString(R.string.generic_error_title)
                val dialog =
                    Dialogs.createCriticalDialog(
                        genericErrorTitle,
                        owner.getString(R.string.please_try_again)
                    )
                val fragmentManager = owner.requireActivity().supportFragmentManager
                // requireActivity throws if the fragment is detached. The "Dialogs" tag identifies
                // the dialog in the activity's fragment manager.
                dialog.show(fragmentManager, "Dialogs")
                binding.msisdnTokenText.text = owner.getString(R.string.failed)
            }

            else -> {}
        }
    }
}
