package app.usage2

import app.base.UseCaseViewModel
import app.inject.factories.payments.PrepaidDataUsageUseCase
import app.inject.factories.payments.UsageRepositoryHolder
import app.usecase.base.ResilienceUseCase
import com.symetia.android.myt.services.model.PrepaidDataUsage

/**
 * Supplies its base view model with a prepaid data usage use case built on the holder's current
 * repository. Its requests are untyped Any arrays.
 */
class PrepaidUsageDataViewModel(
    var usageUseCaseFactory: UsageRepositoryHolder
) : UseCaseViewModel<Array<Any?>, PrepaidDataUsage>() {

    override fun createUseCase(): ResilienceUseCase<PrepaidDataUsage, Array<Any?>> =
        PrepaidDataUsageUseCase(usageUseCaseFactory.usageRepository)
}
