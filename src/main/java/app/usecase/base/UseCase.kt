/*
 * Base for one-shot background work whose result comes back through a callback: invoke runs
 * execute on the shared dispatcher and hands its Either to onResponse on Main.
 */
package app.usecase.base

import app.util.Either
import com.symetia.android.myt.services.repository.Failure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class UseCase<out Type, in Params> : CoroutineScope {
    companion object {
        lateinit var dispatcher: CoroutineDispatcher
    }

    /**
     * The getter reads job on every access, so a replaced job applies to later launches.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var job: Job = Job()

    fun cancel() = job.cancel()

    operator fun invoke(
        params: Params,
        force: Boolean = false,
        onResponse: (Either<Failure, Type>) -> Unit = {}
    ) {
        // A cancelled job is replaced so invoke works again after cancel(); children of a
        // cancelled job would start already cancelled.
        if (job.isCancelled) {
            job = Job()
        }
        // execute runs on dispatcher, while onResponse runs on Main, the scope's context.
        launch {
            val result = withContext(dispatcher) { execute(params, force) }
            onResponse(result)
        }
    }

    protected abstract suspend fun execute(params: Params, force: Boolean): Either<Failure, Type>
}
