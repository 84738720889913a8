/*
 * Serves the payment client token and the payment methods for one method, each cached in the
 * database under its endpoint URL. Both methods share one flow. A stored, unexpired value goes to
 * block unless a refresh is forced. The flow stops there unless isLongCacheData(-1L) holds.
 * Otherwise the API is called, and a fresh reply is saved before block receives it.
 */
package app.billing

import app.cache.BaseDataSource
import app.util.Either
import com.symetia.android.myt.services.model.ClientTokenDetails
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.repository.CacheTime
import com.symetia.android.myt.services.repository.Failure

class BillingRepository(val billingNetworkRepo: BillingNetworkRepo) :
    BaseDataSource() {

    suspend fun clientTokenDetails(
        forceRefresh: Boolean,
        block: suspend (result: Either<Failure, ClientTokenDetails>) -> Unit
    ) {
        // The endpoint URL doubles as the database key.
        val key = "$apiBaseUrl/presentation/v1/mytelstra-mobile/payments/client-token"
        val exceptionCacheTime = CacheTime.LONG
        // Read the stored response; an expired one counts as no cache
        val cache: ClientTokenDetails? = databaseDataSource.getValue<ClientTokenDetails>(key)?.takeUnless { it.isCacheExpired(exceptionCacheTime) }

        // A stored value flagged forceRefresh is never shown, so the caller gets the loading state
        // instead.
        if (!forceRefresh && cache != null && !cache.forceRefresh) {
            block(Either.Success(cache, cache.isLongCacheData(-1L)))
        }

        // Example: with forceRefresh false, a cached value, and isLongCacheData(-1L) true, block
        // first gets the cached Success, and then the network call still runs and calls block
        // again.
        if (!forceRefresh && cache != null && !cache.isLongCacheData(-1L) && !cache.forceRefresh) {
            return
        }
        // This is the exact opposite of the first check, so loading is emitted only when no cached
        // value was handed over.
        if (forceRefresh || cache == null || cache.forceRefresh) {
            block(Either.LoadingResult)
        }
        val result: Either<Failure, ClientTokenDetails> = billingNetworkRepo.callApi(billingNetworkRepo.billingApi.getClientToken())
        if (result is Either.Error) {
            // A failed forced refresh reports the cached value as Success; otherwise the Error
            // carries whether a cached value existed.
            if (forceRefresh && cache != null && !cache.isCacheExpired(exceptionCacheTime)) {
                block(Either.Success(cache))
            } else {
                block(Either.Error(result.failure(), cache != null))
            }
        } else {
            // The reply is saved before block is called, so the next read finds it.
            databaseDataSource.save(key, result.data())
            block(Either.Success(result.data(), false, true))
        }
    }

    suspend fun paymentMethodDetails(
            queryMap: HashMap<String, String>,
            forceRefresh: Boolean,
            block: suspend (result: Either<Failure, PaymentMethodsDetails>) -> Unit
    ) {
        // The key includes the method value, so each method keeps its own cache entry.
        val key = "$apiBaseUrl/presentation/v2/mytelstra-mobile/payments/payment-methods?method=${queryMap["method"]}"
        val exceptionCacheTime = CacheTime.LONG
        // Read the stored response; an expired one counts as no cache
        val cache: PaymentMethodsDetails? = databaseDataSource.getValue<PaymentMethodsDetails>(key)?.takeUnless { it.isCacheExpired(exceptionCacheTime) }

        if (!forceRefresh && cache != null && !cache.forceRefresh) {
            block(Either.Success(cache, cache.isLongCacheData(-1L)))
        }

        if (!forceRefresh && cache != null && !cache.isLongCacheData(-1L) && !cache.forceRefresh) {
            return
        }
        if (forceRefresh || cache == null || cache.forceRefresh) {
            block(Either.LoadingResult)
        }
        // A missing method entry becomes the text "null", both here and in the cache key.
        val result: Either<Failure, PaymentMethodsDetails> = billingNetworkRepo.callApi(
            billingNetworkRepo.billingApi.getPaymentMethodDetailsV2(
                queryMap["method"].toString()
            )
        )
        if (result is Either.Error) {
            if (forceRefresh && cache != null && !cache.isCacheExpired(exceptionCacheTime)) {
                block(Either.Success(cache))
            } else {
                block(Either.Error(result.failure(), cache != null))
            }
        } else {
            databaseDataSource.save(key, result.data())
            block(Either.Success(result.data(), false, true))
        }
    }
}
