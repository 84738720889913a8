package app.servicemessage

/**
 * Holds the service message dialog and whether it is currently resumed.
 */
class ServiceMessageManager {
    var dialog: ServiceMessageDialog? = null
    /**
     * True between the dialog's onResume and its next onPause or onDestroy.
     */
    var visible: Boolean = false
}
