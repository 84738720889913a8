/*
 * Drives the view model against a local socket that accepts connections but never replies, so the
 * first request stays in flight while a second one is made. Closing the socket then turns the
 * pending call into an IOException, and the test watches that failure reach the observed results.
 */
package app.base

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.preference.PreferenceManager
import app.cms.events.Resource
import app.usage.history.UsageHistoryViewModel
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryRequest
import com.symetia.android.myt.services.model.UsageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The itemised usage-history screen's view model (a BaseUseCaseViewModel fed by a ResilienceUseCase): a backend
 * failure reaches the screen's mutableResult as FailureSummary, and a request made while one is loading starts no
 * second fetch.
 */
@RunWith(RobolectricTestRunner::class)
class BaseUseCaseViewModelTest {

    /** Accepts connections and never answers, so a request stays loading until [server] closes. */
    private val server = ServerSocket(0)
    /**
     * The accept thread writes to this list and the test thread reads it, so it must be a
     * thread-safe list.
     */
    private val accepted = CopyOnWriteArrayList<Socket>()

    @After
    fun close() {
        server.close()
        accepted.forEach { it.close() }
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        // Waits up to about five seconds: 500 rounds, each draining the main looper and then
        // sleeping 10 ms.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun failureReachesTheScreenAndNoSecondFetchStartsWhileLoading() {
        // Once server closes, accept throws; runCatching swallows the exception, which ends both
        // the loop and the thread.
        Thread { runCatching { while (true) accepted += server.accept() } }.start()
        val app = RuntimeEnvironment.getApplication() as NorriRixApp
        // Points the MOCK environment's API URL at the local socket. commit writes synchronously,
        // so the setting is in place before the view model makes its request.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ENVIRONMENT_KEY", "MOCK")
            .putString("API_URL_MOCK_KEY", "http://127.0.0.1:${server.localPort}/").commit()
        val viewModel = ViewModelProvider(ViewModelStore(), app.component.viewModelFactory())[UsageHistoryViewModel::class.java]
        val shown = mutableListOf<Resource<Any?>>()
        viewModel.mutableResult.observeForever { shown += it }

        val request = StrategicItemisedUsageHistoryRequest("PREPAID", "acc-1", "0400000001", "March",
            "20260301", "20260331", UsageType.DATA, source = "Usage history")
        viewModel.requestData(request)
        // A first result together with an open connection shows the request is in flight.
        idleUntil("loading") { shown.isNotEmpty() && accepted.isNotEmpty() }
        // A second tap on "Load more" while the first page is still loading.
        viewModel.requestData(request)
        shadowOf(Looper.getMainLooper()).idle()
        // Leaves time for a second fetch to connect if one had started; accepted stays at 1 only
        // if none did.
        Thread.sleep(300)
        assertEquals(1, accepted.size)

        server.close()
        accepted.forEach { it.close() }
        idleUntil("the failure") { shown.last() is Resource.Failed }
        // Exactly two Loading results come before the single failure, with no second failure from
        // a second fetch.
        assertEquals(listOf("Loading", "Loading", "FailureSummary"), shown.map { it.javaClass.simpleName })
        assertTrue((shown.last() as Resource.FailureSummary).failure.error is IOException)
        // The failure is also posted to singleEvent, as the very same object.
        assertSame(shown.last(), viewModel.singleEvent.value)
    }
}
