/*
 * Click handler for the service message's link button: with a URL it opens the URL through the
 * deep-link handler and records an exit link named after the button's current text; without a URL
 * it only dismisses the dialog.
 */
package app.servicemessage

import android.view.View
import app.cms.events.OpenUrlFunction
import app.core.util.handleDeepLinkUrl
import com.symetia.designsystem.buttons.ActionButton

class ServiceMessageLinkListener(
    val button: ActionButton,
    val dialog: ServiceMessageDialog,
    linkTitle: String?,
    val url: String?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // When there is a URL, the dialog stays open after the link is opened.
        if (url != null) {
            // If the button has no context nothing opens, but the exit link is still tracked.
            button.context?.let {
                handleDeepLinkUrl(
                    url, true,
                    OpenUrlFunction(it)
                )
            }
            dialog.omnitureHelper.trackExitLink(
                screenName = "Service Message",
                actionName = dialog.binding.button.text.toString(),
                exitLinkUrl = url,
                dataMap = null
            )
        } else {
            dialog.dismiss()
        }
    }

}
