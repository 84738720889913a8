/*
 * Presents a modal with two password-change choices and reports analytics for it. On view creation
 * it sets the title and attaches a ChangePasswordOptionClickListener to each button, passing
 * indexes 0 and 1. Screen-load tracking happens in onResume. The static sendExitLinkAnalytics
 * records an exit-link action and tags it with an account type derived from the user account
 * manager. optionSelectedListener holds the callback for the chosen option; its type matches
 * SignInDetailsFragment.optionResultHandler.
 */
package com.dalvevan.mobile.norririx.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.databinding.FragmentChangePasswordOptionBinding
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import unnamed.ChangePasswordOptionClickListener

/**
 * Fragment class for change password option.
 */
class ChangePasswordOptionFragment : ModalBaseFragment() {

    /**
     * Assigned in createBinding, which must run before onViewCreated reads the buttons.
     */
    lateinit var binding: FragmentChangePasswordOptionBinding
    var optionSelectedListener: (ChangePasswordOptions) -> (Unit) = {
        //  Default implementation does nothing; callers replace it to receive the selected option
    }

    override fun getInteractionName(): String = "change_password"

    override fun onResume() {
        super.onResume()
        // The same string resource serves as the title, the loaded screen name and the exit-link
        // screen name.
        with(omnitureHelper) {
            trackScreenLoaded(screenName = getString(R.string.sign_in_details_screen_change_pswd))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleText(R.string.sign_in_details_screen_change_pswd)
        setTitleStyle(R.style.BottomSheetInlineTitleStyle)
        // The first argument tells the listener which option button was tapped
        with(binding.useCurrentPasswordOptionBtn) {
            setOnClickListener(ChangePasswordOptionClickListener(0, this@ChangePasswordOptionFragment))
        }
        with(binding.useEmailOptionButton) {
            setOnClickListener(ChangePasswordOptionClickListener(1, this@ChangePasswordOptionFragment))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // The view is inflated detached and added by hand, so the binding wraps the inflated root;
        // container must be non-null when attachToRoot is true.
        val view = inflater.inflate(R.layout.fragment_change_password_option, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        binding = FragmentChangePasswordOptionBinding.bind(view)
        return binding
    }

    /**
     * SignInDetailsFragment treats USE_PASSWORD as the browser change-password flow and every
     * other value as the reset-password flow.
     */
    enum class ChangePasswordOptions {
        USE_PASSWORD,
        USE_EMAIL
    }

    companion object {
        @JvmStatic
        fun sendExitLinkAnalytics(fragment: ChangePasswordOptionFragment, items: String) {
            with(fragment) {
                // The consumer check runs first, so a consumer user is tagged "Consumer" even
                // without auth state; a missing profile counts as not a consumer.
                omnitureHelper.trackAction(actionType = "exitLink", screenName = getString(R.string.sign_in_details_screen_change_pswd), actionName = items, dataMap = HashMap<String, String>().also { map ->
                    val consumerUser = userAccountManager.accountAndProfiles?.customerProfile?.isConsumerUser() ?: false
                    val accountType = if (consumerUser) {
                        "Consumer"
                    } else if (!userAccountManager.hasAuthState()) {
                        "Unauth"
                    } else {
                        // For a non-consumer user with auth state, no accType entry is added, and
                        // the map is sent empty.
                        null
                    }
                    accountType?.let {
                        map["profileInfo.accType"] = it
                    }
                })
            }
        }
    }
}
