/*
 * Points the app's mock environment at a local port where nothing listens, saves a three-day-old
 * usage entry in the repository's database for one service only, and loads usage for two services
 * through StrategicPrepaidUsageViewModel. It records every Resource that each service's LiveData
 * emits, idles the main looper while the fetches fail, and then compares the recorded sequences.
 * The preferences are written before the view model is built, so the repository it gets reads that
 * URL.
 */
package app.base

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.preference.PreferenceManager
import app.cms.events.Resource
import app.usage2.StrategicPrepaidUsageViewModel
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.symetia.android.myt.services.model.PrepaidUsageBalance
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.model.StrategicPrepaidUsageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/**
 * The services tab's usage cards share one keyed view model (UseCaseViewModel): each service gets its own
 * use case and LiveData, and with the backend unreachable a card that had cached usage keeps it (PlainData, then
 * FailureDetail) while a card without cache gets Loading, then FailureSummary (its error fallback).
 */
@RunWith(RobolectricTestRunner::class)
class UseCaseViewModelTest {

    @Test
    fun eachServiceCardGetsItsOwnResultAndTheFailureKindFollowsTheCache() {
        val app = RuntimeEnvironment.getApplication() as NorriRixApp
        // Binding port 0 takes a free port, and closing it at once leaves a port that refuses
        // connections, so the fetch fails with an IOException.
        val closedPort = ServerSocket(0).use { it.localPort }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ENVIRONMENT_KEY", "MOCK")
            .putString("API_URL_MOCK_KEY", "http://127.0.0.1:$closedPort/").commit()
        val viewModel = ViewModelProvider(ViewModelStore(), app.component.viewModelFactory())[StrategicPrepaidUsageViewModel::class.java]

        val cached = Service("1", "0400000001", 0, "Cached", type = "MOBILE")
        val uncached = Service("2", "0400000002", 0, "Uncached", type = "MOBILE")
        val repository = viewModel.usageUseCaseFactory.usageRepository
        // The key is built from the repository's own base URL and a request for the cached
        // service, so the later load finds this entry only if it builds an equal key.
        val key = StrategicPrepaidDataUsage.createCacheKey(repository.apiBaseUrl,
            StrategicPrepaidUsageRequest(cached.serviceId, "", false, "Services"))
        val oldUsage = StrategicPrepaidDataUsage(PrepaidUsageBalance("ON", null, listOf(), listOf(), listOf(), listOf(), null))
            .apply { dateCreatedTimeStamp = System.currentTimeMillis() - 3 * 24 * 3600_000L }
        // The app's own cache, written off the main thread as the repository does.
        Thread { repository.databaseDataSource.save(key, oldUsage) }.apply { start(); join() }

        val shown = mutableMapOf<String, MutableList<Resource<StrategicPrepaidDataUsage>>>()
        for (service in listOf(cached, uncached)) {
            viewModel.loadServiceUsage(service, false, "Services")
            val list = mutableListOf<Resource<StrategicPrepaidDataUsage>>().also { shown[service.serviceId] = it }
            // observeForever also delivers a value that is already set, so an emission made
            // between the load call and this line is still recorded.
            viewModel.liveDataByKey.getValue(service.serviceId).observeForever { list += it }
        }
        // Each round idles the main looper so that posted LiveData values are delivered, then
        // sleeps 10 ms while the background fetch runs.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.values.all { it.lastOrNull() is Resource.Failed }) return@repeat
            Thread.sleep(10)
        }

        val cachedShown = shown.getValue(cached.serviceId)
        // Comparing class simple names checks the order of Resource kinds without relying on
        // equality of their payloads.
        assertEquals(listOf("PlainData", "FailureDetail"), cachedShown.map { it.javaClass.simpleName })
        assertEquals(oldUsage.prepaidUsageBalance, (cachedShown[0] as Resource.PlainData).value.prepaidUsageBalance)
        assertEquals(listOf("Loading", "FailureSummary"), shown.getValue(uncached.serviceId).map { it.javaClass.simpleName })
        assertTrue((shown.getValue(uncached.serviceId)[1] as Resource.FailureSummary).failure.error is java.io.IOException)
    }
}
