/*
 * Four suspend functions serve usage data from a local cache first and from the network second,
 * reporting every outcome through a caller-supplied suspend callback. Each one builds a cache key
 * from apiBaseUrl and its request, reads a stored value from databaseDataSource, and may emit that
 * value at once. It then either stops or calls the API through usageNetworkDS.callApi. A single
 * call can invoke the callback up to three times: cached Success, then LoadingResult, then a final
 * Success or Error. A server response is written back under the same key before it is emitted.
 */
package app.usage

import app.cache.BaseDataSource
import app.util.Either
import com.symetia.android.myt.services.model.PrepaidDataUsage
import com.symetia.android.myt.services.model.PrepaidUsageRequest
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryRequest
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryResponse
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.model.StrategicPrepaidUsageHistoryResponse
import com.symetia.android.myt.services.model.StrategicPrepaidUsageRequest
import com.symetia.android.myt.services.repository.CacheTime
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.NetworkUtil

/**
 * The four methods share one sequence: cache read, optional early emit, optional Loading, network
 * call, then save-or-fallback. A change to one usually needs the same change in the others.
 * apiBaseUrl and databaseDataSource are used unqualified and are not declared here.
 */
class UsageRepository(val usageNetworkDS: UsageNetworkRepo) : BaseDataSource() {

    /**
     * Fetches the itemised history, passing eight request fields to usageApi as separate
     * arguments. usageGroup is sent by its enum name.
     */
    suspend fun getStrategicItemisedUsageHistory(
        strategicItemisedUsageHistoryRequest: StrategicItemisedUsageHistoryRequest,
        forceRefresh: Boolean,
        block: suspend (Either<Failure, StrategicItemisedUsageHistoryResponse>) -> Unit
    ) {
        val key = StrategicItemisedUsageHistoryResponse.createCacheKey(apiBaseUrl, strategicItemisedUsageHistoryRequest)
        val cachedValue: StrategicItemisedUsageHistoryResponse? = databaseDataSource.getValue<StrategicItemisedUsageHistoryResponse>(key)
        // Cached data is emitted only when the caller did not force a refresh and the stored value
        // is present without its own forceRefresh flag. A null cachedValue makes the safe-call
        // comparison false, so nothing is emitted.
        if (!forceRefresh && cachedValue?.forceRefresh == false) {
            block(Either.Success(cachedValue, isLongCacheData = cachedValue.isLongCacheData(-1L)))
        }
        // Recent cached data is enough, no network call needed
        if (!forceRefresh && cachedValue != null && !cachedValue.isLongCacheData(-1L) && !cachedValue.forceRefresh) {
            return
        }
        if (forceRefresh || cachedValue == null || cachedValue.forceRefresh) {
            block(Either.LoadingResult)
        }
        val responseFlow: Either<Failure, StrategicItemisedUsageHistoryResponse> = usageNetworkDS.callApi(
            call = usageNetworkDS.usageApi.getStrategicPrepaidItemisedUsageHistory(strategicItemisedUsageHistoryRequest.paymentType, strategicItemisedUsageHistoryRequest.accountUuid, strategicItemisedUsageHistoryRequest.serviceId, strategicItemisedUsageHistoryRequest.startDate, strategicItemisedUsageHistoryRequest.endDate, strategicItemisedUsageHistoryRequest.usageGroup.name, strategicItemisedUsageHistoryRequest.pageNumber, strategicItemisedUsageHistoryRequest.source)
        )
        when (responseFlow) {
            is Either.Error -> {
                // A forced refresh that fails falls back to a cache entry not yet expired by
                // CacheTime.LONG and emits it as a plain Success. Example: forceRefresh true, a
                // cached value present and not expired, network error: the caller gets
                // Success(cached) and no Error.
                if (forceRefresh && cachedValue != null && !cachedValue.isCacheExpired(CacheTime.LONG)) {
                    block(Either.Success(cachedValue))
                } else {
                    block(Either.Error(responseFlow.failure(), hasCache = cachedValue != null))
                }
            }
            else -> {
                // The response is saved before the callback runs, so a read triggered from inside
                // the callback already finds the new entry.
                databaseDataSource.save(key, responseFlow.data())
                block(Either.Success(responseFlow.data(), fromServer = true))
            }
        }
    }

