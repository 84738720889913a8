/*
 * Reports a notification's delivery status by sending the payload unchanged to the notify API and
 * returning callApi's Either; no local state is kept, so repeated calls send repeated updates.
 */
package app.inject.factories.session

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.notify.NotifyRepository
import app.usecase.base.UseCase
import com.symetia.android.myt.services.model.NotificationDeliveryStatusPayload

class NotificationDeliveryStatusUseCase(
    private val notifyRepository: NotifyRepository
) : UseCase<Any?, NotificationDeliveryStatusPayload>() {

    override suspend fun execute(params: NotificationDeliveryStatusPayload, forceRefresh: Boolean): Either<Failure, Any?> =
        notifyRepository.notifyDataSource.callApi(
            notifyRepository.notifyDataSource.notifyApi.updateNotificationDeliveryStatus(params)
        )

}
