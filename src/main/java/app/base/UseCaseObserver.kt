/*
 * Passes each use case result to the view model's publishResponse, which turns it into a Resource;
 * it holds no state.
 */
package app.base

import androidx.lifecycle.Observer
import app.util.Either
import com.symetia.android.myt.services.repository.Failure

class UseCaseObserver<T>(
    private val useCaseViewModel: BaseUseCaseViewModel<*, T>
) : Observer<Either<Failure, T>> {

    override fun onChanged(result: Either<Failure, T>) {
        useCaseViewModel.publishResponse(result)
    }

}
