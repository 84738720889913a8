/*
 * Loads media offers from the repository without parameters and forwards each callback result to
 * updateData.
 */
package app.customer.update

import com.symetia.android.myt.services.model.MediaOffers
import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

class RefreshHandler(private val customerRepo: CustomerRepository) : ResilienceUseCase<MediaOffers, Unit>() {
    override suspend fun execute(params: Unit, forceRefresh: Boolean) {
        customerRepo.mediaOffers(forceRefresh) { updateData(it) }
    }

}
