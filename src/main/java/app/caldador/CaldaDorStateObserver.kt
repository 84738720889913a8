/*
 * Turns each resource state the setup fragment receives into UI: a loading indicator, navigation
 * to the success destination, or an error dialog followed by analytics and a pop back past the
 * offers destination. The fragment supplies the strings, the analytics tracker, the strategic flag
 * and the navigation controller. The observer keeps no state of its own, and any other emitted
 * value is ignored.
 */
package app.caldador

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.SetupNewCaldaDorFragment
import com.symetia.designsystem.util.Dialogs

class CaldaDorStateObserver<T>(private val fragment: SetupNewCaldaDorFragment) :
    Observer<T> {

    override fun onChanged(resource: T) {
        when (resource) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.FlaggedData<*> -> {
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.caldaDorSuccessDest)
            }
            is Resource.FailureSummary<*> -> {
                val errorMessage = fragment.getString(R.string.unsuccessfully_added_auto_recharge)
                val title = fragment.getString(R.string.generic_error_title)
                // The other strings come from the fragment's resources, but the button label comes
                // from system resources, so it is the platform's built-in OK text.
                val closeOptionText = Resources.getSystem().getString(
                    android.R.string.ok
                )

                val dialogs = Dialogs()
                // The dialog takes its content from these argument keys, which are set before show
                // so they are present when the dialog is created.
                val bundle = Bundle().apply {
                    putString("param_title", title)
                    putString("param_message", errorMessage)
                    putString("param_preferred_action_text", closeOptionText)
                    putString("param_secondary_action_text", null)
                    putSerializable("param_dialog_type", Dialogs.Companion.DialogTypes.CRITICAL)
                }
                dialogs.arguments = bundle
                dialogs.show(fragment.parentFragmentManager, "Dialogs")

                // The strategic flag picks the screen name: true reports the localised recharge
                // title, and false reports the fixed Mobile summary label.
                fragment.analyticsTracker.trackScreenLoaded(
                    screenName = if (fragment.strategicFlag) fragment.getString(R.string.recharge_title) else "Mobile summary",
                    componentName = "Access alert",
                    dataMap = hashMapOf(
                        "pageInfo.alertMessage" to errorMessage
                    )
                )

                val navController = NavHostFragment.findNavController(fragment)
                // Passing true also removes the offers destination itself, so the user lands on
                // whatever sits below it.
                navController.popBackStack(R.id.caldaDorOffersDestination, true)
            }
            else -> Unit
        }
    }
}
