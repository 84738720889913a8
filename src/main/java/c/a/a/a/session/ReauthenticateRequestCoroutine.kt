/*
 * Fetches a new network token over the cellular network and rebuilds a rejected OkHttp request
 * with it. The extension uses the ResponseAuthenticator's context, tokenRefresher and
 * authStateHolder. A fetched token is cached and stored in tokenRefresher's user account manager,
 * and the copied request takes its netToken header from authStateHolder's msisdn details.
 */
package c.a.a.a.session

import app.util.Either
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.symetia.android.myt.services.model.MsisdnUserAccountDetails
import com.symetia.android.myt.services.model.NetIdTokenResponse
import com.symetia.android.myt.services.util.NetworkUtil
import okhttp3.Request

internal suspend fun ResponseAuthenticator.reauthenticateRequestCoroutine(request: Request?): Request? {

    var result: Request? = null

    val mobileDataUsable =
        NetworkUtil.bindToCellularNetworkImpl(context)
    // Returns null without making any request when the process cannot bind to a cellular network.
    if (mobileDataUsable) {
        val tokenRepository = tokenRefresher.msisdnTokenAuthRepository
        val dataSource = tokenRepository.msisdnNetworkDataSource
        val msisdnTokenResponse = when (val tokenResult =
            dataSource.callApi<NetIdTokenResponse, NetIdTokenResponse>(dataSource.msisdnAuthApi.getMsisdnToken("phone,imei,imsi"))) {
            is Either.Error -> null
            is Either.Success -> {
                val response = tokenResult.data()
                tokenRefresher.databaseDataSource.save(
                    NetIdTokenResponse.createCacheKey(tokenRepository.apiBaseUrl),
                    response
                )
                val accountManager = tokenRefresher.userAccountManager
                // Existing details are copied with the new response; when there are none yet,
                // fresh details are built from it.
                accountManager.msisdnDetails =
                    accountManager.msisdnDetails?.copyMsisdnProfileDetails(response)
                        ?: MsisdnUserAccountDetails(response)
                response
            }
            else -> null
        }
        if (msisdnTokenResponse != null) {
            // resend the request with the refreshed netToken header
            val newRequest = request?.let {
                it.newBuilder().also { builder ->
                    builder.header(
                        "netToken",
                        authStateHolder.msisdnDetails?.netIdTokenResponse?.netToken.toString())
                }
            }
            // Stays null when the token call failed or the request was null, which tells OkHttp to
            // give up.
            result = newRequest?.let { OkHttp3Instrumentation.build(it) }
            // Undoes the cellular binding only when mobile data is not otherwise usable.
            if (!NetworkUtil.isMobileDataUsable(context)) NetworkUtil.unbindProcessFromNetwork(
                context
            )
        }
    }
    return result
}
