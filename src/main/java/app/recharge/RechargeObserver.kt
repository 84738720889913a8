/*
 * Reacts to recharge view states posted to a RechargeFragment. Loading shows the spinner,
 * FlaggedData opens the tokenised recharge URL, and FailureSummary either shows a network dialog
 * or opens a fallback URL. Account owners go through SsoFlowController, while others go straight
 * to a custom tab. Both result branches end by hiding loading and dismissing the fragment's
 * services sheet, if there is one.
 */
package app.recharge

import app.core.util.loadCustomTab
import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.recharge.RechargeFragment
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.symetia.android.myt.services.model.PrepaidRechargeResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.designsystem.util.Dialogs
import androidx.core.os.bundleOf
import android.content.res.Resources
import app.sso.ui.SsoFlowController

class RechargeObserver<T>(private val rechargeFragment: RechargeFragment):Observer<T> {
    override fun onChanged(t: T) {
        with(rechargeFragment) {
            // Every value is cast to Resource, so observing anything else throws
            // ClassCastException; states other than the three handled ones are ignored.
            when (val rechargeViewState = t as Resource<*>) {
                is Resource.Loading<*> -> {
                    showLoading()

                }
                is Resource.FlaggedData<*> -> {
                    (rechargeViewState.value as PrepaidRechargeResponse?)?.let {
                        if (userAccountManager.accountAndProfiles?.isAccountOwner == true) {
                            val rechargeUrl = it.tokenisedURL
                            // The controller gets its launch code and screen names before
                            // initSsoViewModel is called.
                            val reloadTrackerHelper =
                                SsoFlowController(this, rechargeUrl, "Recharge")
                            val rechargeName: String
                            reloadTrackerHelper.launchCode =
                                ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code
                            // The screen name depends on the fragment's rechargeServices count.
                            // One service gives the recharge menu title; none, or two or more,
                            // give "Select a service".
                            rechargeName = if (rechargeServices.size == 1) {
                                getString(R.string.recharge_menu)
                            } else {
                                "Select a service"
                            }
                            reloadTrackerHelper.withScreenName(
                                rechargeName,
                                getString(R.string.recharge_menu),
                                urlData = mapOf("pageInfo.destinationURL" to rechargeUrl)
                            )
                            reloadTrackerHelper.initSsoViewModel()
                        } else {
                            val rechargeUrl = it.tokenisedURL
                            // Non-owners skip SSO: the same URL and launch code go to a custom tab
                            // and are tracked as an exit link.
                            loadCustomTab(userAccountManager, preferences, propertyUtil, rechargeUrl, ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code)
                            trackExitLink(rechargeUrl)
                        }
                    }
                    hideLoading()
                    servicesBottomSheet?.dismissDialog()
                }
                is Resource.FailureSummary<*> -> {
                    when (rechargeViewState.failure) {
                        is Failure.NetworkConnection -> {
                            val title = getString(R.string.generic_error_title)
                            val message = getString(R.string.recharge_network_error)
                            Dialogs()
                                .apply {
                                    // The dialog is set up only through its arguments bundle. The
                                    // OK label comes from system resources and no secondary action
                                    // is given.
                                    arguments =
                                        bundleOf(
                                            "param_title" to title,
                                            "param_message" to message,
                                            "param_preferred_action_text" to Resources.getSystem()
                                                .getString(android.R.string.ok),
                                            "param_secondary_action_text" to null,
                                            "param_dialog_type" to Dialogs.Companion.DialogTypes.CRITICAL
                                        )
                                }
                                .show(requireActivity().supportFragmentManager, "Dialogs")
                        }
                        else -> {
                            // Any non-network failure opens this CMS URL. cmsTextMap must be
                            // loaded and must hold the key, since !! and getValue throw otherwise.
                            val rechargeUrl = cmsTextMap!!.getValue("recharge_for_someone_else_url")
                            loadCustomTab(userAccountManager, preferences, propertyUtil, rechargeUrl)
                            trackExitLink(rechargeUrl)
                        }
                    }
                    servicesBottomSheet?.dismissDialog()
                    hideLoading()
                }
                else -> Unit
            }
        }
    }
}
