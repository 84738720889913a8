/*
 * Shows a full-screen modal that the user cannot dismiss normally; every dismiss attempt sends
 * them to the profile screen instead. The modal is shown after a token is revoked. createBinding
 * builds the view from fragment_token_error and must run before onViewCreated, which wires the
 * re-sign-in button and the end image to the same navigation.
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
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.core.util.navigateWithClearStack
import app.account.login.LoginViewModel
import app.ui.binding2.ActionPanelBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.designsystem.buttons.ActionButton

class RevokeTokenErrorFragment : ModalBaseFragment() {

    /**
     * Set only in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionPanelBinding
    /**
     * Filled from the "userName" argument in onViewCreated; it stays null when there are no
     * arguments or the key is absent.
     */
    var userName: String? = null


    /**
     * Returning true blocks the dismissal, but the user still leaves, because navigateToProfile
     * runs first.
     */
    override fun isDismissBlocked(): Boolean {
        navigateToProfile()
        return true
    }

    override fun getInteractionName(): String = "revoke_token_error"

    /**
     * Clears the back stack to profileDest first, then closes this modal.
     */
    fun navigateToProfile() {
        findNavController().navigateWithClearStack(R.id.profileDest)
       dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userName = arguments?.getString("userName")
        val viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        showTitleRes(R.string.revoke_error_screen_title)
        binding.reSignInButton.setOnClickListener { navigateToProfile()}
        // Throws if fullBinding is null at this point.
        fullBinding!!.endImage.setOnClickListener{
            navigateToProfile()
        }
    }

    override fun isFullScreen(): Boolean = true


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ): ViewBinding {
        // Inflated without attaching so that the caller's attach flag decides; when attach is
        // true, container must be non-null.
        val view = inflater.inflate(R.layout.fragment_token_error, container, false)

        if (attach) {
            container!!.addView(view)
        }
        // Each required view is looked up by ID and throws NullPointerException naming the missing
        // resource, so a layout change fails here rather than later.
        val reSignInButton = view.findViewById<ActionButton>(R.id.reSignInButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reSignInButton))
        val revokeTokenErrorHeading = view.findViewById<TextView>(R.id.revokeTokenErrorHeading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.revokeTokenErrorHeading))
        val revokeTokenErrorMessage = view.findViewById<TextView>(R.id.revokeTokenErrorMessage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.revokeTokenErrorMessage))
        val tokenIconView = view.findViewById<ImageView>(R.id.tokenIconView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tokenIconView))
        // The layout root must be a ConstraintLayout, or the cast throws.
        binding = ActionPanelBinding(
            view as ConstraintLayout,
            reSignInButton,
            revokeTokenErrorHeading,
            revokeTokenErrorMessage,
            tokenIconView
        )
        return binding
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
