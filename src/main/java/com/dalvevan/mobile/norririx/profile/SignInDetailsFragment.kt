/*
 * Shows the signed-in user's name and starts one of two password flows, then handles their
 * results. optionResultHandler either opens a change-password page in a custom tab, wrapped in
 * ChangePasswordManagementActivity (request code 4114), or starts the login reset-password intent
 * (request code 101). onActivityResult branches on those codes. A reset result goes to the login
 * view model, and the screen then navigates back to the profile. A successful change result
 * updates the stored account and shows a success dialog. loginViewModel is created in
 * onViewCreated, so both paths depend on it existing first.
 */
package com.dalvevan.mobile.norririx.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.account.login.LoginViewModel
import app.account.ui.ChangePasswordClickListener
import app.account.ui.ChangePasswordResponse
import app.account.ui.LogoutAction
import app.account.ui.PasswordChangeSuccessFragment
import app.account.ui.ServiceContextHolder
import app.account.ui.SignInAccountUpdateAction
import app.base.BaseFragment
import app.cms.events.Resource
import app.core.util.navigateWithClearStack
import app.util.GsonHolder
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.databinding.FragmentSignInDetailBinding
import com.symetia.android.myt.domain.login.LoginManager

/**
 * Fragment class for the sign in details screen.
 */
class SignInDetailsFragment : BaseFragment() {

    lateinit var binding: FragmentSignInDetailBinding
    /**
     * Created in onViewCreated; optionResultHandler and onActivityResult both read it, so neither
     * may run before the view exists.
     */
    lateinit var loginViewModel: LoginViewModel
    /**
     * This is lateinit, so choosing USE_PASSWORD before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changePasswordService: ServiceContextHolder

    override fun updateTitle() {
        activity?.title = getString(R.string.your_boost_id)
    }

    override fun getInteractionName(): String = "sign_in_details"

    val optionResultHandler: (ChangePasswordOptionFragment.ChangePasswordOptions) -> (Unit) = {
        if (it == ChangePasswordOptionFragment.ChangePasswordOptions.USE_PASSWORD) {
            // With no account loaded, the intent is null and nothing is started.
            val changePasswordIntent = userAccountManager.accountAndProfiles?.let { accountProfiles ->
                val accountEmailId = accountProfiles.userAccount.userName
                // A missing first name becomes a single space, which Uri.encode turns into %20.
                val firstName = accountProfiles.firstName ?: " "
                val style: String
                val redirectScheme: String
                if (changePasswordService.serviceProperties.environment.isProd().not()) {
                    style = "boost_dev"
                    redirectScheme = "com.dalvevan.mobile.norririx.dev"
                } else {
                    style = "boost"
                    redirectScheme = "com.dalvevan.mobile.norririx"
                }
                val redirectUrl = "$redirectScheme://changepassword"

                val clientId = "YOUR_CLIENT_ID"
                val changePasswordUrl =
                    "${changePasswordService.serviceProperties.environment.oauthUrl}/changepassword#login_hint=${Uri.encode(accountEmailId)}&firstname=${Uri.encode(firstName)}&style=$style&clientId=$clientId&clientUrl=$redirectUrl"

                val context = changePasswordService.context
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(changePasswordService.context, R.color.vanta))
                    .build()
                // Only the custom tab's inner intent, with the URL as its data, is passed on;
                // ChangePasswordManagementActivity starts it with startActivity.
                customTabsIntent.intent.data = Uri.parse(changePasswordUrl)

                Intent(
                    context,
                    ChangePasswordManagementActivity::class.java
                ).apply {
                    // The extra key matches the one ChangePasswordManagementActivity reads in
                    // restoreState.
                    putExtra("change_password_intent", customTabsIntent.intent)
                }
            }
            changePasswordIntent?.let { intent ->
                startActivityForResult(intent, CHANGE_PASSWORD_REQUEST_CODE)
            }
        } else {
            // Reset Password Flow
            loginViewModel.loginManager.loginHint =
                userAccountManager.accountAndProfiles?.userAccount?.userName
            // The login hint is set before the intent is built; it is null when no account is
            // loaded.
            startActivityForResult(
                loginViewModel.getLoginIntent(LoginManager.LoginPageOptions.RESETPASSWORD),
                RESET_PASSWORD_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, including a return from the change-password activity that
        // carried no redirect data.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RESET_PASSWORD_REQUEST_CODE -> {
                    data?.let {
                        showLoading()
                        // Once the reset sign-in has its result, the back stack is cleared down to
                        // the profile screen.
                        loginViewModel.userAccountResultLiveData.observe(viewLifecycleOwner) { result ->
                            if (result !is Resource.Loading) findNavController().navigateWithClearStack(R.id.profileDest)
                        }
                        // The observer is registered before the response is handled, so the
                        // non-loading result that triggers navigation is observed.
                        loginViewModel.handleAuthResponse(it)
                    }
                }
                CHANGE_PASSWORD_REQUEST_CODE -> {
                    data?.let {
                        var changePasswordResponse: ChangePasswordResponse? = null
                        // A missing extra leaves the response null, and then nothing happens.
                        if (it.hasExtra("change_password_response")) {
                            changePasswordResponse = it.getStringExtra("change_password_response")
                                ?.let { changePasswordResponseString ->
                                    GsonHolder.gson.fromJson(changePasswordResponseString, ChangePasswordResponse::class.java)
                                }
                        }
                        // Only isSuccess true leads on; a false result shows nothing.
                        changePasswordResponse?.takeIf { changePassword ->
                            changePassword.isSuccess
                        }?.let { _ ->
                            userAccountManager.setAccountFlag()
                            userAccountManager.accountAndProfiles?.userAccount?.let { userAccount ->
                                loginViewModel.saveUserAccount(userAccount)
                            }
                            // Dismissing the dialog runs the logout action, while its
                            // sign-in-again action is wired separately.
                            val signOutFlowCallback = LogoutAction(this)
                            val passwordChangeSuccessFragment = PasswordChangeSuccessFragment().apply {
                                onDismissAction = signOutFlowCallback
                            }
                            passwordChangeSuccessFragment.onSignInAgainAction = SignInAccountUpdateAction(this, passwordChangeSuccessFragment)
                            // When the fragment is no longer attached to an activity, the dialog
                            // is not shown, although the account flag and save steps have already
                            // run.
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                passwordChangeSuccessFragment.show(
                                    fragmentManager,
                                    "password_change_success_dialog"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(analyticsTracker) {
            // The accType entry is added only when accountType is non-null.
            trackScreenLoaded(screenName = getString(R.string.your_boost_id), dataMap = HashMap<String, String>().also { map ->
                accountType?.let {
                    map["profileInfo.accType"] = it
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and built with the base class's
        // viewModelFactory.
        loginViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LoginViewModel::class.java)

        with(binding) {
            userAccountManager.accountAndProfiles?.let {
                userName.subTitle = it.userAccount.userName
            }
            changePasswordDetails.setOnClickListener(ChangePasswordClickListener(this@SignInDetailsFragment))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(
            R.layout.fragment_sign_in_detail,
            container,
            false
        )
        if (attachToRoot) {
            // This mirrors ChangePasswordOptionFragment: inflate detached, attach by hand, and
            // require a non-null container when attaching.
            container!!.addView(view)
        }
        binding = FragmentSignInDetailBinding.bind(view)
        return binding
    }

    companion object {
        /**
         * These codes let onActivityResult tell the reset-password flow apart from the
         * change-password flow.
         */
        private const val RESET_PASSWORD_REQUEST_CODE = 101

        private const val CHANGE_PASSWORD_REQUEST_CODE = 4114
    }
}
