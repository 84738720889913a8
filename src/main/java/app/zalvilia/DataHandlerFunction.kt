package app.zalvilia

import app.util.Either

/**
 * Forwards each use-case result straight to the view model.
 */
class DataHandlerFunction(private val viewModel: ActivateSimViewModel) : (Either) -> Unit {

    override fun invoke(it: Either) {
        viewModel.handleData(it)
    }
}
