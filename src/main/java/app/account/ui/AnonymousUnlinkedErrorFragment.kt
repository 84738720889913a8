/*
 * Shows a full-screen modal error for an anonymous or unlinked account. Its description, analytics
 * screen name and link target all depend on errorCode, read from the arguments (1009 versus any
 * other value). createBinding builds the view holder first. onViewCreated then sets errorCode and
 * the description, and setCmsContentReader wires the action button to open an in-app SSO flow at a
 * CMS-supplied URL. The close icon and isDismissBlocked both switch the user account through
 * handleUserAccountSwitch and then dismiss.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.account.login.LoginViewModel
import app.cache.cms.CmsTextMap
import app.core.util.handleUserAccountSwitch
import app.sso.ui.SsoFlowController
import app.ui.binding2.ButtonCardBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.EventsViewModel
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.designsystem.buttons.ActionButton

class AnonymousUnlinkedErrorFragment : ModalBaseFragment() {

    private lateinit var binding: ButtonCardBinding
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Stays -1 when no arguments bundle is given, and a bundle without the key gives 0, so either
     * way the non-1009 branches apply.
     */
    private var errorCode = -1
    /**
     * Computed on each read, so it reflects errorCode as it is at the moment of tracking or of a
     * click.
     */
    val errorScreenName: String
        get() = if (errorCode == 1009) getString(R.string.smb_no_cidn_screen) else getString(R.string.migration_screen)

    override fun setCmsContentReader(cmsContentReader: CmsTextMap) {
        super.setCmsContentReader(cmsContentReader)
        // Reads binding, so createBinding must have run first; before that the lateinit access
        // throws.
        binding.actionButton.setOnClickListener {
            val boostAccountUrl = if (errorCode == 1009) {
                cmsContentReader.getValue("profile_add_symetia_account_smb_no_cidn_url")
            } else {
                // Outside the 1009 case, the CMS URL gets a client code and a gotoUrl deep link
                // appended as query parameters; the 1009 URL is used unchanged.
                val boostAccountCmsUrl = cmsContentReader.getValue("profile_add_boost_account_url")
                "$boostAccountCmsUrl?clientCode=CLIENT_CODE_PLACEHOLDER&gotoUrl=myapp://app.example/add-account"
            }
            // The controller is given its launch code, in-app mode and screen names before
            // initSsoViewModel starts the flow.
            val ssoFlowController = SsoFlowController(
                    fragment = this,
                    url = boostAccountUrl,
                    primaryIntentText = "AnonymousOrUnlinked"
            )
            ssoFlowController.launchCode = 102
            ssoFlowController.inAppMode = true
            ssoFlowController.withScreenName(errorScreenName, getString(R.string.add_boost_account))
            ssoFlowController.initSsoViewModel()
        }
    }

    override fun isDismissBlocked(): Boolean {
        // Does the same account switch and dismissal as the close icon, then returns true so the
        // dismiss is reported as handled here.
        handleUserAccountSwitch(userAccountManager, loginViewModel)
        dismissDialog()
        return true
    }

    override fun onResume() {
        super.onResume()
        omnitureHelper.trackScreenLoaded(
                screenName = errorScreenName,
                componentName = getString(R.string.nothing_to_see_here))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests exactly the two keys the action button's click handler reads.
        loadCmsKeys("profile_add_boost_account_url", "profile_add_symetia_account_smb_no_cidn_url")

        arguments?.let {
            errorCode = it.getInt("param_error_code")
            if (errorCode == 1009) {
                binding.description.text = getString(R.string.user_profile_hard_stop_error_message_smb)
            } else {
                binding.description.text = getString(R.string.anonymous_or_unlinked_user_error_message)
            }
        }
        // Scoped to this fragment; both dismiss paths pass it to handleUserAccountSwitch.
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        val eventsViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(EventsViewModel::class.java)

        fullBinding!!.endImage.setOnClickListener {
            handleUserAccountSwitch(userAccountManager, loginViewModel)
            dismissDialog()
        }
    }

    override fun getInteractionName(): String {
        return "user_profile_anonymous_or_unlinked_user_error"
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): ViewBinding {
        // Inflated unattached and added by hand only when attachToParent is true; each required
        // child lookup below throws a NullPointerException naming the missing resource, and the
        // root must be a ConstraintLayout.
        val view = inflater.inflate(R.layout.fragment_anonymous_or_unlinked_user_error, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        val errorAction = view.findViewById<ActionButton>(R.id.addBoostAccountCta)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.addBoostAccountCta))
        val errorDesc = view.findViewById<TextView>(R.id.errorDescription)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.errorDescription))
        val errorImg = view.findViewById<ImageView>(R.id.errorIcon)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.errorIcon))
        val errorTitle = view.findViewById<TextView>(R.id.errorTitle)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.errorTitle))
        binding = ButtonCardBinding(view as ConstraintLayout,
                errorAction,
                errorDesc,
                errorImg,
                errorTitle)
        return binding
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
