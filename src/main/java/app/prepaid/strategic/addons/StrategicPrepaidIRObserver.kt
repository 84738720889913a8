/*
 * Turns the states of a recharge request into UI on StrategicPrepaidIRDetailFragment. Loading
 * shows the fragment's loading, flagged data opens the returned tokenised URL, and a summary
 * failure offers a retry dialog. How the URL opens depends on the service. An MSISDN service logs
 * an exit link and opens a custom tab directly. Any other service starts an SSO flow with the
 * recharge launch code. Plain data and detailed failures are ignored.
 */
package app.prepaid.strategic.addons

import app.core.util.loadCustomTab
import androidx.lifecycle.Observer
import app.cms.events.ActionDialogListener
import app.cms.events.Resource
import app.sso.ui.SsoFlowController
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.symetia.android.myt.services.model.PrepaidRechargeResponse
import com.symetia.android.myt.services.model.Service
import com.symetia.designsystem.util.Dialogs

class StrategicPrepaidIRObserver<T>(
    private val service: Service,
    val fragment: StrategicPrepaidIRDetailFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        when (value) {
            is Resource.Loading<*> -> {
                // This runs on every Loading, unlike the add-ons observers, which gate on a done
                // flag.
                fragment.showLoading()
            }
            is Resource.FlaggedData<*> -> {
                // A null response only hides the loading indicator.
                val response = value.value as PrepaidRechargeResponse?
                response?.let {
                    // This branch hides the loading itself after launching the tab; the SSO branch
                    // does not hide it here.
                    if (service.isMsisdnService) {
                        fragment.analyticsTracker.trackExitLink(
                            "IR - International Roaming",
                            "Purchase IR pack",
                            exitLinkUrl = it.tokenisedURL
                        )
                        fragment.loadCustomTab(
                            fragment.userAccountManager,
                            fragment.preferences,
                            fragment.propertyUtil,
                            it.tokenisedURL,
                            ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code
                        )
                        fragment.hideLoading()
                    } else {
                        val ssoFlowController = SsoFlowController(
                            fragment,
                            it.tokenisedURL,
                            "InternationalRoaming"
                        )
                        ssoFlowController.launchCode =
                            ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code
                        ssoFlowController.initSsoViewModel()
                    }
                } ?: fragment.hideLoading()
            }
            is Resource.FailureSummary<*> -> {
                // RetryAction, attached through ActionDialogListener, calls requestAddon on the
                // same fragment again.
                Dialogs.Companion.createCriticalDecisionDialog(
                    title = fragment.getString(R.string.generic_error_title),
                    message = fragment.getString(R.string.please_try_again),
                    preferredActionText = fragment.getString(R.string.retry),
                    secondaryActionText = fragment.getString(R.string.action_dismiss)
                ).apply {
                    listener = ActionDialogListener(RetryAction(this@StrategicPrepaidIRObserver))
                    // requireActivity throws if the fragment is no longer attached when the
                    // failure arrives.
                    show(fragment.requireActivity().supportFragmentManager, "Dialogs")
                }
                // Loading is hidden right away, while the dialog is still showing.
                fragment.hideLoading()
            }
            else -> Unit
        }
    }

}
