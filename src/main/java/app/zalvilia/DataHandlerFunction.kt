/*
 * Acts as the callback that ActivateSimViewModel.fetchData hands to the use case; it passes the
 * failure or response unchanged to publishResponse.
 */
package app.zalvilia

import com.symetia.android.myt.services.model.ZalviLiaResponse
import com.symetia.android.myt.services.repository.Failure
import app.util.Either

class DataHandlerFunction(private val viewModel: ActivateSimViewModel) : (Either<Failure, ZalviLiaResponse>) -> Unit {

    override fun invoke(it: Either<Failure, ZalviLiaResponse>) {
        viewModel.publishResponse(it)
    }
}
