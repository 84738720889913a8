package app.sso.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.base.BaseFragment
import app.base.EncryptSsoParamsCall
import app.base.SsoViewModel
import app.cms.events.Resource
import app.core.util.loadCustomTab
import app.util.Either
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.model.EncryptedSessionData
import com.symetia.android.myt.services.model.EncryptionDataRequest
import com.symetia.android.myt.services.repository.Failure

/**
 * Opens [url] signed on: SsoViewModel exchanges it for a single-sign-on link, which opens in a
 * custom tab. [fragment] is a BaseFragment or a ModalBaseFragment; [primaryIntentText] names the
 * feature that asks, and is sent as the source of encrypted parameters.
 */
class SsoFlowController(
    val fragment: Fragment,
    val url: String,
    val primaryIntentText: String
) {
    /**
     * GENERIC_CODE opens the tab without asking for a result; any other code is the request code.
     */
    var launchCode: Int = ChromeTabLaunchCodes.GENERIC_CODE.code

    /**
     * Opens the link only while the fragment is still visible when it arrives.
     */
    var inAppMode: Boolean = false

    /**
     * Requests the link even without a signed-in account; otherwise such a user gets [url] as it is.
     */
    @JvmField
    var forceSso: Boolean = false

    /**
     * Channel the parameters are encrypted for.
     */
    @JvmField
    var channelType: String = "MYACCOUNT"

    /**
     * With parameters, the link carries them encrypted for [channelType].
     */
    var params: HashMap<String, String>? = null

    private var screenName: String? = null
    private var actionName: String? = null
    private var urlData: Map<String, String>? = null

    /**
     * Names the exit link tracked when the link opens; [urlData] is sent with it.
     */
    fun withScreenName(screenName: String, actionName: String?, urlData: Map<String, String>? = null) {
        this.screenName = screenName
        this.actionName = actionName
        this.urlData = urlData
    }

    fun initSsoViewModel() {
        val baseFragment = fragment as? BaseFragment
        val modal = fragment as? ModalBaseFragment
        val userAccountManager = baseFragment?.userAccountManager ?: modal!!.userAccountManager
        if (!forceSso && !userAccountManager.hasAuthState()) {
            openUrl(url)
            return
        }
        val viewModel = ViewModelProvider(
            fragment, baseFragment?.viewModelFactory ?: modal!!.viewModelFactory
        )[SsoViewModel::class.java]
        viewModel.ssoUrlData.removeObservers(fragment.viewLifecycleOwner)
        viewModel.ssoUrlData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource) {
                is Resource.Loading -> baseFragment?.showLoading() ?: modal?.progressBarView?.showProgress(null)
                is Resource.Data -> {
                    hideLoading()
                    openUrl(resource.value.url)
                    screenName?.let {
                        analytics().trackAction(
                            actionType = "exitLink",
                            screenName = it,
                            actionName = actionName,
                            dataMap = HashMap(urlData ?: mapOf("pageInfo.destinationURL" to url))
                        )
                    }
                }
                is Resource.Failed -> {
                    hideLoading()
                    fragment.view?.let { view ->
                        Snackbar.make(
                            view,
                            fragment.getString(
                                if (resource.failure is Failure.NetworkConnection) R.string.no_internet_error_title
                                else R.string.services_myaccount_redirect_failure_msg
                            ),
                            Snackbar.LENGTH_LONG
                        ).setAction(fragment.getString(R.string.retry)) { initSsoViewModel() }.show()
                    }
                    analytics().trackError(screenName = screenName ?: primaryIntentText, error = resource.failure)
                }
            }
        })
        val parameters = params
        if (parameters == null) {
            viewModel.loadUrl(url, true)
        } else {
            viewModel.ssoUrlData.value = Resource.Loading()
            @Suppress("UNCHECKED_CAST")
            viewModel.encryptParamUseCase(EncryptionDataRequest(channelType, parameters, primaryIntentText)) {
                EncryptSsoParamsCall(viewModel, url, channelType, false)(it as Either<Failure, EncryptedSessionData>)
            }
        }
    }

    private fun analytics(): AnalyticsTracker =
        (fragment as? BaseFragment)?.analyticsTracker ?: (fragment as ModalBaseFragment).omnitureHelper

    private fun hideLoading() {
        (fragment as? BaseFragment)?.hideLoading() ?: (fragment as? ModalBaseFragment)?.progressBarView?.showContent()
    }

    private fun openUrl(link: String) {
        // In-app mode drops the link once the fragment is no longer visible.
        if (inAppMode && !fragment.isVisible) return
        val baseFragment = fragment as? BaseFragment
        if (baseFragment != null) {
            val requestCode = if (launchCode == ChromeTabLaunchCodes.GENERIC_CODE.code) 0 else launchCode
            fragment.loadCustomTab(
                baseFragment.userAccountManager, baseFragment.preferences, baseFragment.propertyUtil, link, requestCode
            )
        } else if (launchCode == ChromeTabLaunchCodes.GENERIC_CODE.code) {
            (fragment as ModalBaseFragment).navigateTo(link)
        } else {
            (fragment as ModalBaseFragment).showMessage(link, launchCode)
        }
    }
}
