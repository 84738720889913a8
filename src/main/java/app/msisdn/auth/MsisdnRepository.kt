/*
 * Serves three MSISDN responses, customer holdings, inspect and user names, through one shared
 * cache-then-network flow. Each method reads the stored JSON row for its key, drops it once older
 * than CacheTime.LONG, and may hand the cached copy to resultBlock before deciding whether to call
 * the network. Requests go through msisdnNetworkDataSource.callApi and only when
 * NetworkUtil.canUseMsisdn allows it. Successful responses are written back to databaseDataSource
 * under the same key. Errors fall back to the cached copy where one survived.
 */
package app.msisdn.auth

import app.cache.BaseDataSource
import app.util.Either
import com.newrelic.agent.android.instrumentation.Instrumented
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.MsisdnInspectResponse
import com.symetia.android.myt.services.model.MsisdnUserNamesResponse
import com.symetia.android.myt.services.repository.CacheTime
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.NetworkUtil

@Instrumented
class MsisdnRepository(
    val msisdnNetworkDataSource:MsisdnApiDataSource
) : BaseDataSource() {


    /**
     * resultBlock can run up to twice: an optional early cached Success or LoadingResult, then one
     * final Success or Error. The exception is the early-return path, where the cached Success is
     * the only call. defaultCacheTime only feeds isLongCacheData and never changes expiry, which
     * is fixed at CacheTime.LONG.
     */
    suspend fun msisdnCustomerHoldings(
        requestId: String,
        forceRefresh: Boolean,
        defaultCacheTime: Long,
        resultBlock: suspend (result: Either<Failure, CustomerHoldings?>) -> Unit
    ) {
        var errorData: CustomerHoldings? = null
        // The read below and the save after a successful call both use this key, so they must stay
        // identical for the cache to be found again.
        val responseCacheKey: String = CustomerHoldings.createCacheKey(apiBaseUrl, "/presentation/v1/myaccount-mobile-msisdn/dashboard/customer-holdings")

        //cache
        var cachedData: CustomerHoldings? = null
        val serviceCache =
            databaseDataSource.baseDatabase.serviceDao().getByKey(databaseDataSource.scopeKey(responseCacheKey))
        if(serviceCache != null) {
            cachedData =
                databaseDataSource.gson.fromJson(serviceCache.value, CustomerHoldings::class.java)
            // The forceRefresh flag lives on the database row rather than in the stored JSON, so
            // it is copied onto the parsed object before the checks below use it.
            cachedData.forceRefresh = serviceCache.forceRefresh
            // An expired entry is treated as absent, so it is neither shown nor used as the
            // fallback when the request fails.
            if (cachedData.isCacheExpired(CacheTime.LONG)) {
                cachedData = null
            }
        }
        // The cached copy is shown first only when the caller did not force a refresh and the row
        // is not flagged for one.
        if (!forceRefresh && cachedData != null) {
            if (!cachedData.forceRefresh) {
                resultBlock(
                    Either.Success(
                        cachedData,
                        isLongCacheData = cachedData.isLongCacheData(defaultCacheTime)
                    )
                )
            }
        }

        // The network is skipped only for usable, unflagged cache that is not long-cache data.
        // Example: forceRefresh false, cache present, isLongCacheData false, flag false gives
        // exactly one resultBlock call with the cached Success, then return.
        if (!forceRefresh && cachedData != null) {
            if (!cachedData.isLongCacheData(defaultCacheTime)) {
                if (!cachedData.forceRefresh) {
                    return
                }
            }
        }
        // LoadingResult is sent only when nothing was shown above. A long-cache entry already
        // shown is refreshed without a loading state.
        if (forceRefresh || cachedData == null || cachedData.forceRefresh) {
            resultBlock(Either.LoadingResult)
        }

        // When canUseMsisdn says no, no request is sent and a NetworkConnection failure
        // takes its place.
        val result: Either<Failure, CustomerHoldings?> =
            if (NetworkUtil.canUseMsisdn(msisdnNetworkDataSource.context)) {
                // Only the forced path uses the bypass-cache endpoint.
                if (forceRefresh) {
                    msisdnNetworkDataSource.callApi(
                        msisdnNetworkDataSource.msisdnApi.getMsisdnCustomerHoldingsBypassCache(requestId)
                    )
                } else {
                    msisdnNetworkDataSource.callApi(
                        msisdnNetworkDataSource.msisdnApi.getMsisdnCustomerHoldings(requestId)
                    )
                }
            } else {
                Either.Error(Failure.NetworkConnection(), false)
            }
        when (result) {
            is Either.Error -> {
                // A forced refresh never showed the cache earlier, so on failure the still-valid
                // cached copy is delivered as a plain Success instead of an error.
                if (forceRefresh && cachedData != null && !cachedData.isCacheExpired(CacheTime.LONG)) {
                    resultBlock(Either.Success(cachedData))
                } else {
                    // cachedData is non-null here only when it was kept unexpired, so hasCache
                    // tells the receiver whether a cached value exists for this key.
                    errorData = cachedData ?: null

                    resultBlock(Either.Error(result.failure, hasCache = (errorData != null) ?: false))

                }
            }

            else -> {
                // Any non-Error result must carry data, because the !! throws NullPointerException
                // on null before resultBlock is reached.
                databaseDataSource.save(responseCacheKey, result.data()!!)
                resultBlock(Either.Success(result.data(), fromServer = true))

            }
        }


    }

     /**
      * This follows the same flow as msisdnCustomerHoldings, but it always uses one endpoint and
      * evaluates isLongCacheData with -1 instead of a caller value.
      */
     suspend fun msisdnInspect(
        requestId: String,
        forceRefresh: Boolean,
        resultBlock: suspend (result: Either<Failure, MsisdnInspectResponse?>) -> Unit
    ) {
        var errorData: MsisdnInspectResponse? = null
        // The key depends only on apiBaseUrl, so each base URL has one cached inspect response.
        val responseCacheKey: String =MsisdnInspectResponse.createCacheKey(apiBaseUrl)

        //cache
        var cachedData: MsisdnInspectResponse? = null
        val serviceCache =
            databaseDataSource.baseDatabase.serviceDao().getByKey(databaseDataSource.scopeKey(responseCacheKey))
        if(serviceCache != null) {
            cachedData =
                databaseDataSource.gson.fromJson(serviceCache.value, MsisdnInspectResponse::class.java)
            cachedData.forceRefresh = serviceCache.forceRefresh
            if (cachedData.isCacheExpired(CacheTime.LONG)) {
                cachedData = null
            }
        }
        if (!forceRefresh && cachedData != null) {
            if (!cachedData.forceRefresh) {
                resultBlock(
                    Either.Success(
                        cachedData,
                        isLongCacheData = cachedData.isLongCacheData(-1)
                    )
                )
            }
        }

        if (!forceRefresh && cachedData != null) {
            // With -1 passed in, whether this early return fires depends entirely on
            // isLongCacheData's handling of that argument.
            if (!cachedData.isLongCacheData(-1)) {
                if (!cachedData.forceRefresh) {
                    return
                }
            }
        }
        if (forceRefresh || cachedData == null || cachedData.forceRefresh) {
            resultBlock(Either.LoadingResult)
        }

        val result: Either<Failure, MsisdnInspectResponse?> =
            if (NetworkUtil.canUseMsisdn(msisdnNetworkDataSource.context)) {
                // Here forceRefresh only decides how the cache is used; the request itself is the
                // same either way.
                msisdnNetworkDataSource.callApi(
                    msisdnNetworkDataSource.msisdnApi.getMsisdnInspect(requestId)
                )
            } else {
                Either.Error(Failure.NetworkConnection(), false)
            }
        when (result) {
            is Either.Error -> {
                // A forced refresh that fails still returns the unexpired cached copy as Success.
                if (forceRefresh && cachedData != null && !cachedData.isCacheExpired(CacheTime.LONG)) {
                    resultBlock(Either.Success(cachedData))
                } else {
                    errorData = cachedData ?: null

                    resultBlock(Either.Error(result.failure, hasCache = (errorData != null) ?: false))

                }
            }

            else -> {
                // A successful response replaces the stored entry; null data throws at the !!
                // before anything is saved.
                databaseDataSource.save(responseCacheKey, result.data()!!)
                resultBlock(Either.Success(result.data(), fromServer = true))

            }
        }

    }

     /**
      * This is the same flow as msisdnInspect, applied to the user-names response with
      * isLongCacheData(-1).
      */
     suspend fun msisdnUserNames(
        requestId: String,
        forceRefresh: Boolean,
        resultBlock: suspend (result: Either<Failure, MsisdnUserNamesResponse?>) -> Unit
    ) {
        var errorData: MsisdnUserNamesResponse? = null
        // The key depends only on apiBaseUrl, so one user-names entry is kept per base URL.
        val responseCacheKey: String =MsisdnUserNamesResponse.createCacheKey(apiBaseUrl)

        //cache
        var cachedData: MsisdnUserNamesResponse? = null
        val serviceCache =
            databaseDataSource.baseDatabase.serviceDao().getByKey(databaseDataSource.scopeKey(responseCacheKey))
        if(serviceCache != null) {
            cachedData =
                databaseDataSource.gson.fromJson(serviceCache.value, MsisdnUserNamesResponse::class.java)
            cachedData.forceRefresh = serviceCache.forceRefresh
            if (cachedData.isCacheExpired(CacheTime.LONG)) {
                cachedData = null
            }
        }
        if (!forceRefresh && cachedData != null) {
            if (!cachedData.forceRefresh) {
                resultBlock(
                    Either.Success(
                        cachedData,
                        isLongCacheData = cachedData.isLongCacheData(-1)
                    )
                )
            }
        }

        if (!forceRefresh && cachedData != null) {
            if (!cachedData.isLongCacheData(-1)) {
                if (!cachedData.forceRefresh) {
                    return
                }
            }
        }
        if (forceRefresh || cachedData == null || cachedData.forceRefresh) {
            resultBlock(Either.LoadingResult)
        }

        val result: Either<Failure, MsisdnUserNamesResponse?> =
            if (NetworkUtil.canUseMsisdn(msisdnNetworkDataSource.context)) {
                // forceRefresh does not change this request; it only affects which cached results
                // are shown.
                msisdnNetworkDataSource.callApi(
                    msisdnNetworkDataSource.msisdnApi.getMsisdnUserNames(requestId)
                )
            } else {
                Either.Error(Failure.NetworkConnection(), false)
            }
        when (result) {
            is Either.Error -> {
                // This is the same fallback as the other methods: a forced refresh that fails
                // returns the unexpired cache as Success, and otherwise an Error is sent with
                // hasCache set.
                if (forceRefresh && cachedData != null && !cachedData.isCacheExpired(CacheTime.LONG)) {
                    resultBlock(Either.Success(cachedData))
                } else {
                    errorData = cachedData?:null

                    resultBlock(Either.Error(result.failure, hasCache = (errorData != null) ?: false))

                }
            }

            else -> {
                // Saving under the unscoped key mirrors the other two methods, and null data
                // throws at the !!.
                databaseDataSource.save(responseCacheKey, result.data()!!)
                resultBlock(Either.Success(result.data(), fromServer = true))

            }
        }

    }

}
