package app.devsettings

// Suspends until the cache-clearing job has finished.
internal suspend fun clearAppDataCache(job: o0.a.e0) {
    job.B()
}
