package app.cms.events

import android.app.Activity
import android.view.View

/**
 * A click is routed to the activity's back handling, the same as pressing Back.
 */
class BackClickListener(private val activity: Activity):  View.OnClickListener {
    override fun onClick(v: View) { activity.onBackPressed() }
}
