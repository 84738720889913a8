package app.base

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * DelegatingWorkerFactory is a class that extends WorkerFactory and provides a mapping of Worker classes to their respective WorkerCreator implementations.
 * It ensures that the correct instance of a Worker is created based on the input worker class name.
 */
class DelegatingWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerCreator>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParams: WorkerParameters
    ): ListenableWorker? {
        return try {
            // The first entry whose key is the named class or a subclass of it wins; no match
            // returns null, which lets WorkManager fall back to its default creation.
            workerFactories.entries.firstOrNull {
                Class.forName(workerClassName).isAssignableFrom(it.key)
            }?.value?.get()
                ?.createWorker(appContext, workerParams)
        } catch (notFound: ClassNotFoundException) {
            val message = "Class not found, Potential reason being the worker classes are from old 24x7 package: $notFound"
            null
        }
    }
}
