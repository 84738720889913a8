/*
 * Shows a service message, passed in the arguments, as a dialog with its heading, body and an
 * optional link button, and reports screen loads and closes to analytics. Its resumed state is
 * mirrored into ServiceMessageManager.visible, which the manager checks before it shows another
 * dialog. A message that locks the app makes the dialog non-cancelable and hides its close button.
 * serviceMessageManager and omnitureHelper are lateinit and must be assigned before the lifecycle
 * callbacks run.
 */
package app.servicemessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.base.BaseDialogFragment
import app.image.glide.ViewUtils
import app.ui.binding2.ActionTextPanelBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.ServiceMessage

class ServiceMessageDialog() : BaseDialogFragment() {

    /**
     * Assigned by ServiceMessageManager.show before the dialog is shown; onResume, onPause and
     * onDestroy all write visible through it.
     */
    lateinit var serviceMessageManager: ServiceMessageManager

    lateinit var omnitureHelper: AnalyticsTracker

    lateinit var binding: ActionTextPanelBinding

    override fun onDestroy() {
        // visible is cleared in both onPause and onDestroy, so it is true only while the dialog is
        // resumed.
        serviceMessageManager.visible = false
        super.onDestroy()
    }

    override fun onPause() {
        serviceMessageManager.visible = false
        super.onPause()
    }

    override fun onResume() {
        serviceMessageManager.visible = true
        super.onResume()
        omnitureHelper.trackScreenLoaded(
            screenName = "Service Message"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.hide(baseLayoutBinding!!.block)
        // Without a message in the arguments, the views keep their layout defaults and
        // cancelability stays unchanged.
        val message = arguments?.getParcelable<ServiceMessage>("service_message")
        if (message != null) {
            val title = binding.title
            title.text = message.heading
            binding.messageBody.text = message.body
            val link = message.link
            val linkTitle = message.linkTitle
            binding.button.let {
                // The button is shown only when there is a non-empty link title; a title with a
                // null link still shows the button, and clicking it then only dismisses the
                // dialog.
                if (!linkTitle.isNullOrEmpty()) {
                    it.text = linkTitle
                    ViewUtils.show(it)
                    it.setOnClickListener(
                        ServiceMessageLinkListener(
                            it,
                            this,
                            linkTitle,
                            link
                        )
                    )
                }
            }
            // The same condition controls both the back/outside cancel and the close button's
            // visibility.
            isCancelable = !message.shouldLockApp()
            ViewUtils.setVisibility(baseLayoutBinding!!.closeButton, !message.shouldLockApp())
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_service_message_dialog, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        // Kept in the field because onViewCreated and ServiceMessageLinkListener read it later.
        val binding = ActionTextPanelBinding.bind(view)
        this.binding = binding
        return binding
    }

    override fun onCloseClicked() {
        dismiss()
        // The close action is tracked after dismiss has been requested.
        omnitureHelper.trackAction(
            screenName = "Service Message",
            actionName = "close"
        )
    }


    override fun getInteractionName(): String = "service_message"
}
