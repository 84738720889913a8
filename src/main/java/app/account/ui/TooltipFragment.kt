/*
 * Shows a modal tooltip whose title, body text and optional button come from the fragment
 * arguments. createBinding inflates the layout and stores binding. Both onViewCreated and
 * setCmsContentReader use binding, so createBinding has to run before either of them.
 * onViewCreated reads the arguments and requests the recharge URL key, and setCmsContentReader
 * then wires the button to that URL. onResume records a screen view only for the recharge tooltip.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.cache.cms.CmsTextMap
import app.image.glide.ViewUtils
import app.sso.ui.SsoFlowController
import app.ui.binding2.TextButtonRowBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.designsystem.buttons.ActionButton

internal class TooltipFragment : ModalBaseFragment() {

    override fun getInteractionName(): String = "tooltip"

    lateinit var titleText: String
    lateinit var informationText: String
    lateinit var buttonText: String
    lateinit var binding: TextButtonRowBinding
    var displayOkButton = true

    /**
     * The click handler asks the given reader for the URL only when the button is tapped, so it
     * sees the value loaded after the key request.
     */
    override fun setCmsContentReader(cmsContentReader: CmsTextMap) {
        super.setCmsContentReader(cmsContentReader)
        binding.okay.setOnClickListener {
            val url = cmsContentReader.getValue("recharge_for_someone_else_url")
            // With an auth state, the URL opens through the SSO flow. Otherwise it is opened
            // directly, tracked as an exit link, and the dialog is dismissed.
            if (userAccountManager.hasAuthState()) {

                val ssoFlowController = SsoFlowController(this@TooltipFragment, url, "Recharge")
                ssoFlowController.withScreenName(
                    getString(R.string.recharge_for_someone_else),
                    "Recharge someone else",
                    urlData = mapOf("pageInfo.destinationURL" to url))
                ssoFlowController.initSsoViewModel()
            } else {
                navigateTo(url)

                omnitureHelper.trackExitLink(
                    actionType = "exitLink",
                    screenName = getString(R.string.recharge_for_someone_else),
                    actionName = "Recharge someone else",
                    exitLinkUrl = url
                )
                dismissDialog()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The title is compared with the resource string, so only the recharge tooltip records a
        // screen load.
        if (titleText == getString(R.string.recharge_for_someone_else)) {
            omnitureHelper.trackScreenLoaded(screenName = titleText)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCmsKeys("recharge_for_someone_else_url")

        // Missing title or information strings become empty. A missing button_text falls back to
        // the okay string resource. An absent display_ok_button reads as false, which overrides
        // the field's default of true.
        arguments?.apply {
            titleText = getString("page_title") ?: ""
            informationText = getString("information") ?: ""
            displayOkButton = getBoolean("display_ok_button")
            buttonText = getString("button_text") ?: getString(R.string.okay)
        }

        if (displayOkButton)
            ViewUtils.show(binding.okay)
        else ViewUtils.hide(binding.okay)

        setTitle(titleText, null)
        binding.information.text = informationText
        binding.okay.text = buttonText
    }

    // Inflates fragment_tooltip and binds its views, failing on any missing view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_tooltip, container, false)
        if (attachToRoot) {
            // When attachToRoot is set, the container must be non-null.
            container!!.addView(view)
        }
        // missingId always holds the view about to be looked up, so the exception names the first
        // absent one. For example, if information is found but okay is missing, the message
        // reports okay.
        var missingId = R.id.information
        val information = view.findViewById<TextView>(R.id.information)
        if (information != null) {
            missingId = R.id.okay
            val okay = view.findViewById<ActionButton>(R.id.okay)
            if (okay != null) {
                // The inflated root view must be a LinearLayout.
                binding = TextButtonRowBinding(view as LinearLayout, information, okay)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun canDismissOnBack(): Boolean {
        return false
    }

    companion object

}
