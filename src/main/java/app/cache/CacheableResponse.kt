package app.cache

import com.symetia.android.myt.services.repository.CacheTime

/**
 * A response kept in the service cache as JSON. dateCreatedTimeStamp is stamped when the response arrives
 * (BaseApiRepository) and is stored with it; forceRefresh is copied from the cache row when it is read back.
 * shortCacheTime is how long the data counts as recent, longCacheTime how long it may be shown at all.
 */
abstract class CacheableResponse {
    var dateCreatedTimeStamp: Long = 0L
    var forceRefresh: Boolean = false

    abstract val shortCacheTime: Long
    abstract val longCacheTime: Long

    private val age: Long
        get() = System.currentTimeMillis() - dateCreatedTimeStamp

    /** Older than the short window ([defaultCacheTime] where one is given): still shown, but fetched again. */
    fun isLongCacheData(defaultCacheTime: Long = -1L): Boolean =
        age > if (defaultCacheTime >= 0) defaultCacheTime else shortCacheTime

    val isShortCacheData: Boolean
        get() = !isLongCacheData()

    fun isCacheExpired(cacheTime: CacheTime): Boolean =
        age > if (cacheTime == CacheTime.LONG) longCacheTime else shortCacheTime
}
