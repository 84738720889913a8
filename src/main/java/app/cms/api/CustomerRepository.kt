/*
 * Loads customer-related data (associated contacts, profile, holdings, offers, payment agreements,
 * recharge history, notification preferences and service settings) through a cache-first flow. It
 * combines a local database with the API services held in customerNetworkDataSource. Each suspend
 * fetch method builds a key from the base URL and its request values, then reads and decodes a
 * stored JSON entry, discarding it once it is expired under CacheTime.LONG. It then decides
 * whether to answer from that entry, call the network, or both. Results reach the caller only
 * through the updateData callback: first either the cached value or Either.LoadingResult, then,
 * unless the method returns early, the network value or an error. A successful network response is
 * saved under its key before it is reported, and updateServiceSettings alone skips the cache and
 * returns the API result directly.
 */
package app.cms.api

import app.customer.update.IRNotificationPreferenceRequest
import app.util.Either
import app.cache.BaseDataSource
import app.account.store.UserAccountManager
import com.symetia.android.myt.services.model.AssociatedContactsResponse
import com.symetia.android.myt.services.model.CaldaDorOffersResponse
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.model.IRNotificationPreferenceResponse
import com.symetia.android.myt.services.model.MediaOffers
import com.symetia.android.myt.services.model.OffersV2Request
import com.symetia.android.myt.services.model.OffersV2Response
import com.symetia.android.myt.services.model.PaymentAgreementResponse
import com.symetia.android.myt.services.model.RechargeHistoryModel
import com.symetia.android.myt.services.model.ServiceSettingsResponse
import com.symetia.android.myt.services.model.ServiceSettingsUpdateRequest
import com.symetia.android.myt.services.model.UpdateServiceSettingsResponse
import com.symetia.android.myt.services.repository.CacheTime
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.NetworkUtil

/**
 * Keeps no mutable fields; per-call state lives in locals and in database entries, so repeated
 * calls for one key affect each other only through what has been saved there.
 */
