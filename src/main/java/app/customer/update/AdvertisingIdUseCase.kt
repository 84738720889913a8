/*
 * Reports whether the device has limit-ad-tracking turned on, using the advertising ID info from
 * Google Play services. execute wraps fetchAdvertisingIdInfo. A non-null info becomes a Success
 * carrying that flag. A null info, or any exception that escapes, becomes a ServerError tagged
 * "Get_AdvertisingID_Info".
 */
package app.customer.update

import android.content.Context
import app.usecase.base.UseCase
import app.util.Either
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.symetia.android.myt.services.repository.Failure
import java.io.IOException

class AdvertisingIdUseCase() : UseCase<Boolean, Context>() {

    override suspend fun execute(
        context: Context,
        forceRefresh: Boolean
    ): Either<Failure, Boolean> =
        try {
            // A null here means fetchAdvertisingIdInfo caught one of its four exception types, so
            // the elvis branch reports the failure with an empty Exception.
            fetchAdvertisingIdInfo(context)?.let {
                if (it.isLimitAdTrackingEnabled) {
                    Either.Success(true)
                } else {
                    Either.Success(false)
                }
            } ?: Either.Error(
                Failure.ServerError(
                    "Get_AdvertisingID_Info",
                    Exception()
                )
            )
        } catch (e: Exception) {
            Either.Error(Failure.ServerError("Get_AdvertisingID_Info", e))
        }

    /**
     * Any other exception type is not caught here and reaches the catch in execute instead.
     */
    fun fetchAdvertisingIdInfo(params: Context): AdvertisingIdClient.Info? {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(params)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.localizedMessage
        } catch (e: GooglePlayServicesRepairableException) {
            e.localizedMessage
        } catch (e: IOException) {
            e.localizedMessage
        } catch (e: IllegalStateException) {
            e.localizedMessage
        }
        return null
    }
}
