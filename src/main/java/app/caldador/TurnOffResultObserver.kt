/*
 * Reacts to the result of turning off auto recharge on ManageCaldaDorFragment. Success and summary
 * failure each record an access alert and then show a critical dialog that sends the user back.
 * PlainData and all other resources are ignored.
 */
package app.caldador

import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.ManageCaldaDorFragment
import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.R
import app.cms.events.Resource
import app.util.StringUtils

class TurnOffResultObserver<T>(private val fragment: ManageCaldaDorFragment) : Observer<Resource<T>> {

    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.FlaggedData<*> -> {
                // The tracked message fills in the literal word "service", whereas the dialog
                // below shows the formatted service id.
                val message = fragment.getString(R.string.auto_recharge_turn_off_success, "service")
                ManageCaldaDorFragment.trackAccessAlert(fragment, message)
                ManageCaldaDorFragment.showCriticalDialogAndGoBack(fragment, fragment.getString(R.string.auto_recharge_turn_off_success, StringUtils.formatServiceId(fragment.service.serviceId, "")))
            }

            is Resource.FailureSummary<*> -> {
                val message = fragment.getString(R.string.auto_recharge_turn_off_failure)
                ManageCaldaDorFragment.trackAccessAlert(fragment, message)
                ManageCaldaDorFragment.showCriticalDialogAndGoBack(fragment, message)
            }
            else -> Unit
        }
    }
}
