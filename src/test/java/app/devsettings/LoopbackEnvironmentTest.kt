package app.devsettings

import androidx.preference.PreferenceManager
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoopbackEnvironmentTest {

    /** In LOOPBACK no call leaves the app: the sample user's service comes from the loopback files. */
    @Test
    fun loopbackShowsTheCannedServiceOnTheServicesTab() {
        val app = freshApp()
        System.clearProperty("firebase.remoteconfig.baseUrl")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ENVIRONMENT_KEY", "LOOPBACK").commit()
        val main = StubBackend.launchMain()
        // The service from customer-holdings, with its data balance from usage-balance.
        val shown = StubBackend.idleUntil {
            StubBackend.shownTexts(main.window.decorView).let { it.contains("0412 000 101") && it.contains(main.getString(R.string.remaining_data_format_template, "18.4GB")) }
        }
        assertTrue("shown: " + StubBackend.shownTexts(main.window.decorView), shown)
    }
}
