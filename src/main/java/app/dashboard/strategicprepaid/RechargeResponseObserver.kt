/*
 * Drives the recharge request from one service card. While it loads, the card's base fragment
 * shows its loading state. A returned tokenised URL opens either in a custom tab or through an SSO
 * flow, depending on the service type. A failure offers a retry dialog. The fragment property is
 * public so RetryAction can reach the card's view model and service again.
 */
package app.dashboard.strategicprepaid

import app.core.util.loadCustomTab
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.symetia.android.myt.services.model.PrepaidRechargeResponse
import com.symetia.designsystem.util.Dialogs
import androidx.lifecycle.Observer
import app.sso.ui.SsoFlowController
import app.cms.events.ActionDialogListener
import app.cms.events.Resource

class RechargeResponseObserver<T>(val fragment: StrategicPrepaidServiceCard) :
    Observer<T> where T : Resource<*> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> {
                fragment.baseFragment.showLoading()
            }
            is Resource.FlaggedData<*> -> {
                (t.value as PrepaidRechargeResponse?)?.let {
                    // MSISDN services open the URL in a custom tab and clear loading at once;
                    // other services hand it to SsoFlowController. A null response skips both and
                    // only clears loading.
                    if (fragment.service.isMsisdnService) {
                        fragment.baseFragment.loadCustomTab(
                            fragment.baseFragment.userAccountManager,
                            fragment.baseFragment.preferences,
                            fragment.baseFragment.propertyUtil,
                            it.tokenisedURL,
                            ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code
                        )
                        fragment.baseFragment.hideLoading()
                    } else {
                        SsoFlowController(
                            fragment = fragment.baseFragment,
                            url = it.tokenisedURL,
                            primaryIntentText = "Services"
                        ).apply {
                            // Set inside apply so the launch code is in place before
                            // initSsoViewModel runs.
                            launchCode = ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code
                        }.initSsoViewModel()
                    }
                } ?: fragment.baseFragment.hideLoading()
            }
            is Resource.FailureSummary<*> -> {
                val retryText = fragment.baseFragment.getString(R.string.retry)
                val dialogs = Dialogs.createCriticalDecisionDialog(
                    title = fragment.baseFragment.getString(R.string.generic_error_title),
                    message = fragment.baseFragment.getString(R.string.please_try_again),
                    preferredActionText = retryText,
                    secondaryActionText = fragment.baseFragment.getString(R.string.action_dismiss)
                )
                // Retry runs RetryAction, which repeats the recharge request for this card's
                // service.
                dialogs.setListener(ActionDialogListener(RetryAction(this)))
                // Shown on the activity's fragment manager rather than the base fragment's own.
                dialogs.show(fragment.baseFragment.requireActivity().supportFragmentManager, "Dialogs")
                fragment.baseFragment.hideLoading()
            }
            else -> Unit
        }
    }
}
