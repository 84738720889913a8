/*
 * Opens a single sign-on web URL for the fragment that a CustomTabListener supplies, using
 * MobileToWebViewModel to fetch that URL. Callers set the public vars and optionally call
 * withScreenName, then call initViewModel. initViewModel binds the view model to the fragment,
 * observes its ssoEvent on the fragment's view lifecycle, registers a destroy observer and calls
 * startSso. On Loading the fragment's UI is blocked; on Success the URL is opened, the UI is
 * restored a second later and an exit link may be tracked; on Error a retry snack bar is shown and
 * the error is tracked. The snack bar reference is the state shared with the lifecycle observer,
 * which dismisses it when the view is destroyed.
 */
package com.dalvevan.mobile.norririx.helper

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.core.ui.common.base.CustomTabListener
import app.core.ui.common.base.MobileToWebViewModel
import app.core.ui.common.base.ViewModelFragment
import app.core.ui.common.state.RequestState
import app.design.ui.common.extensions.customtabs.CustomTabsHelper
import app.design.ui.common.extensions.snackbar.CustomSnackBar
import app.design.ui.common.extensions.snackbar.SnackBarController
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.symetia.android.myt.services.model.EncryptionDataRequest
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.views.snackbar.SnackDuration
import com.symetia.android.myt.views.snackbar.SnackType
import java.util.HashMap

class MobileToWebSsoHelper {

