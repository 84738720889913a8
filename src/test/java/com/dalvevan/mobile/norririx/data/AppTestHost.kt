package com.dalvevan.mobile.norririx.data

import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.injection.AppComponentImpl
import c.a.a.a.session.ResponseAuthenticator
import c.a.a.a.session.UserAccountAuthenticator
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.dalvevan.mobile.norririx.main.StubBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider

/**
 * This test's application, with the database and WorkManager that an earlier test in the same JVM opened let go
 * (both are process-wide singletons), so that its component opens them anew in this test's data folder; so are
 * the API clients' shared authenticators, which hold an earlier app's account manager.
 */
fun freshApp(): NorriRixApp {
    NorriRixDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    UserAccountAuthenticator.instance = null
    ResponseAuthenticator.instance = null
    for (name in listOf("sDelegatedInstance", "sDefaultInstance"))
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    return RuntimeEnvironment.getApplication() as NorriRixApp
}

/** Runs [block] off the main thread, as the app does all its database work (Room refuses the main thread). */
fun <T> offMain(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** What one of the component's private providers gives, by the provider's field name. */
@Suppress("UNCHECKED_CAST")
fun <T> AppComponentImpl.provided(field: String): T =
    (AppComponentImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.get(this) as Provider<T>).get()

/** Runs the main looper until [count] requests of work tagged [tag] (a worker's class name tags its work too) have finished. */
fun awaitWork(context: Context, tag: String, count: Int = 1): List<WorkInfo> {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val infos = WorkManager.getInstance(context).getWorkInfosByTag(tag).get()
        if (infos.size >= count && infos.all { it.state.isFinished }) return infos
        Thread.sleep(20)
    }
    error("work tagged $tag did not finish")
}

/** The stub backend (stubs/server) run as a child process; [log] holds its output, one line per request answered. */
class StubServerProcess(dataFile: File = File("stubs/server/data.json")) {
    val log = CopyOnWriteArrayList<String>()
    val url: String
    private val process: Process

    /** The test's application that started this stub: a stub of an earlier test is stopped when the next one starts. */
    private val app = RuntimeEnvironment.getApplication()

    init {
        running.filter { it.app !== app }.forEach { it.stop() }
        running += this
        val port = ServerSocket(0).use { it.localPort }
        url = "http://127.0.0.1:$port/"
        process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path,
            "stubs/server/StubServer.java", "$port", dataFile.path).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        Thread { process.inputStream.bufferedReader().forEachLine { log += it } }.apply { isDaemon = true }.start()
        var waited = 0
        while (log.none { it.startsWith("stub server on") }) {
            check(process.isAlive && waited++ < 300) { "stub server did not start: $log" }
            Thread.sleep(100)
        }
    }

    /** Points the app's API clients and its remote config at this server, through the app's own settings. */
    fun serve(context: Context) = StubBackend.pointAppAt(url)

    fun stop() {
        running -= this
        process.destroy()
        if (System.getProperty("firebase.remoteconfig.baseUrl") == url) System.clearProperty("firebase.remoteconfig.baseUrl")
    }

    private companion object {
        val running = CopyOnWriteArrayList<StubServerProcess>()
    }
}
