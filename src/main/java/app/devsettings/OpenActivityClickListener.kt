/*
 * Opens DeveloperOptionsActivity from the developer settings activity through
 * startActivityForResult with request code 100.
 */
package app.devsettings

import android.content.Intent
import android.view.View

class OpenActivityClickListener(val activity: DeveloperSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivityForResult(
            Intent(
                activity,
                DeveloperOptionsActivity::class.java
            ), 100)
    }
}
