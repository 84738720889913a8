/*
 * Builds one ListenableWorker from a context and WorkerParameters; DelegatingWorkerFactory calls
 * it for the matched worker class.
 */
package app.base

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerCreator {
    fun createWorker(
        appContext: Context,
        params: WorkerParameters
    ): ListenableWorker
}
