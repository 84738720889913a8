/*
 * Handles the actions of the turn-off confirmation dialog for one service. The preferred action
 * does nothing, while the secondary action asks the fragment's deactivate view model to request
 * data with the serviceId and a fixed source-context.
 */
package app.caldador

import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.ManageCaldaDorFragment
import androidx.collection.ArrayMap
import com.symetia.designsystem.util.Dialogs

class DeactivateDialogCallback(private val fragment: ManageCaldaDorFragment, private val serviceId: String) :
        Dialogs.DialogListener {

    override fun onPreferredAction() {
        //No implementation required
    }

    override fun onSecondaryAction() {
        val query = ArrayMap<String, String>()
        query["serviceId"] = serviceId
        query["source-context"] = "DeactivateCaldaDor"
        fragment.deactivateCaldaDorViewModel.requestData(query)
    }

}
