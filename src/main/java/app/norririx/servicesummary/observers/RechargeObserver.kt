/*
 * Handles a prepaid recharge resource by opening the returned tokenised URL. MSISDN services open
 * it directly in a custom tab. Other services hand it to an SSO flow controller tagged with the
 * recharge launch code. A failure offers a retry dialog that requests the recharge again through
 * the data helper.
 */
package app.norririx.servicesummary.observers

import app.core.util.loadCustomTab
import androidx.lifecycle.Observer
import app.cms.events.ActionDialogListener
import app.cms.events.Resource
import app.sso.ui.SsoFlowController
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.symetia.android.myt.services.model.PrepaidRechargeResponse
import com.symetia.designsystem.util.Dialogs

class RechargeObserver<T>(private val fragment: ServiceSummaryStrategicPrepaidFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val resource = t as Resource<*>?
        if (resource is Resource.Loading<*>) {
            fragment.showLoading()
        } else if (resource is Resource.FlaggedData<*>) {
            // A missing response only hides the loading indicator, with no message.
            val response = resource.value as PrepaidRechargeResponse?
            if (response != null) {
                if (fragment.service.isMsisdnService) {
                    fragment.loadCustomTab(
                        fragment.userAccountManager,
                        fragment.preferences,
                        fragment.propertyUtil,
                        response.tokenisedURL,
                        ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code
                    )
                    // Loading is hidden only after the custom tab launch has been requested.
                    fragment.hideLoading()
                } else {
                    val ssoFlowController = SsoFlowController(
                        fragment,
                        response.tokenisedURL,
                        "ServiceSummary"
                    )
                    // The launch code must be set before `initSsoViewModel` so the SSO flow
                    // carries it.
                    ssoFlowController.launchCode = ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code
                    ssoFlowController.initSsoViewModel()
                }
            } else fragment.hideLoading()
        } else if (resource is Resource.FailureSummary<*>) {
            val userActionText = fragment.getString(R.string.retry)
            // A critical decision dialog whose primary action is retry and whose secondary action
            // is dismiss.
            val dialog = Dialogs.Companion.createCriticalDecisionDialog(
                fragment.getString(R.string.generic_error_title),
                fragment.getString(R.string.please_try_again),
                userActionText,
                fragment.getString(R.string.action_dismiss)
            )
            // Retrying issues a new recharge request, which can emit loading, data or failure back
            // to this observer.
            dialog.setListener(ActionDialogListener {
                fragment.serviceSummaryDataHelper.requestPrepaidRecharge()
            })
            // The dialog is shown on the activity's fragment manager, not the fragment's child
            // manager.
            dialog.show(fragment.requireActivity().supportFragmentManager, Dialogs::class.java.simpleName)

            fragment.hideLoading()
        }
    }
}
