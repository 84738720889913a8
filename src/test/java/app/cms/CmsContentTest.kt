package app.cms

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.cache.cms.CmsDataPresenter
import app.cache.cms.CmsViewModel
import app.cms.events.Resource
import app.prepaid.strategic.addons.CountryListAdapter
import app.servicemessage.ServiceMessageDialog
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.CmsDatabaseWorker
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.dalvevan.mobile.norririx.main.StubBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symetia.android.myt.services.model.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** CMS remote config served by the stub: feature toggles, texts, A/B rules and service messages. */
@RunWith(RobolectricTestRunner::class)
class CmsContentTest {

    private val app get() = RuntimeEnvironment.getApplication() as NorriRixApp
    private val factory get() = app.component.viewModelFactory()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** The database and WorkManager open anew for this test, so that the bundled CMS data is seeded again. */
    @Before
    fun openAppStateAnew() {
        freshApp()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper, with time for the app's background work, until [get] gives a value. */
    private fun <T> await(what: String, get: () -> T?): T {
        repeat(1000) {
            idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    /**
     * A new database is seeded with the built-in CMS data by CmsDatabaseWorker, queued when the database is made;
     * a fetch stored before that seeding would be overwritten, so the seeding is awaited first.
     */
    private fun awaitSeeding() {
        factory.create(CmsViewModel::class.java).fetchCmsText("help_chat") // opens the database
        await("database seeding") {
            WorkManager.getInstance(app).getWorkInfosByTag(CmsDatabaseWorker::class.java.name).get()
                .takeIf { it.isNotEmpty() && it.all { work -> work.state.isFinished } }
        }
    }

    /** Runs the refresh the splash runs (CmsDataPresenter -> CmsInteractor -> CmsRepository2.fetchCms). */
    private fun refresh(stubUrl: String): Resource.FlaggedData<*> {
        awaitSeeding()
        System.setProperty(FirebaseRemoteConfig.BASE_URL_PROPERTY, stubUrl)
        val presenter = factory.create(CmsDataPresenter::class.java)
        presenter.requestData()
        return await("CMS refresh result") { presenter.mutableResult.value as? Resource.FlaggedData<*> }
    }

    /** Ten minutes pass, so the next refresh may fetch again. */
    private fun tenMinutesPass() = prefs.edit().putLong("LAST_CMS_DATA_FETCH_TIME_KEY",
        System.currentTimeMillis() - 601_000).commit()

    /** Opens a dialog destination of the main graph, reads it once [read] gives a value, and closes it. */
    private fun <T> readDialog(main: MainActivity, dest: Int, args: Bundle, read: (View) -> T?): T {
        val nav = main.navHostFragment
        nav.navController.navigate(dest, args)
        val value = await("dialog content") {
            (nav.childFragmentManager.fragments.lastOrNull() as? DialogFragment)?.view?.let(read)
        }
        nav.navController.popBackStack()
        idle()
        return value
    }

    @Test
    fun toggleTurnedOffHidesItsOptionAndChangedTextShowsAfterRefresh() {
        val flagOn = refresh(stubA)
        assertTrue(flagOn.value as Boolean)
        assertTrue("fetched from the server", flagOn.flag)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mobile = bundleOf("param_service" to
            Service("1", "0412000001", 0, "Alex mobile", type = "MOBILE", davinci = true))
        val countries = bundleOf("addonType" to "IR", "cmsKey" to "services_strategic_prepaid_ir_pack_countrylist")
        fun privacyOptions() = readDialog(main, R.id.serviceSummaryOptionsDest, mobile) {
            it.findViewById<LinearLayout>(R.id.optionsContainer).childCount
        }
        fun countryList() = readDialog(main, R.id.includedCountriesAddonsDest, countries) {
            (it.findViewById<RecyclerView>(R.id.countriesRecyclerView).adapter as CountryListAdapter?)?.countryList
        }
        assertEquals(1, privacyOptions())
        assertEquals(listOf("<p>Australia's neighbours: New Zealand", "Fiji", "Singapore", "Japan", "USA",
            "UK and more.</p>"), countryList())

        // Within ten minutes of the last fetch the config is not fetched again.
        assertFalse(refresh(stubB).value as Boolean)
        assertTrue(factory.create(CmsViewModel::class.java).isFlagEnabled("services_mobility_feature"))

        tenMinutesPass()
        assertTrue(refresh(stubB).value as Boolean)
        assertEquals(0, privacyOptions())
        assertEquals(listOf("Fiji", "Japan"), countryList())

        // Unchanged content (same checksums) is not stored again.
        tenMinutesPass()
        val same = refresh(stubB)
        assertFalse(same.value as Boolean)
        assertTrue(same.flag)
    }

    @Test
    fun abExpressionAndPercentageBucketDecideToggles() {
        prefs.edit().putString("abTestPercentage", "30").commit()
        refresh(stubB)
        val cms = factory.create(CmsViewModel::class.java)
        // The expression decides over the plain value; a broken one reads as off.
        assertTrue(cms.isFlagEnabled("addon_data_pack"))                 // false, percentage<50
        assertFalse(cms.isFlagEnabled("recharge_history_tax_invoice"))   // true, percentage>=50&&deviceType==phone
        assertFalse(cms.isFlagEnabled("msisdn_username_detection"))      // true, percentage<
        assertTrue(cms.isFlagEnabled("services_strategic_prepaid_addons")) // true, no expression
        assertFalse(cms.isFlagEnabled("no_such_toggle"))

        prefs.edit().putString("abTestPercentage", "70").commit()
        assertFalse(cms.isFlagEnabled("addon_data_pack"))
        assertTrue(cms.isFlagEnabled("recharge_history_tax_invoice"))

        // Comparisons bind before && and ||, brackets group, numbers compare as numbers (35 >= 9).
        assertTrue(cms.abParser.evaluate("operatingSystem==iOS || percentage > 69 && systemVersion >= 9"))
        assertFalse(cms.abParser.evaluate("percentage<50 && (deviceType==tablet || operatingSystem==Android)"))

        // With no bucket yet, one is drawn in 0..100 and kept.
        prefs.edit().remove("abTestPercentage").commit()
        val bucket = cms.abParser.abProperty.getPercentage()
        assertTrue(bucket.toInt() in 0..100)
        assertEquals(bucket, prefs.getString("abTestPercentage", null))
        assertEquals(bucket, cms.abParser.abProperty.getPercentage())
    }

    @Test
    fun serviceMessageShowsOnStartOnceWhileUp() {
        refresh(stubA)
        val cms = factory.create(CmsViewModel::class.java)
        cms.fetchServiceMessages()
        val message = await("service messages") { cms.serviceMessagesLiveData.value }.single()
        assertEquals("Maintenance", message.heading)

        // MainActivity puts the stored message up on start; a second start while it is up adds no second one.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await("the message on start") { controller.get().supportFragmentManager.fragments.filterIsInstance<ServiceMessageDialog>().firstOrNull() }
        controller.recreate()
        repeat(20) { idle(); Thread.sleep(50) }
        val main = controller.get()
        val dialogs = main.supportFragmentManager.fragments.filterIsInstance<ServiceMessageDialog>()
        assertEquals(1, dialogs.size)
        assertTrue(dialogs[0].serviceMessageManager.visible)
        val view = dialogs[0].requireView()
        assertEquals("Maintenance", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Scheduled maintenance on Sunday 2am-4am.", view.findViewById<TextView>(R.id.messageBody).text.toString())
    }

    companion object {
        private lateinit var stubA: String
        private lateinit var stubB: String

        @BeforeClass
        @JvmStatic
        fun startStubs() {
            val data = File("stubs/server/data.json")
            stubA = StubBackend.start(data)
            // Copy B: the stub's remoteConfig with one toggle off, A/B expressions and a changed text.
            val rc = JsonParser.parseString(data.readText()).asJsonObject.getAsJsonObject("remoteConfig")
            val toggles = rc.getAsJsonArray("featureToggle").map { it.asJsonObject }.associateBy { it["name"].asString }
            fun set(name: String, value: Boolean, abTest: String?) = toggles.getValue(name).apply {
                addProperty("value", value); addProperty("abTest", abTest)
            }
            set("services_mobility_feature", false, null)
            set("addon_data_pack", false, "percentage<50")
            set("recharge_history_tax_invoice", true, "percentage>=50&&deviceType==phone")
            set("msisdn_username_detection", true, "percentage<")
            rc.getAsJsonArray("dynamicMarkUpText")[0].asJsonObject.addProperty("value", "Fiji, Japan")
            val copy = File.createTempFile("cms-b", ".json").apply { deleteOnExit() }
            copy.writeText(JsonObject().apply { add("remoteConfig", rc) }.toString())
            stubB = StubBackend.start(copy)
        }

    }
}
