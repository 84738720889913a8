package app.customer.update

import app.msisdn.auth.MsisdnRepository
import app.usecase.base.ResilienceUseCase

class CustomerProfileUseCase(private val msisdnRepository: MsisdnRepository) : ResilienceUseCase() {

    override suspend fun execute(userName: String, forceRefresh: Boolean) {
        // The result goes to the updateData callback rather than being returned.
        msisdnRepository.msisdnInspect(userName, forceRefresh,::updateData)
    }
}