class CustomerRepository(
    customerNetworkDS: ApiContainer,
    userAccountManager: UserAccountManager
) : BaseDataSource() {
    /**
     * Public, and the only route to the network: the methods below use its callApi wrapper, its
     * customerApi, offersApi and msisdnApi services, and its context.
     */
    val customerNetworkDataSource = customerNetworkDS

    /*
      Associated Contacts
       */

    suspend fun associatedContacts(
        accountUuids: List<String>,
        requestedBy: String,
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, AssociatedContactsResponse>) -> Unit
    ) {
        // The key depends only on apiBaseUrl and the account list; requestedBy is sent to the
        // server but not keyed, so calls differing only in requestedBy share one entry.
        val cachedKey = AssociatedContactsResponse.createCacheKey(
            apiBaseUrl,
            accountUuids
        )
        /**
         * Read cached data.
         */

        val cacheDataSource = databaseDataSource
        // Entries older than the LONG window are treated as absent here, and the same window is
        // checked again in the fallback after a failed request.
        val cacheTime = CacheTime.LONG
        // Lookup goes through scopeKey(cachedKey). The save calls further down pass the raw
        // cachedKey.
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        // Null when nothing is stored or the stored copy has expired; otherwise it is the decoded
        // response with forceRefresh overwritten from the database row, so a flag set on the row
        // forces a reload whatever the JSON holds.
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, AssociatedContactsResponse::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            // The condition above is the exact negation of the LoadingResult condition further
            // down, so every call reports exactly one of cached data or loading before any network
            // outcome; the second Success argument is the isLongCacheData(-1L) result.
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        // A valid, unflagged, unforced entry gets here only when isLongCacheData returned true;
        // then no LoadingResult is sent. Example: forceRefresh false, flag false, isLongCacheData
        // true gives Success(cached, true), followed by Success(fresh, fromServer = true) or
        // Error(failure, true).
        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }
        // callApi wraps the request into an Either, so the outcome is handled below by checking
        // for Either.Error rather than by catching here.
        val networkData: Either<Failure, AssociatedContactsResponse> = customerNetworkDataSource.callApi(
            customerNetworkDataSource.customerApi.getAssociatedContacts(
                accountUuids,
                requestedBy
            )
        )/**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // Only a forced call falls back to the cached copy, and only if it is still inside the
            // LONG window when re-evaluated after the request. Otherwise the Error's second
            // argument says whether a cached copy existed, which is true for an unforced call that
            // already showed it.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // Saved before the callback runs, then reported with fromServer = true, unlike the
            // cached Success calls above.
            updateData(Either.Success(networkData.data(), fromServer = true))
        }
    }

    /*
       Auto recharge
        */

    suspend fun getCaldaDorOffers(
        queryParamMap: HashMap<String, String>,
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, CaldaDorOffersResponse>) -> Unit
    ) {
        // The key covers the whole query map, while the request sends only its serviceId and
        // source-context values, so extra map entries split the cache without changing the
        // request.
        val cachedKey =
            CaldaDorOffersResponse.createCacheKey(
                apiBaseUrl,
                queryParamMap
            )
        /**
         * Read cached data.
         */
        val cacheDataSource = databaseDataSource
        // Same LONG window as every other method here except the isLongCacheData choice in
        // services.
        val cacheTime = CacheTime.LONG
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, CaldaDorOffersResponse::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            // An expired copy becomes null, which sends the method down the loading path as if
            // nothing were stored.
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            // For unforced, unflagged hits the cached copy goes out first; if isLongCacheData(-1L)
            // is false the next check returns without any network call.
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        // Taken for a forced call, a missing or expired entry, or a flagged row; the caller's next
        // callback is then the network outcome.
        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }
        // Missing map entries become empty strings instead of failing; a map holding only
        // serviceId = "42" sends id "42" and source "".
        val id: String = queryParamMap["serviceId"] ?: ""
        val source: String = queryParamMap["source-context"] ?: ""
        val networkData: Either<Failure, CaldaDorOffersResponse> = customerNetworkDataSource.callApi(
            customerNetworkDataSource.customerApi.getCaldaDorOffers(
                id, source
            )
        )/**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // An unforced call that reached the network has already shown its cached copy, so on
            // failure it gets an Error with true as second argument rather than a second cached
            // Success.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // Only this branch writes the cache, so failures never replace or remove the stored
            // entry.
            updateData(Either.Success(networkData.data(), fromServer = true))
        }
    }


    /**
     * Customer profile
     */

    suspend fun getCustomerProfile(
        serviceId: String,
        source: String,
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, CustomerProfile>) -> Unit
    ) {
        // Keyed by serviceId, yet the request sends only source, so entries for different
        // serviceId values are all filled from the same request.
        val cachedKey = CustomerProfile.createCacheKey(
            apiBaseUrl,
            serviceId
        )
        /**
         * Read cached data.
         */

        val cacheDataSource = databaseDataSource
        val cacheTime = CacheTime.LONG
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, CustomerProfile::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }

        // A forced refresh uses the bypass-cache endpoint; every other route to the network (no
        // entry, expired, flagged row, or isLongCacheData true) uses getUserProfile.
        val networkData: Either<Failure, CustomerProfile> = if (forceRefresh)
            customerNetworkDataSource.callApi(
                customerNetworkDataSource.customerApi.getUserProfileBypassCache(
                    source
                )
            )
        else
            customerNetworkDataSource.callApi(
                customerNetworkDataSource.customerApi.getUserProfile(source)
            )
        /**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // Fallback to cache only for forced calls that still hold a copy inside the LONG
            // window.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // The fresh profile is stored under the serviceId key even though serviceId was not
            // sent.
            updateData(Either.Success(networkData.data(), fromServer = true))
        }
    }

    /*
      IR Notification Preferences
       */

    suspend fun getIRNotificationPreference(
        notificationPreferenceRequest: IRNotificationPreferenceRequest,
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, IRNotificationPreferenceResponse>) -> Unit
    ) {
        // The whole request object feeds the key; serviceId, customerAccountId and source are the
        // only fields sent to the server.
        val cachedKey =
            IRNotificationPreferenceResponse.createCacheKey(
                apiBaseUrl,
                notificationPreferenceRequest
            )
        /**
         * Read cached data.
         */

        val cacheDataSource = databaseDataSource
        val cacheTime = CacheTime.LONG
        // Lookup goes through scopeKey, as in the other fetch methods.
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, IRNotificationPreferenceResponse::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            // Expired copies are dropped before any callback, so an expired entry behaves exactly
            // like a missing one.
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            // Sent only when the caller did not force a refresh and the row carries no
            // forceRefresh flag.
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        // Mutually exclusive with the cached Success above, so the caller receives one of the two,
        // never both.
        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }
        // The three request fields are passed in the order serviceId, customerAccountId, source.
        val networkData: Either<Failure, IRNotificationPreferenceResponse> = customerNetworkDataSource.callApi(
            customerNetworkDataSource.customerApi.getIRNotificationPreferences(
                notificationPreferenceRequest.serviceId,
                notificationPreferenceRequest.customerAccountId,
                notificationPreferenceRequest.source
            )
        )/**

         * Got network response.
         */
        if (networkData is Either.Error) {
            // A forced call with a valid copy gets that copy back as a plain Success instead of an
            // error.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(Either.Error(networkData.failure(), null != cachedData))
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // Reported with fromServer = true after the entry is saved.
            updateData(Either.Success(networkData.data(), fromServer = true))
        }
    }

    /*
          Offers V2
   */

    suspend fun getOffersV2(
        offersV2Request: OffersV2Request,
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, OffersV2Response>) -> Unit
    ) {
        // Arguments go in the order request, base URL, the reverse of the other createCacheKey
        // calls in this class.
        val cachedKey = OffersV2Response.createCacheKey(
            offersV2Request,
            apiBaseUrl
        )
        /**
         * Read cached data.
         */
        val cacheDataSource = databaseDataSource
        val cacheTime = CacheTime.LONG
        // The same key is used for both the MSISDN and offersApi routes, since only the request
        // object and base URL shape it.
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, OffersV2Response::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            // isLongCacheData(-1L) decides both this Success's second argument and whether a
            // network call follows.
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        // With a valid unforced entry and isLongCacheData true, the network request below runs
        // after the cached Success with no loading signal.
        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }
        // MSISDN services use msisdnApi and send no serviceId. Other services use offersApi
        // with serviceId.
        val networkData: Either<Failure, OffersV2Response> =
            if (offersV2Request.isMsisdnService) {
                // When canUseMsisdn rejects the context, no request is made. A NetworkConnection error
                // is built locally and then goes through the same error handling as a real
                // failure.
                if (NetworkUtil.canUseMsisdn(customerNetworkDataSource.context)) {
                    // The MSISDN request sends serviceType, productCode, assetType and
                    // sourceContext.
                    customerNetworkDataSource.callApi(
                        customerNetworkDataSource.msisdnApi.getOffersV2(
                            offersV2Request.serviceType,
                            offersV2Request.productCode,
                            offersV2Request.assetType,
                            offersV2Request.sourceContext
                        )
                    )
                } else Either.Error(Failure.NetworkConnection(), false)
            } else
                customerNetworkDataSource.callApi(
                    customerNetworkDataSource.offersApi.getOffersV2(
                        offersV2Request.serviceId,
                        offersV2Request.serviceType,
                        offersV2Request.productCode,
                        offersV2Request.assetType,
                        offersV2Request.sourceContext
                    )
                )
        /**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // Only failure() is taken from networkData, so the false in the locally built
            // NetworkConnection error is replaced by whether cached data exists; a forced call
            // with a valid copy still gets that copy.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // Saved under the same key whichever API produced the response.
            updateData(Either.Success(networkData.data(), fromServer = true))
        }
    }


    /*
        Payment Agreement
    */

    suspend fun getPaymentAgreement(
        queryParamMap: HashMap<String, String>,
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, PaymentAgreementResponse>) -> Unit
    ) {
        // Keyed by the whole map, though only two of its values are sent below.
        val cachedKey = PaymentAgreementResponse.createCacheKey(
            apiBaseUrl,
            queryParamMap
        )/**
         * Read cached data.
         */

        val cacheDataSource = databaseDataSource
        val cacheTime = CacheTime.LONG
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        // The explicit nullable type has the same meaning as the inferred type in the other
        // methods.
        val cachedData: PaymentAgreementResponse? = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, PaymentAgreementResponse::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            // Cached copy first, for unforced calls on unflagged rows.
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        // Loading is signalled for forced calls, empty or expired caches and flagged rows.
        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }
        // Only paymentAgreementId and source-context are read from the map; absent keys are sent
        // as empty strings.
        val id: String = queryParamMap["paymentAgreementId"] ?: ""
        val source: String = queryParamMap["source-context"] ?: ""
        val networkData: Either<Failure, PaymentAgreementResponse> = customerNetworkDataSource.callApi(
            customerNetworkDataSource.customerApi.getPaymentAgreement(
                id, source
            )
        )/**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // Same fallback rule as the other methods: forced call plus valid cached copy gives
            // Success(cachedData).
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // The fresh agreement replaces the stored entry before the caller is told.
            updateData(
                Either.Success(
                    networkData.data(),
                    fromServer = true
                )
            )
        }
    }

    /*
        Recharge History
    */

    suspend fun getRechargeHistory(
        queryParamMap: HashMap<String, String>,
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, RechargeHistoryModel>) -> Unit
    ) {
        // The whole map is keyed, so a different date range produces a separate entry.
        val cachedKey = RechargeHistoryModel.createCacheKey(
            apiBaseUrl,
            queryParamMap
        )/**
         * Read cached data.
         */

        val cacheDataSource = databaseDataSource
        val cacheTime = CacheTime.LONG
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, RechargeHistoryModel::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }
        // Five values are read from the map, each defaulting to an empty string, so a map without
        // startDate and endDate passes both as "".
        val serviceId: String = queryParamMap["serviceId"] ?: ""
        val accountUuid: String = queryParamMap["accountUuid"] ?: ""
        val startDate: String = queryParamMap["startDate"] ?: ""
        val endDate: String = queryParamMap["endDate"] ?: ""
        val source: String = queryParamMap["source-context"] ?: ""
        val networkData: Either<Failure, RechargeHistoryModel> = customerNetworkDataSource.callApi(
            customerNetworkDataSource.customerApi.getRechargeHistory(
                serviceId, accountUuid, startDate, endDate, source
            )
        )/**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // On failure the cached history is only returned for forced calls; unforced callers
            // have already received it.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // Stored under the map-derived key, then reported with fromServer = true.
            updateData(
                Either.Success(
                    networkData.data(),
                    fromServer = true
                )
            )
        }
    }

    /*
    Service Settings
*/
    suspend fun getServiceSettings(
        serviceId: String,
        moduleName: String?,
        settingKey: String?,
        source: String,
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, ServiceSettingsResponse>) -> Unit
    ) {
        // The key uses apiBaseUrl and serviceId, plus moduleName and settingKey when either is set.
        // source is sent below but is not part of it.
        val cachedKey = ServiceSettingsResponse.createCacheKey(
            apiBaseUrl,
            if (moduleName == null && settingKey == null) serviceId else "$serviceId|$moduleName|$settingKey"
        )
        /**
         * Read cached data.
         */

        val cacheDataSource = databaseDataSource
        val cacheTime = CacheTime.LONG
        // With serviceId "S1", moduleName null and settingKey "k", the key value is "S1|null|k",
        // because a null in a Kotlin string template renders as null; with both null it is just
        // "S1".
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, ServiceSettingsResponse::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            // Unforced, unflagged hits are reported before any network decision.
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        // Loading is signalled whenever the cached Success above was not sent.
        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }
        // Calls that differ only in source read and overwrite the same entry, since source is not
        // keyed.
        val networkData: Either<Failure, ServiceSettingsResponse> = customerNetworkDataSource.callApi(
            customerNetworkDataSource.customerApi.getServiceSettings(
                serviceId, moduleName, settingKey, source
            )
        )/**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // The fallback re-checks the LONG window after the request.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // This response replaces the single entry for this key.
            updateData(Either.Success(networkData.data(), fromServer = true))
        }
    }

    /**
     * Media offer
     */

    suspend fun mediaOffers(
        forceRefresh: Boolean,
        updateData: suspend (Either<Failure, MediaOffers>) -> Unit
    ) {
        // The key has no request values, so there is a single media-offers entry per base URL.
        val cachedKey = MediaOffers.createCacheKey(
            apiBaseUrl
        )
        /**
         * Read cached data.
         */

        val cacheDataSource = databaseDataSource
        val cacheTime = CacheTime.LONG
        // Decoded, re-flagged and expiry-checked exactly as in the other fetch methods.
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, MediaOffers::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(-1L)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(-1L) && !cachedData.forceRefresh) return

        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }
        // Unlike the profile and holdings requests, there is no bypass variant here: a forced
        // refresh sends the same request as a normal call.
        val networkData: Either<Failure, MediaOffers> = customerNetworkDataSource.callApi(
            customerNetworkDataSource.offersApi.getMediaOffers()
        )
        /**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // A forced call with a still-valid copy receives that copy when the request fails.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // Replaces the single stored entry before reporting.
            updateData(Either.Success(networkData.data(), fromServer = true))
        }
    }

    /*
    Services
    */
    suspend fun services(
        serviceId: String,
        source: String,
        forceRefresh: Boolean,
        dataCacheExpiry: Long,
        updateData: suspend (Either<Failure, CustomerHoldings>) -> Unit
    ) {
        // The key joins the base URL, a fixed holdings path and the raw comma-separated serviceId,
        // so "A,B" and "B,A" are stored as separate entries.
        val cachedKey = CustomerHoldings.createCacheKey(
            apiBaseUrl, "/presentation/v1/example-app/dashboard/customer-holdings", serviceId
        )
        /**
         * Read cached data.
         */

        val cacheDataSource = databaseDataSource
        // Expiry still uses CacheTime.LONG; only the early-return decision below uses the caller's
        // dataCacheExpiry.
        val cacheTime = CacheTime.LONG
        val cacheEntity = cacheDataSource.baseDatabase.serviceDao().getByKey(cacheDataSource.scopeKey(cachedKey))
        val cachedData = if (cacheEntity != null) {
            val cached = cacheDataSource.gson.fromJson(cacheEntity.value, CustomerHoldings::class.java)
            cached.forceRefresh = cacheEntity.forceRefresh
            if (cached.isCacheExpired(cacheTime)) null else cached
        } else null
        /**
         * Notify with cached date or loading.
         */
        if (!forceRefresh && null != cachedData && !cachedData.forceRefresh)
            // dataCacheExpiry replaces the -1L passed by the other methods, letting the caller
            // control both this Success's second argument and whether a background request
            // follows.
            updateData(
                Either.Success(
                    cachedData,
                    cachedData.isLongCacheData(dataCacheExpiry)
                )
            )

        /**
         * Check if we should load from cache or not.
         */
        if (!forceRefresh && null != cachedData && !cachedData.isLongCacheData(dataCacheExpiry) && !cachedData.forceRefresh) return

        // Runs for forced calls, a missing or expired entry, or a flagged row.
        if (forceRefresh || null == cachedData || cachedData?.forceRefresh == true) {
            /**
             * Get network data
             */
            updateData(Either.LoadingResult)
        }

        // serviceId is split on commas without trimming, so "A,B" sends ["A", "B"], "A, B" sends
        // "A" and " B", and "" sends [""]. A forced refresh uses the bypass-cache endpoint.
        val networkData: Either<Failure, CustomerHoldings> = if (forceRefresh)
            customerNetworkDataSource.callApi(
                customerNetworkDataSource.customerApi.getServicesBypassCache(
                    serviceId.split(","),
                    source
                )
            )
        else
            customerNetworkDataSource.callApi(
                customerNetworkDataSource.customerApi.getServices(
                    serviceId.split(
                        ","
                    ), source)

            )
        /**
         * Got network response.
         */
        if (networkData is Either.Error) {
            // The fallback uses CacheTime.LONG, not dataCacheExpiry.
            if (forceRefresh && null != cachedData && !cachedData.isCacheExpired(CacheTime.LONG))
                updateData(
                    Either.Success(cachedData)
                )
            else
            /**
             * Notify with server error.
             */
                updateData(
                    Either.Error(networkData.failure(), null != cachedData)
                )
        } else {
            /**
             * Update Cache and notify updated data.
             */
            databaseDataSource.save(cachedKey, networkData.data())
            // Stored under the unsplit serviceId key.
            updateData(Either.Success(networkData.data(), fromServer = true))
        }
    }

    /*
       Service Settings Update
   */
    fun updateServiceSettings(
        serviceId: String,
        serviceType: String?,
        accountUuid: String?,
        serviceSettingsUpdateRequest: ServiceSettingsUpdateRequest,
    ): Either<Failure, UpdateServiceSettingsResponse> {
        // Not suspend and not cached: the result goes straight back to the caller and no settings
        // entry is touched, so an unforced getServiceSettings may still report a stored copy
        // fetched before this update. source is read from the request and also passed alongside
        // it.
        val source = serviceSettingsUpdateRequest.source
        return customerNetworkDataSource.callApi(
            customerNetworkDataSource.customerApi.updateServiceSettings(
                serviceId, serviceType, accountUuid, serviceSettingsUpdateRequest, source
            )
        )
    }

}