    class Builder(
        private val customTabListener: CustomTabListener, private val url: String,
        private val source:String
    ) {
        /**
         * These values are read once, when the builder is built. requireActivity throws if the
         * fragment is not attached at that moment.
         */
        private val fragment = customTabListener.provideFragment()
        private val analytics = customTabListener.provideAnalytics()
        private var snackBar: SnackBarController? = null
        /**
         * Assigned only in initViewModel, so calling startSso before initViewModel throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var ssoViewModel: MobileToWebViewModel
        /**
         * Used only on the extraParams path, where it goes into EncryptionDataRequest and
         * onEncryptionResult.
         */
        var channelType: String = "MYACCOUNT"
        private var customParam1: String? = null
        private var customParam2: String? = null
        /**
         * A non-null value sends startSso through the encryption request instead of
         * observeDeepLink.
         */
        var extraParams: Map<String, String>? = null
        private  var screenName: String = fragment.requireActivity().title.toString()

        /**
         * When true, Success opens the URL through CustomTabsHelper, and only while the fragment
         * is visible. When false, the listener opens it.
         */
        var useInAppLaunch: Boolean = false
        var useDefaultCheck: Boolean = true

        /**
         * Any value other than the generic code makes Success call launchCustomTabForResult with
         * this code.
         */
        var launchCode: Int = ChromeTabLaunchCodes.GENERIC_CODE.code
        /**
         * On Success this map is modified in place, because pageInfo.destinationURL is added to
         * it.
         */
        private var analyticsParams: HashMap<String, String>? = null


        /**
         * [screenName] is used as the page name of the exit link analytics.
         * [customeParam1], [customeParam2] and [analyticsParams] are sent with the exit link analytics as well.
         *
         * */
        fun withScreenName(
            screenName: String,
            customeParam1: String? = null,
            customeParam2: String? = null,
            analyticsParams: HashMap<String, String>? = null
        ): Builder {
            // All four fields are overwritten, so leaving out an optional argument resets that
            // field to null. Returning this allows chained calls.
            this.screenName = screenName
            this.customParam1 = customeParam1
            this.customParam2 = customeParam2
            this.analyticsParams = analyticsParams
            return this
        }


        fun initViewModel() {
            // The provider is scoped to the fragment, so repeated calls return the same view model
            // instance.
            ssoViewModel = ViewModelProvider(fragment, customTabListener.provideViewModelFactory())
                .get(MobileToWebViewModel::class.java)
            // Observers already registered for this owner are removed first, so calling
            // initViewModel again does not handle each event twice.
            ssoViewModel.ssoEvent.removeObservers(fragment.viewLifecycleOwner)
            ssoViewModel.ssoEvent.observe(fragment.viewLifecycleOwner, Observer { event ->
                when (event) {
                    is RequestState.Loading -> if (fragment is ViewModelFragment) {
                        // Only ViewModelFragment and ModalBaseFragment react to Loading. Any other
                        // fragment type is left as it is.
                        fragment.disable(disableInteraction = true)
                    } else if (fragment is ModalBaseFragment) {
                        fragment.progressBarView.showLoader(fragment.getString(R.string.generic_loading))
                    }

                    is RequestState.Success -> {
                        if (useInAppLaunch) {
                            if (fragment.isVisible) {
                                CustomTabsHelper.launchCustomTabs(
                                    fragment.requireContext(),
                                    event.data.ssoUrl
                                )
                            }
                        } else {
                            // Example: with launchCode left at the generic code,
                            // launchCustomTab(url) is called; with any other code,
                            // launchCustomTabForResult(url, code) is called.
                            if (launchCode != ChromeTabLaunchCodes.GENERIC_CODE.code) {
                                customTabListener.launchCustomTabForResult(
                                    event.data.ssoUrl, launchCode
                                )
                            } else {
                                customTabListener.launchCustomTab(
                                    event.data.ssoUrl
                                )
                            }

                        }
                        // A visible modal is resumed right away, while the loader stays until the
                        // delayed post below runs.
                        if (fragment.isVisible && fragment is ModalBaseFragment) {
                            fragment.resumeFragment()
                        }
                        // Runs on the main looper 1000 ms later, whether or not the fragment is
                        // still visible. It undoes the Loading state by fragment type.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (fragment is ViewModelFragment) {
                                fragment.enable(enableInteraction = true)
                            } else if (fragment is ModalBaseFragment) {
                                fragment.progressBarView.hideLoader()
                            }
                        }, 1000)
                        // The exit link is tracked only when both custom params are set
                        arrayOf(customParam1, customParam2).let { param ->
                            if (param.all { it != null }) {
                                // Both entries are non-null here. For example, customParam1 "card"
                                // and customParam2 "pay" give componentName "card" and actionName
                                // "pay".
                                val params = param.filterNotNull()
                                val extraParamsHashMap=buildPageInfo()
                                // With analyticsParams set, that map, now merged with the page
                                // info, is sent. Otherwise only the page info map is sent.
                                analyticsParams?.putAll(extraParamsHashMap)
                                analytics.trackAction(
                                    actionType = "exitLink",
                                    screenName = screenName,
                                    componentName = params[0],
                                    actionName = params[1],
                                    dataMap = analyticsParams ?: extraParamsHashMap
                                )
                            }
                        }
                    }
                    is RequestState.Error -> {
                        fragment.run {
                            var parentView: View? = null
                            // A visible modal gets the dialog window's decor view, so the snack
                            // bar appears above the dialog. Any other case uses the fragment's own
                            // view, which can be null.
                            if (isVisible && this is ModalBaseFragment) {
                                parentView = dialog?.window?.decorView
                            } else {
                                parentView = view
                            }
                            // With no parent view, no snack bar is shown and onSsoError is not
                            // called, but the error below is still tracked.
                            if (parentView != null) {
                                val color = requireContext().getColor(R.color.primary_color)
                                // A NetworkConnection failure selects the no-internet text. Any
                                // other failure selects the redirect failure text.
                                val message = getString(
                                    if (event.data is Failure.NetworkConnection) R.string.no_internet_error_title
                                    else R.string.services_myaccount_redirect_failure_msg
                                )
                                val actionTitle = getString(R.string.retry)
                                val customSnackBar = CustomSnackBar()
                                customSnackBar.make(parentView, message, SnackDuration.LENGTH_LONG, R.dimen.snack_bar_bottom_margin)
                                customSnackBar.setSnackType(SnackType.ERROR)
                                customSnackBar.setCloseEnabled(true)
                                // Retry repeats startSso with the builder's current settings.
                                customSnackBar.setAction(actionTitle, color) {
                                    startSso()
                                }
                                customSnackBar.show(true)
                                // Stored so that ViewLifecycleObserver can dismiss it when the
                                // view is destroyed.
                                snackBar = customSnackBar
                                customTabListener.onSsoError()

                            }

                            // componentName is customParam1 and may be null when withScreenName
                            // was not given one.
                            analytics.trackError(
                                screenName = screenName,
                                componentName = customParam1,
                                error = event.data,
                                dataMap = buildPageInfo()
                            )
                        }
                    }
                }
            })
            // Registers the observer that dismisses the snack bar on ON_DESTROY.
            fragment.viewLifecycleOwner.lifecycle.addObserver(ViewLifecycleObserver())
            // The first request starts as soon as the observers are in place.
            startSso()

        }


         fun buildPageInfo(): HashMap<String,String>{
            // A new map is built on each call, holding only the destination URL, so each analytics
            // call gets its own copy.
            val hashMap = HashMap<String,String>()
            hashMap["pageInfo.destinationURL"] = url
            return hashMap
         }


        // With extra params the request goes through the encryption data call, otherwise the deep link is requested directly
        fun startSso(){
            // The var is copied to a local val so Kotlin can smart-cast it to non-null.
            val params = this.extraParams
            if (params != null) {
                val viewModel = ssoViewModel
                viewModel.ssoEvent.k(RequestState.Loading())
                val hash = HashMap<String, String>()
                // Set before putAll, so an extraParams entry with key "source" replaces this
                // value.
                hash["source"]="CarrierSelfService"
                hash.putAll(params)
                val request = EncryptionDataRequest(this.channelType, hash, source)
                // The result goes to onEncryptionResult together with url, channelType and false.
                viewModel.encryptionDataUseCase.execute(request) { result ->
                    viewModel.onEncryptionResult(result, url, channelType, false)
                }
            } else {
                // useDefaultCheck is passed through unchanged.
                ssoViewModel.observeDeepLink(this.url,this.useDefaultCheck)
            }
        }


        /**
         * Declared inner so it can read and clear the builder's snackBar.
         */
        inner class ViewLifecycleObserver :
            LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            @SuppressLint("SyntheticAccessor")
            fun destroyListener() {
                // The reference is cleared only when the snack bar was still showing.
                snackBar?.takeIf { it.isShowing() }?.let {
                    it.dismissSnackbar()
                    snackBar = null
                }

            }
        }

    }
}
