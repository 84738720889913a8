/*
 * Passes the query map and refresh flag unchanged to the repository. The repository answers
 * through a function reference rather than a return value, so execute itself produces no result.
 */
package app.customer.update

import com.symetia.android.myt.services.model.CaldaDorOffersResponse
import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

/**
 * Holdings are loaded through getCaldaDorOffers, and results reach observers through
 * updateData.
 */
class CustomerHoldingsUseCase(private val customerRepo: CustomerRepository) : ResilienceUseCase<CaldaDorOffersResponse, HashMap<String, String>>() {

    override suspend fun execute(params: HashMap<String, String>, forceRefresh: Boolean) {
        customerRepo.getCaldaDorOffers(params, forceRefresh, ::updateData)
    }
}
