/*
 * Inspects the MSISDN for a user name through the MSISDN repository. The repository pushes each
 * result to updateData, and the data it carries may be null.
 */
package app.customer.update

import com.symetia.android.myt.services.model.MsisdnInspectResponse
import app.msisdn.auth.MsisdnRepository
import app.usecase.base.ResilienceUseCase

class CustomerProfileUseCase(private val msisdnRepository: MsisdnRepository) : ResilienceUseCase<MsisdnInspectResponse?, String>() {

    override suspend fun execute(userName: String, forceRefresh: Boolean) {
        msisdnRepository.msisdnInspect(userName, forceRefresh,::updateData)
    }
}
