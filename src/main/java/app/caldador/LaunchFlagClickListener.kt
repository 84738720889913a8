package app.caldador

import androidx.navigation.fragment.NavHostFragment
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.ManageCaldaDorFragment
import android.view.View

/**
 * Click listener that sets the LAUNCH_AUTO_RECHARGE_SERVICES flag in shared
 * preferences to true and then triggers navigation from the fragment.
 */
class LaunchFlagClickListener(private val fragment: ManageCaldaDorFragment) : View.OnClickListener {

    /**
     * Called when the view is clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // Set the LAUNCH_AUTO_RECHARGE_SERVICES flag in shared preferences to true
        val editor = fragment.preferences.edit()
        editor.putBoolean("LAUNCH_AUTO_RECHARGE_SERVICES", true)
        // apply() writes to disk in the background, but the in-memory value is already true for
        // any read made after this.
        editor.apply()

        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
