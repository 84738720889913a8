package app.deeplink

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.preference.PreferenceManager
import app.account.store.UserAccountManager
import app.analytics.AnalyticsTracker
import app.cache.cms.CmsViewModel
import app.cms.events.UserAgentProvider
import app.core.util.action
import app.core.util.navigateWithAnim
import app.core.util.navigateWithClearStack
import app.core.util.loadCustomTab
import app.login.nav.LoginDestClearStack
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.deeplinking.NavControllerType
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NavMenu
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.domain.login.LoginManager
import com.symetia.designsystem.util.Dialogs

class DeepLinkHandler(
    val userAccountManager: UserAccountManager,
    val cmsViewModel: CmsViewModel,
    val preferences: SharedPreferences,
    val omnitureHelper: AnalyticsTracker,
    val propertyUtil: UserAgentProvider
) {

    val registry = DeepLinkRegistry()

    /**
     * A non-empty adb_deeplink takes priority. Otherwise click_action is parsed.
     */
    fun getDeepLinkUri(data: Bundle): Uri {
        val deepLink = data.getString("adb_deeplink", "")
        return when {
            deepLink.isNullOrEmpty() -> Uri.parse(data.getString("click_action", ""))
            else -> Uri.parse(deepLink)
        }
    }

    /**
     * Returns silently when the uri or its path is null. A path with no registered entry shows a
     * page-not-found dialog instead of navigating.
     */
    fun handleDeepLink(
        activity: MainActivity,
        uri: Uri?,
        isIntentFromSingleWebView: Boolean = true,
        forceNoLoginMode: Boolean = false
    ) {
        var uriPath = uri?.path ?: return
        val destination = registry.destinations.let { destinations ->
            if (destinations.containsKey(uriPath)) {
                destinations[uriPath]
            } else {
                // if exact path including any wildcards is not defined, iterate through paths with wildcards
                val wildcardDestinations = destinations.keys.filter { it.contains("*") }
                if (wildcardDestinations.isNotEmpty()) {
                    val match = wildcardDestinations.find {
                        it.dropLast(2) == uriPath.take(uriPath.lastIndexOf("/"))
                    }
                    when (match) {
                        null -> null
                        else -> {
                            // adjust uriPath to match wildcard key
                            uriPath = uriPath.dropLast(uri.lastPathSegment?.let { it.length + 1 } ?: 0) + "/*"
                            destinations[uriPath]
                        }
                    }
                } else {
                    null
                }
            }
        } ?: run {
            Dialogs.newInstance("", activity.getString(R.string.notification_page_not_found))
                .show(activity.supportFragmentManager, "Dialogs")
            return
        }

        // With no flag name, navigation happens unconditionally. flagName is always null in
        // Destination, so every entry takes this path.
        val displayToggle = destination.flagName ?: run {
            navigateToDestination(activity, destination, uri, isIntentFromSingleWebView, forceNoLoginMode)
            return
        }

        // A disabled flag shows a toast-style snackbar rather than opening the screen.
        if (cmsViewModel.isFlagEnabled(flagName = displayToggle)) {
            navigateToDestination(activity, destination, uri, isIntentFromSingleWebView, forceNoLoginMode)
        } else {
            showSnackbar(
                activity = activity,
                message = R.string.toggle_off_toast
            )
        }
    }

    fun showSnackbar(activity: MainActivity, @StringRes message: Int) {
        val rootView = activity.binding.mainContainer.rootView
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(rootView.context)
        // When this preference is set, the snackbar stays until it is closed. Otherwise the
        // default duration applies.
        val duration = if (defaultPreferences.getBoolean("isPersistentSnackbarEnabled", false)) {
            SnackbarDuration.LENGTH_INDEFINITE
        } else {
            SnackbarDuration.LENGTH_DEFAULT
        }
        val snackbar = Snackbar.make(rootView, activity.getString(message), duration.timeInMs)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).setSingleLine(false)
        snackbar.action(
            rootView.resources.getString(R.string.closeButton),
            snackbar.context.getColor(R.color.duckegg)
        ) { snackbar.dismiss() }
        // isScreenReaderFocusable and isKeyboardNavigationCluster only exist on View from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            snackbar.also {
                it.view.isScreenReaderFocusable = true
                it.view.isKeyboardNavigationCluster = true
            }
        }
        snackbar.show()
    }

    fun navigateToDestination(
        activity: MainActivity,
        destination: DeepLinkRegistry.Destination,
        uri: Uri,
        isIntentFromSingleWebView: Boolean,
        forceNoLoginMode: Boolean
    ) {
        // Without forceNoLoginMode, a logged-out user must log in first. A link from the single
        // web view always needs login; other links need it unless the destination sets skipLogin.
        if (!forceNoLoginMode &&
            !userAccountManager.hasAuthState &&
            (isIntentFromSingleWebView || (!isIntentFromSingleWebView && !destination.skipLogin))
        ) {
            showSnackbar(activity, R.string.notification_not_logged_in)
            // The link is saved under deeplink_uri before the login activity starts.
            preferences.edit {
                putString("deeplink_uri", uri.toString())
            }
            // request code for the login result
            activity.startActivityForResult(
                activity.loginViewModel.getLoginIntent(LoginManager.LoginPageOptions.LOGIN),
                101
            )
        } else {
            when (destination.navControllerType) {
                NavControllerType.FULL_SCREEN -> {
                    val destinationId = destination.destinationId
                    val args = buildArguments(uri, destination)
                    val intent = Intent(activity, FullScreenActivity::class.java)
                    intent.putExtras(args)
                    intent.putExtra("DESTINATION_ID", destinationId)
                    activity.startActivity(intent)
                }

                NavControllerType.MAIN -> {
                    val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
                    val navController = navHostFragment.navController
                    // Popping the current copy of the destination keeps it from being stacked
                    // twice when it is reopened.
                    if (navController.currentDestination?.id == destination.destinationId) {
                        navController.popBackStack()
                    }
                    // Open dialogs are dismissed so they do not cover the screen being opened.
                    activity.supportFragmentManager.fragments
                        .filterIsInstance<DialogFragment>()
                        .forEach { it.dismiss() }
                    // This is reached while logged out only through skipLogin links that are not
                    // from the single web view. /profile opens directly, and every other path goes
                    // to the login screen with its menu item selected.
                    if (!userAccountManager.hasAuthState && !forceNoLoginMode) {
                        if (uri.path == "/profile") {
                            navController.navigateWithAnim(destination.destinationId)
                        } else {
                            val selectedNavItem = NavMenu.fromDestinationId(destination.destinationId)
                            val args = LoginDestClearStack(
                                selectedNavItem = selectedNavItem,
                                shouldLogout = false,
                                screenName = "",
                                null,
                                null,
                                null
                            ).arguments
                            // navigate throws IllegalArgumentException when loginDestClearStack
                            // cannot be reached from the current graph. In that case the link is
                            // dropped.
                            try {
                                navController.navigate(
                                    R.id.loginDestClearStack,
                                    args,
                                    navOptions {
                                        anim {
                                            enter = R.anim.slide_anim_in
                                            exit = R.anim.slide_anim_out
                                            popEnter = R.anim.slide_pop_anim_in
                                            popExit = R.anim.slide_pop_anim_out
                                        }
                                    }
                                )
                                return
                            } catch (e: IllegalArgumentException) {
                                e.message
                                return
                            }
                        }
                    } else if (destination.usesClearStack) {
                        val args = buildArguments(uri, destination)
                        navController.navigateWithClearStack(destination.destinationId, args)
                    } else {
                        val args = buildArguments(uri, destination)
                        navController.navigateWithAnim(destination.destinationId, args)
                    }
                }
            }
        }
    }

    /**
     * extraArgs go in first, so a key also produced from the uri is overwritten by the uri value.
     * For example, "/my-boost-mobile-app?param=42" yields param_service_id="42" and
     * forceRefresh=false.
     */
    fun buildArguments(
        uri: Uri,
        destination: DeepLinkRegistry.Destination
    ) = Bundle().apply {
        destination.extraArgs?.let { this.putAll(it) }
        val uriArgs = Bundle().apply {
            destination.pathArgName?.let { this.putString(it, uri.lastPathSegment) }
            when (destination.queryArgName) {
                // With no queryArgName, each query parameter is copied under its own name, keeping
                // only its first value.
                null -> uri.queryParameterNames
                    .toList()
                    .forEach {
                        this.putString(it, uri.getQueryParameter(it))
                    }
                else -> this.putString(
                    destination.queryArgName,
                    uri.getQueryParameter(destination.queryParamName)
                )
            }
            // forceRefresh is always written, so uriArgs is never empty at the merge below.
            this.putBoolean("forceRefresh", destination.forceRefresh)
        }
        this.putAll(if (uriArgs.isEmpty) null else uriArgs)
    }

    fun handleNotification(activity: MainActivity, data: Bundle) {
        when {
            !data.getString("click_action").isNullOrEmpty() -> {
                // Uses the default isIntentFromSingleWebView=true, so a logged-out user is always
                // sent to login first. If adb_deeplink is also present, it decides the target
                // instead of click_action.
                handleDeepLink(activity, getDeepLinkUri(data))
                val category = data.getString("notificationEventCategory")
                val type = data.getString("notificationEventType")
                val userType = data.getString("userId")
                val uuid = data.getString("UUID")
                // Source is reported as "source|destinationAppType" only when both keys exist,
                // otherwise as "App".
                val source =
                    if (data.containsKey("source") && data.containsKey("destinationAppType")) {
                        data.getString("source") + "|" + data.getString("destinationAppType")
                    } else {
                        "App"
                    }
                val pageName = getDeepLinkUri(data)?.path
                val analyticsMap = HashMap<String, String?>()
                // Tracking is skipped when the parsed link has no path.
                pageName?.let { _path ->
                    analyticsMap["digitalData.component.componentInfo.name"] = "Push"
                    analyticsMap["digitalData.component.category.primaryCategory"] =
                        "$category|$type"
                    analyticsMap["digitalData.component.componentInfo.destination"] = source
                    analyticsMap["digitalData.component.componentInfo.inclusionText"] =
                        "$userType|$uuid"
                    omnitureHelper.trackAction(
                        event = "tap",
                        pageName = _path,
                        pageType = "API",
                        productString = category,
                        customVariable = analyticsMap
                    )
                }
            }

            // click_url is only considered when click_action is missing or empty, and an empty
            // value does nothing.
            data.containsKey("click_url") -> {
                if (!data.getString("click_url").isNullOrEmpty()) {
                    activity.loadCustomTab(userAccountManager, preferences, propertyUtil, data.getString("click_url")!!, 300)
                }
            }
        }
    }
}
