/*
 * Declares the fixed table of supported deep-link paths and how each maps onto a navigation
 * target. Destination holds a nav graph id plus the routing options that DeepLinkHandler reads:
 * which controller hosts it, how query parameters become arguments, fixed extra arguments, whether
 * login may be skipped, and whether the back stack is cleared.
 */
package app.deeplink

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.deeplinking.NavControllerType

class DeepLinkRegistry {
    class Destination(
        val destinationId: Int,
        navControllerType: NavControllerType? = null,
        pathArgName: String? = null,
        queryParamName: String? = null,
        queryArgName: String? = null,
        flagName: String? = null,
        forceRefresh: Boolean = false,
        extraArgs: Bundle? = null,
        skipLogin: Boolean = false,
        usesClearStack: Boolean = false,
    ) {
        /**
         * A null type means the main NavController, and every entry below relies on this default.
         */
        val navControllerType = navControllerType ?: NavControllerType.MAIN
        // the path argument and the feature flag are never set; the constructor values are ignored
        val pathArgName: String? = null
        val queryParamName = queryParamName
        val queryArgName = queryArgName
        val flagName: String? = null
        val forceRefresh = forceRefresh
        val extraArgs = extraArgs
        val skipLogin = skipLogin
        val usesClearStack = usesClearStack
    }

    /**
     * Keys are compared with Uri.path exactly. Several paths may share one destination id with
     * different options, as "/get-help" and "/get-help/feedback" do, and only "/get-help" sets
     * skipLogin.
     */
    val destinations = mapOf(
        "/balance" to Destination(R.id.servicesDest, usesClearStack = true),
        "/get-help" to Destination(R.id.supportDest, usesClearStack = true, skipLogin = true),
        "/get-help/feedback" to Destination(
            R.id.supportDest,
            extraArgs = bundleOf("should_show_feedback_dialog" to true)
        ),
        "/my-boost-mobile-app" to Destination(
            R.id.rechargeDest,
            queryParamName = "param",
            queryArgName = "param_service_id"
        ),
        "/profile" to Destination(R.id.profileDest),
        "/recharge" to Destination(R.id.rechargeDest, usesClearStack = true),
        "/services/prepaid-service-summary" to Destination(
            R.id.serviceSummaryPrepaidContainerDest,
            queryParamName = "param",
            queryArgName = "param_service_id"
        ),
        "/add-account" to Destination(R.id.servicesDest)
    )
}
