/*
 * Loads recharge history from the repository, passing the string map through as request
 * parameters.
 */
package app.customer.update

import com.symetia.android.myt.services.model.RechargeHistoryModel
import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

class MapUpdateHandler(private val customerRepo: CustomerRepository): ResilienceUseCase<RechargeHistoryModel, HashMap<String, String>>() {
    override suspend fun execute(params: HashMap<String, String>, forceRefresh: Boolean) {
        // Every result delivered to the callback goes to updateData as is.
        customerRepo.getRechargeHistory(params, forceRefresh) { updateData(it) }
    }
}
