/*
 * Collects page, action and error details for a screen into one shared map, adds app, device and
 * profile fields, and reports the result to Adobe MobileCore and to Firebase Analytics. Each
 * public tracking method fills trackingData through putPageInfo, then merges buildDefaultData,
 * then the caller's map, so caller keys win over defaults. It then passes the map to
 * dispatchToService for the optional console service, sends it, and clears it. defaultData is
 * partly cached across calls until updateIdentity clears it, while the auth and user type fields
 * are recomputed on every call.
 */
package app.analytics

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import app.account.store.UserAccountManager
import app.core.util.remove
import app.devsettings.OmnitureConsoleService
import app.util.StringUtils
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.VisitorID
import com.dalvevan.mobile.norririx.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.symetia.android.myt.services.repository.Failure

/**
 * Reads the console toggle from preferences and every profile-derived field from
 * userAccountManager; context supplies resources, system services and the Firebase instance.
 */
class AnalyticsTracker(
    private val context: Context,
    private val userAccountManager: UserAccountManager,
    private val preferences: SharedPreferences
) {

    /**
     * Working map for a single tracking call: the public methods fill it, getPageName and
     * sendFirebaseEvent read it, and each call clears it at its end.
     */
    private var trackingData: HashMap<String, String> = hashMapOf()
    /**
     * Cache of fields filled on first use and then reused; it is emptied only by updateIdentity.
     */
    private var defaultData = HashMap<String, String>()

    private val contactUuidKey = "profileInfo.userContactUUID"

    private companion object {
        /**
         * Keys left out of the Firebase bundle only; MobileCore still receives them.
         */
        private val excludedKeys = arrayOf(
            "appInfo.versionNumber", "appInfo.appName", "appInfo.deployEnv",
            "appInfo.bundleIdentifier", "deviceInfo.systemName", "deviceInfo.name",
            "pageInfo.division", "pageInfo.subdivision", "pageInfo.site", "pageInfo.actionType"
        )
    }

    private fun dispatchToService(
        context: Context,
        dataMap: HashMap<String, String>,
    ) {

        // Only the presence of the key is checked here; its boolean value is read later in
        // startOmnitureService, which then starts or stops the service.
        if (!preferences.contains("_is_omniture_data_settings_shown_key")) return

        // On API 26 and above the map is forwarded only when overlay permission is granted; older
        // versions skip that check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(context)) {
                startOmnitureService(context, dataMap)
            }
        } else {
            startOmnitureService(context, dataMap)
        }
    }

    private fun buildDefaultData(): HashMap<String, String> {
        // The block runs only while the cache is empty. After the first call it is skipped, so a
        // contact UUID that becomes available later is not added until defaultData is cleared.
        if (defaultData.isEmpty()) {
            defaultData["pageInfo.division"] = "TD"
            defaultData["pageInfo.subdivision"] = "TR"
            defaultData["pageInfo.site"] = "and"
            defaultData["appInfo.deployEnv"] = "release"
            defaultData["appInfo.appName"] = context.resources.getString(R.string.app_name)
            defaultData["appInfo.bundleIdentifier"] = context.packageName
            defaultData["appInfo.versionNumber"] = "15.0.24"
            defaultData["appInfo.buildNumber"] = 23.toString()
            defaultData["deviceInfo.name"] = Build.HOST
            defaultData["deviceInfo.sysInfo"] = "${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"
            defaultData["deviceInfo.systemName"] = "Android"
            defaultData["deviceInfo.model"] = Build.MODEL
            defaultData["deviceInfo.identifierForVendor"] = Build.MANUFACTURER
            defaultData["profileInfo.loggedInUsing"] = getAuthType()
            defaultData["profileInfo.loggedInTo"] = "Acme App Android"
            // Stored as the string "true" or "false" through the toString on the whole if
            // expression.
            defaultData["profileInfo.isNotificationEnabled"] =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .areNotificationsEnabled()
                } else {
                    // Before API 24 the notification app-op can only be checked through reflection
                    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val applicationInfo = context.applicationInfo
                    val packageName = context.applicationContext.packageName
                    val uid = applicationInfo.uid
                    try {
                        val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                        val checkOpNoThrow = appOpsClass.getMethod(
                            "checkOpNoThrow",
                            Int::class.java,
                            Int::class.java,
                            String::class.java
                        )
                        // Reads a static field, so the argument passed to get is ignored.
                        val postNotificationOp = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                            .get(Int::class.javaObjectType) as Int
                        checkOpNoThrow.invoke(appOps, postNotificationOp, uid, packageName) as Int ==
                            AppOpsManager.MODE_ALLOWED
                    } catch (e: Exception) {
                        // Any reflection failure is reported as notifications enabled.
                        true
                    }
                }.toString()
            // Defaults to "1"; trackEvent writes "0" over it after merging the defaults.
            defaultData["cm.ssf"] = "1"
            // The contact UUID is cached only when it is non-null and non-empty.
            val uuid = userAccountManager.accountAndProfiles?.contactUUID
            if (uuid != null && uuid.isNotEmpty()) {
                defaultData[contactUuidKey] = uuid
            }
        }

        val authType = getAuthType()
        val accountAndProfile = userAccountManager.accountAndProfiles
        // Order decides ties: a profile that is both VIP and platinum reports "Diamond", and a
        // null profile reports "Unknown".
        val userType = when {
            accountAndProfile?.isVip == true -> "Diamond"
            accountAndProfile?.isPlatinumUser == true -> "Platinum"
            accountAndProfile?.userType == "SUBSCRIPTION" -> "Davinci"
            accountAndProfile?.userType == "HYBRID" -> "Hybrid"
            accountAndProfile?.userType == "LEGACY" -> "Legacy"
            else -> "Unknown"
        }

        defaultData["profileInfo.authType"] = authType
        defaultData["pageInfo.userType"] = userType

        // Only the TDI branch removes its own keys before refilling. The other branches overwrite
        // their key or add nothing, and keys already in the cached map stay there.
        when (authType) {
            "UNAUTH" -> {}
            "MSISDN" -> {
                val serviceId = userAccountManager.getFirstServiceId()
                // The service id is normalized, then SHA-256 hashed, so only the hash is stored.
                defaultData["profileInfo.serviceId"] =
                    StringUtils.sha256(StringUtils.normalizePhoneNumber(serviceId, false))
            }

            "TDI" -> {
                // Removed first so that empty group or ban strings do not leave hashes from an
                // earlier call in the cached map.
                defaultData.remove("profileInfo.hashedGroupById")
                defaultData.remove("profileInfo.hashedBan")
                userAccountManager.accountAndProfiles?.let { profile ->
                    if (profile.groupByIdString.isNotEmpty()) {
                        defaultData["profileInfo.hashedGroupById"] =
                            StringUtils.sha256(profile.groupByIdString)
                    }
                    if (profile.banString.isNotEmpty()) {
                        defaultData["profileInfo.hashedBan"] =
                            StringUtils.sha256(profile.banString)
                    }
                }
            }

            "TDI_AND_MSISDN" -> {
                val serviceId = userAccountManager.getFirstServiceId()
                defaultData["profileInfo.serviceId"] =
                    StringUtils.sha256(StringUtils.normalizePhoneNumber(serviceId, false))
            }
        }

        return defaultData
    }

    private fun getAuthType(): String {
        val hasCustomerHoldings = userAccountManager.hasCustomerHoldings()
        val hasAuthState = userAccountManager.hasAuthState()
        // Example: holdings without auth state gives "MSISDN", both gives "TDI_AND_MSISDN",
        // neither gives "UNAUTH", and auth state alone gives "TDI".
        return when {
            hasCustomerHoldings && !hasAuthState -> "MSISDN"
            hasCustomerHoldings && hasAuthState -> "TDI_AND_MSISDN"
            !hasAuthState -> "UNAUTH"
            else -> "TDI"
        }
    }

    private fun getPageName(): String {
        // The cast throws if the screen name is absent; every public path sets it through
        // putPageInfo before the page name is read.
        val screenName = trackingData["pageInfo.screenName"] as String
        val componentName = trackingData["pageInfo.componentName"]
        // Example: screen "home" with component "banner" gives "home:banner"; without a component
        // the result is just "home".
        return componentName?.let { "$screenName:$componentName" } ?: screenName
    }

    private fun putPageInfo(
        screenName: String,
        componentName: String? = null,
        extraKey: String? = null,
        extraValue: String? = null
    ) {
        trackingData["pageInfo.screenName"] = screenName

        if (componentName != null) {
            trackingData["pageInfo.componentName"] = componentName
        }

        // The extra pair is written only when both key and value are non-null.
        if (extraKey != null && extraValue != null) {
            trackingData[extraKey] = extraValue
        }
    }

    /**
     * Fields are written in this order: page info, action type, action name, defaults, then the
     * caller map. A caller map can therefore override any earlier key.
     */
    fun trackAction(
        action: String? = null,
        actionType: String = "tap",
        screenName: String,
        componentName: String? = null,
        actionName: String? = null,
        errorMessage: String? = null,
        dataMap: HashMap<String, String>? = null
    ) {
        var finalActionName = actionName

        putPageInfo(
            screenName = screenName, componentName = componentName,
            extraKey = "pageInfo.serviceHash",
            extraValue = null
        )

        trackingData["pageInfo.actionType"] = actionType

        if (finalActionName != null) {
            trackingData["pageInfo.actionName"] = finalActionName
        }

        trackingData.putAll(buildDefaultData())

        if (dataMap != null) {
            trackingData.putAll(dataMap)
        }

        // The name sent to MobileCore prefers action, then componentName, then actionName.
        // Example: action null, componentName "cta", actionName "buy" gives "cta".
        finalActionName = action ?: componentName
        finalActionName = finalActionName ?: actionName

        if (finalActionName == null) trackingData.clear()
        // When all three are null, the map is cleared and requireNotNull throws
        // IllegalArgumentException before anything is dispatched or sent.
        requireNotNull(finalActionName) { "action or componentName or actionName is null, please provide one of them." }

        dispatchToService(context, trackingData)

        // Actions go through MobileCore.trackAction under the chosen name, while errors and events
        // use trackState under the page name.
        MobileCore.trackAction(finalActionName, trackingData)

        // The Firebase event is named after actionType, for example "tap".
        sendFirebaseEvent(actionType)
        trackingData.clear()
    }

    fun trackError(
        screenName: String,
        componentName: String? = null,
        errorCode: String = "500",
        errorLabel: String? = null,
        error: Failure? = null,
        errorMessage: String = "Something went wrong",
        dataMap: HashMap<String, String>? = null
    ) {
        putPageInfo(screenName, componentName)
        trackingData["pageInfo.actionType"] = "error"
        if (errorLabel != null) {
            trackingData["pageInfo.errorLabel"] = errorLabel
        }
        // Example: ServerError with statusCode 0 gives "500", Network404Error gives "404", and a
        // null error falls back to the errorCode argument.
        trackingData["pageInfo.errorCode"] = error?.let {
            when (it) {
                is Failure.ServerError -> it.statusCode.takeIf { code -> code != 0 } ?: "500"
                is Failure.BadRequest400Error -> it.errorCode
                is Failure.Network404Error -> 404
                else -> "500"
            }.toString()
        } ?: errorCode

        trackingData.putAll(buildDefaultData())

        if (dataMap != null) {
            trackingData.putAll(dataMap)
        }

        // Written after the caller map, so the message and "eventInfo.events" override any
        // matching dataMap keys.
        trackingData.putAll(
            hashMapOf(
                "pageInfo.errorMessage" to if (error is Failure.NetworkConnection) {
                    "No internet connection"
                } else {
                    errorMessage
                },
                "eventInfo.events" to "error"
            )
        )

        dispatchToService(context, trackingData)
        MobileCore.trackState(getPageName(), trackingData)

        // Errors always use the fixed Firebase event name "error_event", whatever the screen.
        sendFirebaseEvent("error_event")
        trackingData.clear()
    }

    fun trackExitLink(
        screenName: String,
        actionName: String? = null,
        componentName: String? = null,
        actionType: String = "exitLink",
        exitLinkUrl: String,
        dataMap: HashMap<String, String>? = null
    ) {
        // The exit URL is added to a copy of the data map, under pageInfo.destinationURL.
        trackAction(
            actionName = actionName,
            actionType = actionType,
            screenName = screenName,
            componentName = componentName,
            dataMap = (dataMap?.let { HashMap(it) } ?: hashMapOf<String, String>())
                .apply { this["pageInfo.destinationURL"] = exitLinkUrl }
        )
    }


    /**
     * The key and value become a one-entry data map only when both are non-null; otherwise no
     * extra data is passed.
     */
    fun trackWithExtras(
        actionType: String,
        screenName: String,
        componentName: String?,
        key: String?,
        value: String?
    ) {
        trackEvent(
            actionType = actionType,
            screenName = screenName,
            componentName = componentName,
            dataMap = if (key != null && value != null) hashMapOf(key to value) else null
        )
    }

    fun trackEvent(
        actionType: String,
        screenName: String,
        componentName: String?,
        dataMap: HashMap<String, String>?
    ) {
        putPageInfo(screenName, componentName)
        trackingData["pageInfo.actionType"] = actionType
        trackingData.putAll(buildDefaultData())
        // Set after the defaults but before the caller map, so a dataMap can still override it.
        trackingData["cm.ssf"] = "0"

        if (dataMap != null) {
            trackingData.putAll(dataMap)
        }

        dispatchToService(context, trackingData)
        MobileCore.trackState(getPageName(), trackingData)
        sendFirebaseEvent(actionType)
        trackingData.clear()
    }

    /**
     * Same as trackEvent, with "screenLoaded" as the default action type.
     */
    fun trackScreenLoaded(
        actionType: String = "screenLoaded",
        screenName: String,
        componentName: String? = null,
        dataMap: HashMap<String, String>? = null
    ) {
        trackEvent(
            actionType = actionType,
            screenName = screenName,
            componentName = componentName,
            dataMap = dataMap
        )
    }

    /**
     * Exceptions from building or logging the bundle are swallowed, so a Firebase failure never
     * reaches the tracking caller.
     */
    private fun sendFirebaseEvent(eventName: String) = try {
        val bundle = Bundle()
        trackingData.forEach { (key, value) ->
            if (!excludedKeys.contains(key))
                // Dots become underscores, so "pageInfo.screenName" is sent as
                // "pageInfo_screenName".
                bundle.putString(key.replace(".", "_"), value)
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    } catch (e: Exception) {
    }

    private fun startOmnitureService(context: Context, cDataMap: HashMap<String, String>) {
        val intent = Intent(context, OmnitureConsoleService::class.java)
        // A stored true starts the service with the whole map as an extra. A stored false stops
        // the service and removes the key, so dispatchToService returns early from then on.
        if (preferences.getBoolean("_is_omniture_data_settings_shown_key", false)) {
            intent.putExtra("pageInfo.actionName", cDataMap["pageInfo.actionName"])
            intent.putExtra("pageInfo.screenName", cDataMap["pageInfo.screenName"])
            intent.putExtra("cDataMap", cDataMap)
            context.startService(intent)
        } else {
            context.stopService(intent)
            preferences.remove("_is_omniture_data_settings_shown_key")
        }
    }

    fun updateIdentity(isLoggedIn: Boolean) {
        // When logged in, the identifier is synced only for a non-empty UUID; a logout syncs an
        // empty id with the LOGGED_OUT state.
        if (isLoggedIn) {
            val uuid = userAccountManager.accountAndProfiles?.contactUUID
            if (uuid != null && uuid.isNotEmpty()) {
                Identity.syncIdentifier(
                    "contact_uuid_v43",
                    uuid,
                    VisitorID.AuthenticationState.AUTHENTICATED
                )
            }
        } else {
            Identity.syncIdentifier("contact_uuid_v43", "", VisitorID.AuthenticationState.LOGGED_OUT)
        }

        // The login state map is built but not sent anywhere
        HashMap<String, String>().put(
            "td_24x7_logged_in_state",
            if (isLoggedIn) "td_24x7_logged_in_myacc" else "td_24x7_logged_out_myacc"
        )

        // Clearing the cache makes the next tracking call rebuild every cached field, including
        // the contact UUID and notification state for the current account.
        defaultData.clear()
    }
}
