package app.cache

import app.cms.api.CustomerRepository
import app.util.Either
import com.dalvevan.mobile.norririx.data.StubServerProcess
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.data.provided
import com.symetia.android.myt.services.model.AssociatedContactsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CachedResponseTest {
    private val stub = StubServerProcess()

    @After
    fun stopStub() = stub.stop()

    @Test
    fun cachedResponseServedUntilItExpiresAndRefetchedAfter() {
        val app = freshApp()
        stub.serve(app)
        val repository: CustomerRepository = app.component.provided("customerRepositoryProvider")
        val key = AssociatedContactsResponse.createCacheKey(repository.apiBaseUrl, listOf("acc-1"))
        val day = 86_400_000L

        fun loadCachedAged(age: Long): List<Either<*, *>> {
            val cached = AssociatedContactsResponse(emptyList()).apply { dateCreatedTimeStamp = System.currentTimeMillis() - age }
            val results = mutableListOf<Either<*, *>>()
            runBlocking(Dispatchers.IO) {
                repository.databaseDataSource.save(key, cached)
                repository.associatedContacts(listOf("acc-1"), "cac-1", false) { results += it }
            }
            return results
        }
        fun assertRequests(count: Int) {
            fun made() = stub.log.count { "associated-contacts" in it }
            for (i in 0 until 40) if (made() < count) Thread.sleep(50)
            assertEquals(count, made())
        }

        // Within a day (its short cache time) the cached copy is the whole answer: no request is made.
        val fresh = loadCachedAged(0)
        assertEquals(listOf(Either.Success(fresh[0].data(), isLongCacheData = false)), fresh)
        assertRequests(0)

        // Older than a day it is still shown, marked old, and fetched again (the stub refuses a caller not signed in).
        val old = loadCachedAged(2 * day)
        assertEquals(Either.Success(old[0].data(), isLongCacheData = true), old[0])
        assertEquals(Either.Error((old[1] as Either.Error).failure, hasCache = true), old[1])
        assertRequests(1)

        // Past its long cache time (30 days) it counts as absent: loading is shown, then the fetch's outcome.
        val expired = loadCachedAged(31 * day)
        assertEquals(Either.LoadingResult, expired[0])
        assertFalse((expired[1] as Either.Error).hasCache)
        assertRequests(2)
    }
}
