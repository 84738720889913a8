/*
 * Wires each developer button of activity_developer_options to an intent that starts its screen.
 * All wiring happens in onCreate after setContentView, because the buttons are looked up in that
 * layout.
 */
package app.devsettings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cardview.example.CardViewExampleActivity
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.devsettings.TestSsoActivity

/**
 * Developer options, opened from DeveloperSettingsActivity: a button for each developer screen.
 */
class DeveloperOptionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_options)
        title = "Developer options"

        open(R.id.overrideFeatureTogglesButton, Intent(this, OverrideFeatureTogglesActivity::class.java))
        open(R.id.abTestValidatorButton, Intent(this, DevAbTestValidatorActivity::class.java))
        // The SSO and MSISDN buttons open the same activity, and the testType extra is the only
        // thing that tells the two apart.
        open(R.id.testSsoButton, Intent(this, TestSsoActivity::class.java).putExtra("testType", TestSsoActivity.TestType.SSO))
        open(R.id.testMsisdnButton, Intent(this, TestSsoActivity::class.java).putExtra("testType", TestSsoActivity.TestType.MSISDN))
        open(R.id.lozengesDemoButton, Intent(this, LozengesDemoActivity::class.java))
        open(R.id.listItemButton, Intent(this, ListItemActivity::class.java))
        open(R.id.circularBarGuideButton, Intent(this, CircularBarGuideActivity::class.java))
        open(R.id.cardViewExampleButton, Intent(this, CardViewExampleActivity::class.java))
    }

    private fun open(buttonId: Int, intent: Intent) {
        // The intent is built once per onCreate and the same object is started on every click. If
        // the layout lacks buttonId, findViewById returns null and this line fails with a
        // NullPointerException.
        findViewById<View>(buttonId).setOnClickListener { startActivity(intent) }
    }
}
