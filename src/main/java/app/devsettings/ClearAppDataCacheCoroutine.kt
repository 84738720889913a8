package app.devsettings

// Suspends until the cache-clearing job has finished.
internal suspend fun clearAppDataCache(job: kotlinx.coroutines.Job) {
    job.join()
}