    /**
     * The aggregation query comes as a string map. The whole map feeds the cache key, and seven
     * named entries feed the API call.
     */
    suspend fun getStrategicPrepaidUsageHistoryAggregation(queryMap: HashMap<String, String>,
        forceRefresh: Boolean,
        block: suspend (Either<Failure, StrategicPrepaidUsageHistoryResponse>) -> Unit
    ) {
        val key =
            StrategicPrepaidUsageHistoryResponse.createCacheKey(apiBaseUrl, queryMap)
        val cachedValue: StrategicPrepaidUsageHistoryResponse? =
            databaseDataSource.getValue<StrategicPrepaidUsageHistoryResponse>(key)
        if (!forceRefresh && cachedValue?.forceRefresh == false) {
            block(
                Either.Success(
                    cachedValue,
                    isLongCacheData = cachedValue.isLongCacheData(-1L)
                )
            )
        }
        // Recent cached data is enough, no network call needed
        if (!forceRefresh && cachedValue != null && !cachedValue.isLongCacheData(-1L) && !cachedValue.forceRefresh) {
            return
        }
        if (forceRefresh || cachedValue == null || cachedValue.forceRefresh) {
            block(Either.LoadingResult)
        }
        val responseFlow: Either<Failure, StrategicPrepaidUsageHistoryResponse> = usageNetworkDS.callApi(
            call =
                usageNetworkDS.usageApi.getStrategicPrepaidUsageHistoryAggregation(
                    queryMap.get("paymentType")
                        ?: "",
                    queryMap.get("aggregation") ?: "",
                    queryMap.get("accountUuid") ?: "",
                    queryMap.get("serviceId") ?: "",
                    queryMap.get("offset") ?: "",
                    queryMap.get("limit") ?: "",
                    queryMap.get("source-context") ?: ""
                )
        )
        when (responseFlow) {
            is Either.Error -> {
                if (forceRefresh && cachedValue != null && !cachedValue.isCacheExpired(CacheTime.LONG)) {
                    block(Either.Success(cachedValue))
                } else {
                    block(
                        Either.Error(
                            responseFlow.failure(), hasCache = cachedValue != null
                        )
                    )
                }
            }

            else -> {
                databaseDataSource.save<StrategicPrepaidUsageHistoryResponse>(
                    key,
                    responseFlow.data()
                )
                block(Either.Success(responseFlow.data(), fromServer = true))
            }
        }
    }

    /**
     * isRefactoredService picks between msisdnApi, which receives only source, and usageApi, which
     * receives cac, serviceId and source. The flag is also part of the cache key, so the two paths
     * keep separate entries.
     */
    suspend fun prepaidDataUsage(
        prepaidUsageRequest: PrepaidUsageRequest,
        isRefactoredService: Boolean,
        source: String,
        forceRefresh: Boolean,
        block: suspend (Either<Failure, PrepaidDataUsage>) -> Unit
    ) {
        val key = PrepaidDataUsage.createCacheKey(apiBaseUrl, prepaidUsageRequest, isRefactoredService)
        val cachedValue: PrepaidDataUsage? = databaseDataSource.getValue<PrepaidDataUsage>(key)
        if (!forceRefresh && cachedValue?.forceRefresh == false) {
            block(Either.Success(cachedValue, isLongCacheData = cachedValue.isLongCacheData(-1L)))
        }
        // Recent cached data is enough, no network call needed
        if (!forceRefresh && cachedValue != null && !cachedValue.isLongCacheData(-1L) && !cachedValue.forceRefresh) {
            return
        }
        if (forceRefresh || cachedValue == null || cachedValue.forceRefresh) {
            block(Either.LoadingResult)
        }

        val responseFlow: Either<Failure, PrepaidDataUsage> = if (isRefactoredService) {
            // When NetworkUtil.canUseMsisdn rejects the context, no request is made. A
            // NetworkConnection Error is built locally instead and then follows the same error
            // handling as a real failure.
            if (NetworkUtil.canUseMsisdn(usageNetworkDS.context))
                usageNetworkDS.callApi(
                    call = usageNetworkDS.msisdnApi.getPrepaidDataUsage(source)
                )
            else
                Either.Error(Failure.NetworkConnection(), hasCache = false)
        }
        else {
            usageNetworkDS.callApi(
                call = usageNetworkDS.usageApi.getPrepaidDataUsage(prepaidUsageRequest.cac, prepaidUsageRequest.serviceId, source)
            )
        }

        when (responseFlow) {
            is Either.Error -> {
                if (forceRefresh && cachedValue != null && !cachedValue.isCacheExpired(CacheTime.LONG)) {
                    block(Either.Success(cachedValue))
                } else {
                    block(Either.Error(responseFlow.failure(), hasCache = cachedValue != null))
                }
            }
            else -> {
                databaseDataSource.save(key, responseFlow.data())
                block(Either.Success(responseFlow.data(), fromServer = true))
            }
        }
    }

