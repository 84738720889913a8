/*
 * Reacts to the states of the prepaid recharge request: loading shows the fragment's loading
 * state, failure shows a retry dialog, and data opens the returned tokenised URL. MSISDN services
 * open it in a custom tab directly, while other services go through an SSO flow; both paths reuse
 * for analytics the omnitureData that PrepaidEventObserver stored on the purchase click.
 */
package app.prepaid.strategic.addons

import app.core.util.loadCustomTab
import androidx.lifecycle.Observer
import app.cms.events.ActionDialogListener
import app.cms.events.Resource
import app.sso.ui.SsoFlowController
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.symetia.android.myt.services.model.PrepaidRechargeResponse
import com.symetia.designsystem.util.Dialogs

class RechargeResultObserver(val fragment: StrategicPrepaidAddOnsFragment) : Observer<Resource<Any?>> {
    override fun onChanged(event: Resource<Any?>) {
        // A Data result whose value is null skips both launch paths and only hides loading,
        // through the elvis branch.
        when (event) {
            is Resource.Data<*> -> {
                (event.value as PrepaidRechargeResponse?)?.let { data ->
                    if (fragment.service.isMsisdnService) {
                        fragment.loadCustomTab(
                            fragment.userAccountManager,
                            fragment.preferences,
                            fragment.propertyUtil,
                            data.tokenisedURL,
                            ChromeTabLaunchCodes.PURCHASE_ADDON_CLICK_CODE.code
                        )
                        // Records the exit link with the same tokenised URL that was just opened.
                        fragment.analyticsTracker.trackExitLink(
                            fragment.omnitureData.screenName,
                            fragment.omnitureData.actionName,
                            exitLinkUrl = data.tokenisedURL,
                        )
                        fragment.hideLoading()
                    } else {
                        val ssoFlowUtil = SsoFlowController(
                            fragment,
                            data.tokenisedURL,
                            "StrategicPrepaidAddons"
                        )
                        ssoFlowUtil.launchCode = ChromeTabLaunchCodes.PURCHASE_ADDON_CLICK_CODE.code
                        ssoFlowUtil.withScreenName(
                            fragment.omnitureData.screenName,
                            fragment.omnitureData.actionName
                        )
                        ssoFlowUtil.initSsoViewModel()
                    }
                } ?: fragment.hideLoading()
            }
            is Resource.Failed<*> -> {
                val dialog = Dialogs.createCriticalDecisionDialog(
                        fragment.getString(R.string.generic_error_title),
                        fragment.getString(R.string.please_try_again),
                        fragment.getString(R.string.retry), fragment.getString(R.string.action_dismiss)
                )
                // Retry goes through ReloadLambda, which repeats the ADDON recharge request made
                // on the purchase click.
                val pref = ReloadLambda(this)
                dialog.setListener(ActionDialogListener(pref))
                dialog.show(fragment.requireActivity().supportFragmentManager, "Dialogs")
                // Loading is hidden once the dialog is shown, whichever button is later pressed.
                fragment.hideLoading()
            }
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
        }
    }
}
