/*
 * Base for background work that publishes results through a single-event live data rather than a
 * callback. invoke launches execute on the shared dispatcher inside a Main-plus-job scope. execute
 * reports by calling updateData, which sets results on Main, and cancel stops the job.
 */
package app.usecase.base

import app.util.Either
import app.util.SingleEventLiveData
import com.symetia.android.myt.services.repository.Failure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class ResilienceUseCase<Type, in Params> : CoroutineScope {
    companion object {
        /**
         * Shared by every subclass and must be assigned before the first invoke.
         */
        lateinit var dispatcher: CoroutineDispatcher
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val results = SingleEventLiveData<Either<Failure, Type>>()

    private var job: Job = Job()
    fun cancel() {
        results.observerFlags.clear()
        job.cancel()
    }

    @Synchronized
    operator fun invoke(params: Params, force: Boolean) {
        launch(dispatcher) {
            execute(params, force)
        }
    }

    suspend fun updateData(result: Either<Failure, Type>) {
        // coroutineScope makes updateData return only after the value has been set.
        coroutineScope {
            // Publish the result on the main dispatcher
            launch(Dispatchers.Main) {
                results.value = result
            }
        }
    }


    protected abstract suspend fun execute(params: Params, force: Boolean)
}
