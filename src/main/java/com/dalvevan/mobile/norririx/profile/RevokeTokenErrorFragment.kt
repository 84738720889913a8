/*
 * Modal error screen for a failed token revoke: the re-sign-in button, the optional close icon and
 * the dismiss-blocked check all call navigateToProfile, which moves to the profile destination and
 * then dismisses the dialog. The layout and title are handed to the ModalBaseFragment base through
 * overrides.
 */
package com.dalvevan.mobile.norririx.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.designsystem.buttons.ActionButton
import app.common.navigation.NavigationHelper
import app.common.auth.AuthViewModel

/**
 * Modal screen shown when revoking the token fails.
 */
class RevokeTokenErrorFragment : ModalBaseFragment() {

    private var userName: String? = null

    override fun getInteractionName(): String = "revoke_token_error"

    /**
     * Each call runs navigateToProfile as a side effect and only then reports the dismiss as
     * blocked.
     */
    override fun isDismissBlocked() = true.also { navigateToProfile() }

    override fun isDismissible(): Boolean = true

    override fun getLayoutRes(): Int {
        return R.layout.fragment_token_error
    }

    /**
     * Navigation uses this fragment's nav controller and runs before the dialog is dismissed.
     */
    fun navigateToProfile() {
        NavigationHelper.navigateToDestination(findNavController(), R.id.profileDest)
        dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there is no arguments bundle or no "userName" key.
        userName = arguments?.getString("userName")
        val authViewModel = ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java)
        showTitleText(R.string.revoke_error_screen_title)
        // This button does not start a sign-in here; it only returns to the profile.
        requireView().findViewById<ActionButton>(R.id.reSignInButton).setOnClickListener {
            navigateToProfile()
        }
        // The safe call means a layout without a close view simply gets no listener.
        requireView().findViewById<ImageView>(R.id.close)?.setOnClickListener {
            navigateToProfile()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
