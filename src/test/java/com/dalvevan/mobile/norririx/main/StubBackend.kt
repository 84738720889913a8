package com.dalvevan.mobile.norririx.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.StubServerProcess
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.serviceplan.ServicesFragment
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * What the host does around the app: runs the stub backend (stubs/server) on a free port of this machine, points
 * the app at it through its own settings, and plays the browser in the sign-in flow.
 */
object StubBackend {

    /** Starts the stub on [dataFile] and returns its base URL; the process ends with the JVM. */
    fun start(dataFile: File = File("stubs/server/data.json")): String = StubServerProcess(dataFile).url

    /** The MOCK environment with all its URLs on [url] (EnvironmentManager), and the remote-config server. */
    fun pointAppAt(url: String) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ENVIRONMENT_KEY", "MOCK").putString("API_URL_MOCK_KEY", url).commit()
        System.setProperty("firebase.remoteconfig.baseUrl", url)
    }

    /**
     * Runs the launcher activity until it starts MainActivity, and gives that activity, shown; the onboarding that
     * a first launch opens is passed as a person would, unless [passOnboarding] is false.
     */
    fun launchMain(passOnboarding: Boolean = true): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil(60) { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible().get()
        idleUntil(2) { false }
        if (passOnboarding && shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className ==
            FullScreenActivity::class.java.name) passOnboarding(main)
        return main
    }

    /**
     * Goes through the onboarding that [main] opened: the welcome screen's button, then on the unlock screen the
     * view [button] (its close unless told), each screen's result handed back to [main].
     */
    fun passOnboarding(main: MainActivity, button: Int = R.id.imgRightClose) {
        for (id in listOf(R.id.getStartedButton, button)) {
            val request = shadowOf(main).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(FullScreenActivity::class.java, request.intent).setup().get()
            idleUntil(1) { false }
            screen.findViewById<View>(id).performClick()
            shadowOf(main).receiveResult(request.intent, shadowOf(screen).resultCode, null)
        }
    }

    /**
     * A fresh app pointed at a new stub of [dataFile], launched, with [user] signed in and the text [shown]
     * on screen; gives the activity and the stub's URL.
     */
    fun signedInMain(user: String = "alex.citizen@mail.example", dataFile: File = File("stubs/server/data.json"),
                     shown: String = "0412 000 101"): Pair<MainActivity, String> {
        freshApp()
        val stub = StubServerProcess(dataFile).also { pointAppAt(it.url) }
        val main = launchMain()
        signIn(main, user, "Passw0rd!")
        awaitServices(main, shown, stub.log)?.let { error(it) }
        // The welcome note closed, as a person may: a note queued behind another is held only weakly, and a GC drops it.
        val note = { views(main.window.decorView).firstOrNull { it.id == com.google.android.material.R.id.snackbar_action && it.isShown } }
        note()?.performClick()
        check(idleUntil { note() == null })
        return main to stub.url
    }

    /** Waits after a sign-in until [main] shows [shown]; null once it does, else what the Services tab holds. */
    fun awaitServices(main: MainActivity, shown: String, stubLog: List<String> = emptyList()): String? {
        val state = {
            val services = main.navHostFragment.childFragmentManager.primaryNavigationFragment as? ServicesFragment
            "$shown not shown: ${shownTexts(main.window.decorView)}; services: ${services?.lifecycle?.currentState} " +
                "${services?.servicesViewModel?.mutableResult?.value}, CMS ${services?.cmsTextMap != null}, cards " +
                "${runCatching { services?.binding?.servicesRecyclerView?.let { "${it.childCount} shown ${it.isShown}" } }.getOrNull()}; the stub answered: ${stubLog.takeLast(15)}"
        }
        return if (idleUntil { shownTexts(main.window.decorView).contains(shown) }) null else state()
    }

    /** A copy of the stub's data with [edits] (text, its replacement) made. */
    fun dataWith(vararg edits: Pair<Regex, String>): File = File.createTempFile("data", ".json").apply {
        deleteOnExit()
        writeText(edits.fold(File("stubs/server/data.json").readText()) { text, (from, to) -> from.replace(text, to).also { check(it != text) { from } } })
    }

    /** Every view under [view], itself first. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Every fragment under [manager], each one's children after it. */
    fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The texts a person sees under [view]. */
    fun shownTexts(view: View): List<String> = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Pulls [view] down as a finger would, a drag of touch events through its window far enough to refresh, and lets go. */
    fun pull(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val step = 20 * view.resources.displayMetrics.density
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, moved: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + 1f + moved * step, 0)
            .also { view.rootView.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        for (moved in 1..15) touch(MotionEvent.ACTION_MOVE, moved)
        touch(MotionEvent.ACTION_UP, 15)
    }

    /** Runs the main looper with time passing until [done] holds; false if it never does. */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Taps the sign-in button of [main] and completes AppAuth's flow as a browser would: the stub's authorization
     * page takes the user's credentials and redirects back with a code, which goes to the app as request 101
     * ([redirect] may alter that redirect).
     */
    fun signIn(main: MainActivity, username: String, password: String, redirect: (String) -> String = { it }) {
        installBrowser()
        main.findViewById<View>(R.id.signInButton).performClick()
        completeSignIn(main, username, password, redirect)
    }

    /** Completes, as a browser would, the sign-in that [main] has started (request 101). */
    fun completeSignIn(main: MainActivity, username: String, password: String, redirect: (String) -> String = { it }) {
        val request = shadowOf(main).nextStartedActivityForResult
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        val authorizationUri = shadowOf(management.get()).nextStartedActivity.data.toString()

        val credentials = "&username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
        val connection = URL(authorizationUri + credentials).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        check(location != null) { "no redirect: HTTP ${connection.responseCode}" }

        management.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(main, Uri.parse(redirect(location))))
            .pause().resume()
        val shadowManagement = shadowOf(management.get())
        check(shadowManagement.resultCode == Activity.RESULT_OK) { "sign-in cancelled" }
        shadowOf(main).receiveResult(request.intent, shadowManagement.resultCode, shadowManagement.resultIntent)
    }

    /** A device has a browser; AppAuth looks for one that handles http and https links. */
    fun installBrowser() {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        packageManager.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
}
