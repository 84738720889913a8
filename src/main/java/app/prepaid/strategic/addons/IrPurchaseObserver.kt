/*
 * Reacts to each state of an international roaming pack purchase request by driving the detail
 * fragment's loader and sending the user on to the returned tokenised URL. Loading shows the
 * loader. A flagged response opens the URL in a custom tab for MSISDN services, or hands it to an
 * SSO flow controller for other services. A failure shows a retry dialog.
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

/**
 * Both constructor values are kept as properties; the fragment supplies the loader, the analytics
 * tracker and the account, preference and property objects that the custom tab needs.
 */
class IrPurchaseObserver<T>(val service: Service, val fragment: StrategicPrepaidIRDetailFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // Emissions of any other type fall through every branch and are ignored.
        if (t is Resource.Loading<*>) {
            fragment.showLoading()
        } else if (t is Resource.FlaggedData<*>) {
            // A null value skips the let block and falls through to the hideLoading call after it.
            val prepaidRechargeResponse = t.value as PrepaidRechargeResponse?
            prepaidRechargeResponse?.let { rechargeResponse ->
                if (service.isMsisdnService) {
                    // The exit link is recorded before the tab opens, with the same URL that the
                    // tab loads.
                    fragment.analyticsTracker.trackExitLink(
                        screenName = "IR - International Roaming",
                        actionName = "Purchase IR pack",
                        exitLinkUrl = rechargeResponse.tokenisedURL
                    )
                    fragment.loadCustomTab(fragment.userAccountManager, fragment.preferences, fragment.propertyUtil, rechargeResponse.tokenisedURL, ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code)
                    fragment.hideLoading()
                } else {
                    // Other services open the same URL through the SSO flow, with the launch code
                    // that the custom tab branch uses.
                    SsoFlowController(fragment, rechargeResponse.tokenisedURL, "InternationalRoaming").apply {
                        launchCode = ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code
                        initSsoViewModel()
                    }
                }
            } ?: fragment.hideLoading()
        } else if (t is Resource.FailureSummary<*>) {
            // A failed purchase shows a retry dialog. Its listener calls fragment.requestAddon(), and the
            // loader is hidden either way.
            Dialogs.createCriticalDecisionDialog(
                fragment.getString(R.string.generic_error_title),
                fragment.getString(R.string.please_try_again),
                fragment.getString(R.string.retry),
                fragment.getString(R.string.action_dismiss)
            ).let { retryDialog ->
                retryDialog.setListener(ActionDialogListener { fragment.requestAddon() })
                retryDialog.show(fragment.requireActivity().supportFragmentManager, "Dialogs")
            }
            fragment.hideLoading()
        }
    }
}
