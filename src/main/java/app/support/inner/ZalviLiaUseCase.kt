/*
 * Activates a SIM by sending the request through the support API, with no caching and no loading
 * state.
 */
package app.support.inner

import app.support.SupportRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.ZalviLiaResponse
import com.symetia.android.myt.services.model.ZalviLiaRequest
import com.symetia.android.myt.services.repository.Failure

class ZalviLiaUseCase(private val supportRepo: SupportRepository) : UseCase<ZalviLiaResponse, ZalviLiaRequest>() {
    override suspend fun execute(parameters: ZalviLiaRequest, forceRefresh: Boolean): Either<Failure, ZalviLiaResponse> {
       // The nested run blocks bring callApi and supportApi into scope. The body and source go to
       // activateSim, and callApi's Either is returned unchanged.
       return supportRepo.run{supportNetworkRepo.run{ callApi(
           supportApi.activateSim(
               parameters.zalviLiaBody,
               parameters.source
           )
       )}}
    }
}
