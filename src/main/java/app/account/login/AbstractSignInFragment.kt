/*
 * Base class for sign-in screens: it starts the external login activity, hands the returned intent
 * to LoginViewModel, and reacts to the outcome through LoginResultObserver, which ends in
 * navigateAfterLogin. startLoginFlow and showAccountPicker both end in launchLoginActivity, using
 * request code 101, which onActivityResult checks. onHoldingsChanged can start a user-name lookup
 * whose result reaches onLoginComplete through SignInResultObserver. The view models are created
 * in onCreate, so they exist before onViewCreated attaches the observers to them.
 */
package app.account.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.core.util.navigateWithClearStack
import app.image.glide.show
import app.msisdn.accounts.MultiUserAccountFragment
import app.msisdn.accounts.UserNamesSearch
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.EventsViewModel
import com.dalvevan.mobile.norririx.views.SignInFooter
import com.symetia.android.myt.domain.login.LoginManager
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.EventType
import javax.inject.Inject

abstract class AbstractSignInFragment : BaseFragment() {

    /**
     * These are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginViewModel: LoginViewModel
    lateinit var eventsViewModel: EventsViewModel
    lateinit var msisdnUserNamesViewModel: UserNamesSearch
    /**
     * Injected; navigateAfterLogin and ProfileErrorAction read its deep-link keys.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached once more for each new view.
        loginViewModel.userAccountResultLiveData.observe(viewLifecycleOwner, LoginResultObserver(this))
        msisdnUserNamesViewModel.mutableResult.observe(viewLifecycleOwner, SignInResultObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        // This one is scoped to the activity, so other fragments of that activity get the same
        // instance; the other two are scoped to this fragment.
        eventsViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EventsViewModel::class.java]
        msisdnUserNamesViewModel = ViewModelProvider(this, viewModelFactory)[UserNamesSearch::class.java]
    }

    /**
     * Request code 101 with data hands the result to the view model, while 101 without data is
     * ignored. A result code of 2003 relaunches login whatever the request code is. Any other
     * combination does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 101 && data != null) {
                // Loading is shown first; LoginResultObserver hides it again on failure.
                showLoading()
                loginViewModel.handleAuthResponse(data)
            }
            else if (requestCode == 4001){
                navigateAfterLogin()
            }
        } else if (resultCode == 2003) {
            launchLoginActivity()
        }
    }

    abstract fun getDestinationId(): Int

    abstract override fun getScreenName(): String

    /**
     * The user-name lookup runs only when account state is present and the feature is enabled, and
     * its result later triggers onLoginComplete. Otherwise completion happens at once.
     */
    override fun onHoldingsChanged(holding: CustomerHoldings?) {
        if (!loginState.isEmpty() && isFeatureEnabled("msisdn_username_detection")) {
            this.msisdnUserNamesViewModel.requestData("Login")
        } else {
            onLoginComplete()
        }
    }

    /**
     * This is re-read on every access, so it always reflects the manager's current state.
     */
    private val loginState
        get() = userAccountManager

    /**
     * This hook does nothing by default; subclasses override it.
     */
    open fun onLoginComplete() { }

    @SuppressLint("ResourceType")
    open fun navigateAfterLogin() {
        eventsViewModel.showNavBar()
        if (sharedPreferences.contains("deep_link_data_userId")) {
            eventViewModel.eventLiveData.value = com.symetia.android.myt.services.model.Event(
                EventType.HANDLE_PUSH_DEEPLINK,
                false
            )
        } else if(sharedPreferences.contains("deeplink_uri")) {
            eventViewModel.eventLiveData.value = com.symetia.android.myt.services.model.Event(
                EventType.HANDLE_REGULAR_DEEPLINK,
                null
            )
        } else{
            findNavController().navigateWithClearStack(getDestinationId())
        }
    }

    /**
     * When account state exists, the saved user name is set as the login hint. With the default
     * trackExitLink, an exitLink action is recorded with the OAuth URL as its destination.
     */
    fun startLoginFlow(trackExitLink: Boolean = true) {
        if (!loginState.isEmpty()) {
            loginViewModel.loginManager.loginHint = loginState.accountAndProfiles?.userAccount?.userName
        }
        launchLoginActivity()
        if (trackExitLink) {
            analyticsTracker.trackAction(screenName = getScreenName(),
                actionType = "exitLink",
                actionName = getString(R.string.sign_in_title),
                dataMap = hashMapOf("pageInfo.destinationURL" to loginViewModel.loginManager.oauthUrl)
            )
        }
    }

    fun launchLoginActivity() {
        activity?.startActivityForResult(loginViewModel.getLoginIntent(LoginManager.LoginPageOptions.LOGIN), 101)
    }

    /**
     * With more than one user name, a picker is shown; with zero or one, it falls back to
     * startLoginFlow. For example, two names open the dialog, while one name goes straight to
     * login.
     */
    fun showAccountPicker() {
        if ((loginState.msisdnDetails?.getMsisdnUserNames()?.size ?: 0) > 1) {
            activity?.supportFragmentManager?.let { fragmentManager ->
                val accountNames = loginState.msisdnDetails?.getMsisdnUserNames()!!
                MultiUserAccountFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList("param_user_account_list", accountNames as ArrayList<String>)
                    }
                    // Closing still launches login, but it leaves the login hint unchanged.
                    onCloseAction = { dismiss(); launchLoginActivity() }
                    // A picked user name signs in with that name as the login hint.
                    onAccountSelected = { name ->
                        dismiss()
                        loginViewModel.loginManager.loginHint = name
                        launchLoginActivity()
                    }
                }.show(fragmentManager, getString(R.string.msisdn_multi_user_sign_in_button))
            }
        } else {
            startLoginFlow()
        }
    }

    /**
     * There are three cases. The generic text appears when unAuthText isn't -1 and there are no
     * account and no user names. A signed-in account shows its details. Anything else shows the
     * first user name, or "", together with the count.
     */
    fun bindSignInFooter(
        view: SignInFooter,
        @StringRes unAuthText: Int
    ) {
        val msisdnDetails = loginState.msisdnDetails
        val userCount = msisdnDetails?.getMsisdnUserNames()?.size ?: 0
        if (unAuthText != -1 && loginState.accountAndProfiles == null && userCount == 0) {
            view.signInInfoTex = getString(unAuthText)
        } else if (loginState.accountAndProfiles != null) {
            val userData = loginState.accountAndProfiles
                userData?.apply {
                    // The revoked flag is the inverse of activeState.
                    view.updateSignInInfo(userEmailId = userAccount.userName, isCachedUser = userAccount.savedUser, isRevokedUser = !userAccount.activeState)
                }
        } else {
            view.updateSignInInfo(userEmailId = msisdnDetails?.getMsisdnUserNames()?.firstOrNull() ?: "", userAccountsSize = userCount)
        }
        // A tap always goes through showAccountPicker, which picks between the dialog and the
        // plain login flow.
        view.setSignInClickListener { showAccountPicker() }
        view.show()
    }

}
