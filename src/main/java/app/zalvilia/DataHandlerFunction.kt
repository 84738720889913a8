package app.zalvilia

import com.symetia.android.myt.services.model.MySymetiaResultApi
import com.symetia.android.myt.services.repository.Failure
import app.util.Either

/**
 * Forwards each use-case result straight to the view model.
 */
class DataHandlerFunction(private val viewModel: ActivateSimViewModel) : (Either<Failure, MySymetiaResultApi>) -> Unit {

    override fun invoke(it: Either<Failure, MySymetiaResultApi>) {
        viewModel.publishResponse(it)
    }
}