    /**
     * Same cache-first sequence as the other methods. The request's isMsisdnService flag chooses
     * the API.
     */
    suspend fun strategicPrepaidDataUsage(strategicPrepaidUsageRequest: StrategicPrepaidUsageRequest, forceRefresh: Boolean, block: suspend (Either<Failure, StrategicPrepaidDataUsage>) -> Unit) {
        val key = StrategicPrepaidDataUsage.createCacheKey(apiBaseUrl, strategicPrepaidUsageRequest)
        val cachedValue: StrategicPrepaidDataUsage? = databaseDataSource.getValue<StrategicPrepaidDataUsage>(key)
        if (!forceRefresh && cachedValue?.forceRefresh == false) {
            block(Either.Success(cachedValue, isLongCacheData = cachedValue.isLongCacheData(-1L)))
        }
        // Recent cached data is enough, no network call needed
        if (!forceRefresh && cachedValue != null && !cachedValue.isLongCacheData(-1L) && !cachedValue.forceRefresh) {
            return
        }
        if (forceRefresh || cachedValue == null || cachedValue.forceRefresh) {
            block(Either.LoadingResult)
        }
        val responseFlow: Either<Failure, StrategicPrepaidDataUsage> = if (strategicPrepaidUsageRequest.isMsisdnService) {
            // The msisdn path sends only source and planType; serviceId is used only by the
            // usageApi path below. If canUseMsisdn fails, a local NetworkConnection Error is
            // produced without any request.
            if (NetworkUtil.canUseMsisdn(usageNetworkDS.context)) {
                usageNetworkDS.callApi(call =
                    usageNetworkDS.msisdnApi.getStrategicPrepaidDataUsage(
                        strategicPrepaidUsageRequest.source, strategicPrepaidUsageRequest.planType
                    )
                )
            } else Either.Error(Failure.NetworkConnection(), hasCache = false)
        } else {
            usageNetworkDS.callApi(
                call =
                    usageNetworkDS.usageApi.getStrategicPrepaidDataUsage(
                        strategicPrepaidUsageRequest.serviceId,
                        strategicPrepaidUsageRequest.planType,
                        strategicPrepaidUsageRequest.source
                    )
            )
        }
        when (responseFlow) {
            is Either.Error -> {
                // An expired or absent cache on a forced refresh, or any failure without
                // forceRefresh, reaches the caller as an Error carrying hasCache.
                if (forceRefresh && cachedValue != null && !cachedValue.isCacheExpired(CacheTime.LONG)) {
                    block(Either.Success(cachedValue))
                } else {
                    block(Either.Error(responseFlow.failure(), hasCache = cachedValue != null))
                }
            }

            else -> {
                databaseDataSource.save(key, responseFlow.data())
                block(Either.Success(responseFlow.data(), fromServer = true))
            }
        }
    }

}
