package app.servicemessage

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.symetia.android.myt.services.model.ServiceMessage

/**
 * Holds the service message dialog and whether it is currently resumed.
 */
class ServiceMessageManager {
    var dialog: ServiceMessageDialog? = null
    /**
     * True between the dialog's onResume and its next onPause or onDestroy.
     */
    var visible: Boolean = false

    /**
     * Shows the message with its link in a ServiceMessageDialog, unless the dialog is already up.
     */
    fun show(fragmentManager: FragmentManager, message: ServiceMessage) {
        if (visible || dialog?.isAdded == true) return
        dialog = ServiceMessageDialog().apply {
            serviceMessageManager = this@ServiceMessageManager
            arguments = bundleOf("service_message" to message)
            show(fragmentManager, "service_message")
        }
    }
}
