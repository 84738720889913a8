/*
 * Runs the profile screen, switching between a pre-login view and a signed-in view depending on
 * whether userAccountManager holds an auth state. The sign-out dialog either saves the account as
 * a saved user or deletes it locally. Either path pushes the account into AccountViewModel, whose
 * observers finish the activity and restart the login flow. createBinding must run before
 * onViewCreated, because every view method reads binding. loginViewModel is assigned in onCreate
 * and userAccountEventViewModel in onViewCreated, and signOut needs both. A shared preference flag
 * lets the sign-out dialog reappear after the fragment is recreated.
 */
package com.dalvevan.mobile.norririx.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Barrier
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import app.image.glide.ViewUtils
import app.ui.click.LinkUtils
import app.account.ui.AccountViewModel
import app.account.ui.ManageAccountViewModel
import app.account.ui.ProfileEventObserver
import app.account.ui.ProfileFragmentHolder
import app.account.ui.SignOutDialogDismissListener
import app.ui.binding2.SignInBinding
import app.account.login.AbstractSignInFragment
import app.account.login.LoginViewModel
import app.devsettings.DeveloperSettingsActivity

import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NavMenu
import com.dalvevan.mobile.norririx.views.SignInFooter
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import com.symetia.designsystem.buttons.ActionButton

import kotlin.system.exitProcess
import unnamed.ProfileAccountObserver

class ProfileFragment: AbstractSignInFragment() {

    /**
     * Assigned in onCreate from a fragment-scoped ViewModelProvider; its events LiveData is
     * observed in onViewCreated.
     */
    lateinit var manageAccountEventViewModel: ManageAccountViewModel
    /**
     * Assigned only in onViewCreated, so signOut or accountViewModel used before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userAccountEventViewModel: AccountViewModel
    /**
     * Read-only module-internal access to the account view model, so other classes can observe it
     * without being able to reassign the field.
     */
    internal val accountViewModel get() = userAccountEventViewModel
    /**
     * Built and assigned by createBinding; the show methods and onViewCreated dereference it, so
     * they must run after view creation.
     */
    lateinit var binding: SignInBinding

    override fun getDestinationId() = NavMenu.PROFILE.id
    override fun getScreenName() = getString(R.string.profile_title)
    /**
     * The activity?.let makes this a no-op while the fragment is detached.
     */
    override fun updateTitle() {
        activity?.let {
            it.title = resources.getString(R.string.profile_title)
        }
    }
    override fun getInteractionName(): String {
        return "profile"
    }


    /**
     * With no auth state, this stores the cached account's user name (null if there is none) as
     * the login hint before showing the pre-login view, so a later sign-in can start from that
     * name.
     */
    fun updateLoginUserName() {
        if(userAccountManager.hasAuthState()){
            showSignedInView()
        } else {
            loginViewModel.loginManager.loginHint  = userAccountManager.accountAndProfiles?.userAccount?.userName
            showPreLoginView()
        }
    }

    /**
     * Show the pre login view with the [R.layout.fragment_profile]
     */
    fun showPreLoginView() {
        // The nested with blocks let the LinkUtils helpers be called directly on the binding's
        // views.
        with(binding) {
            with(LinkUtils) {
                enableViews(preLoginTitle, preLogInMessage, bottomView)
                disableViews(
                    userIconView,
                    userNameTextView,
                    emailIdTextView,
                    signOutButton,
                    signInDetailsPanel,
                    authDivider
                )
            }
            // Both views take the fourth entry of their string arrays, so each array needs at
            // least four items or this throws.
            preLoginTitle.text =
                resources.getTextArray(R.array.onboarding_prelogin_titles)[3]
            preLogInMessage.text =
                resources.getTextArray(R.array.onboarding_prelogin_messages)[3]

            bindSignInFooter(bottomView, R.string.sign_in_profile_unauth_info)
        }
    }

    /**
     * Show the authenticated view with the [R.layout.fragment_profile]
     */
    fun showSignedInView() {
        with(binding) {
            with(LinkUtils) {
                disableViews(preLoginTitle, preLogInMessage, bottomView)
                enableViews(userIconView, userNameTextView, emailIdTextView, signOutButton, signInDetailsPanel, authDivider)
            }

            // If no account is cached, the signed-in views are enabled but keep whatever text they
            // already had.
            userAccountManager.accountAndProfiles?.let { userAccountAndProfiles ->
                userIconView.text = userAccountAndProfiles.userInitial()
                userNameTextView.text = userAccountAndProfiles.getFullName()
                // Falls back to the account's user name when no email is known.
                emailIdTextView.text =
                    userAccountAndProfiles.emailId
                        ?: userAccountAndProfiles.userAccount.userName
            }
        }
    }

    /**
     * Logout the user.
     *
     * @param makePrimary keep the account as a saved user
     */
    fun signOut(makePrimary: Boolean) {
        // Does nothing at all, including no analytics, when no account is cached.
        userAccountManager.accountAndProfiles?.userAccount?.let { logoutUser ->
            when {
                makePrimary -> {
                    // Raising the signing-out flag first stops the userAccountLiveData observer in
                    // onViewCreated from redrawing the signed-in view while the saved copy
                    // propagates.
                    userAccountManager.setSigningOut(true)
                    // Saves a copy of the account with savedUser set to true; the other fields
                    // carry over unchanged.
                    loginViewModel.saveUserAccount(
                        logoutUser.copy(
                            savedUser = true
                        )
                    )
                    // Setting this value fires the accountLiveData observer in onViewCreated,
                    // which finishes the activity and starts the login flow. LiveData.value must
                    // be set on the main thread.
                    userAccountEventViewModel.accountLiveData.value =
                        logoutUser

                }
                else -> {

                    // Remote logout runs only when authState and its refreshToken are both non-null. The
                    // local account is deleted either way.
                    logoutUser.authState?.let {
                        if(it.refreshToken != null){
                            loginViewModel.logout(logoutUser)
                        }
                    }
                    // The cached accountAndProfiles is cleared right after deletion, so
                    // hasAuthState-based checks see a signed-out user from here on.
                    loginViewModel.deleteUserAccounts(listOf(logoutUser))
                    userAccountManager.accountAndProfiles = null
                    analyticsTracker.updateIdentity(false)
                    // This fires the accountUpdateEvent observer, which also finishes the activity
                    // and restarts login.
                    userAccountEventViewModel.accountUpdateEvent.value =
                        logoutUser
                }
            }
            // Both branches broadcast a LOGOUT event with no payload.
            eventViewModel.eventLiveData.value = Event(EventType.LOGOUT, null)
            // The action name records which choice was made: save-and-sign-out when makePrimary is
            // true, otherwise don't-save.
            analyticsTracker.trackAction(
                screenName = getString(R.string.profile_title),
                actionName = getString(
                    if (makePrimary) R.string.save_and_sign_out else R.string.dont_save_and_sign_out
                )
            )
        }
    }

    /**
     * Offers three choices: the positive button saves and signs out, the negative button deletes
     * and signs out, and the neutral button only closes the dialog.
     */
    fun showSignOutDialog() {
        activity?.let { context ->
            AlertDialog.Builder(context).apply {
                // The flag is written before the dialog appears, so onCreate can reopen the dialog
                // if the fragment is recreated from saved state.
                preferences.edit().putBoolean("sign_out_dialog", true).apply()
                setMessage(getString(R.string.save_and_sign_out_message))
                setPositiveButton(getString(R.string.save_and_sign_out)) { dialog, _ ->
                    dialog.dismiss()
                    signOut(true)
                }


                setNegativeButton(getString(R.string.dont_save_and_sign_out)) { dialog, _ ->
                    dialog.dismiss()
                    signOut(false)
                }
                setNeutralButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }

                setOnDismissListener(SignOutDialogDismissListener(ProfileFragmentHolder(this@ProfileFragment)))
            }.show().apply {
                val neutralButton = getButton(DialogInterface.BUTTON_NEUTRAL)
                val positiveButton = getButton(DialogInterface.BUTTON_POSITIVE)
                val negativeButton = getButton(DialogInterface.BUTTON_NEGATIVE)
                neutralButton.setTextColor(context.getColor(R.color.midnight))
                positiveButton.setTextColor(context.getColor(R.color.primary_color))
                negativeButton.setTextColor(context.getColor(R.color.primary_color))
                neutralButton.isAllCaps = false
                positiveButton.isAllCaps = false
                negativeButton.isAllCaps = false

            }

        }
        // Analytics is recorded even when no activity is attached and no dialog is shown; the
        // account type is added only when it is non-null.
        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.signout),
            dataMap = HashMap<String, String>().apply {
                accountType?.let {
                    put("profileInfo.accType", it)
                }
            }
        )
    }

    /**
     * Request code 100 matches the developer settings launch in createBinding.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the activity is finished and the whole process exits with status 0, so
            // the app restarts cold.
            activity?.finish()
            exitProcess(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is reopened only on recreation (non-null saved state) and only if the stored
        // flag is still true.
        if ((savedInstanceState != null) && preferences.getBoolean("sign_out_dialog", false)) {
            showSignOutDialog()
        }
        // Both view models come from this fragment's own ViewModelProvider, so they survive
        // configuration changes but not the fragment itself.
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        manageAccountEventViewModel = ViewModelProvider(this, viewModelFactory).get(ManageAccountViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // componentName is "Saved user" only when the cached account's savedUser is exactly true;
        // otherwise it is empty.
        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.profile_title),
            componentName = if(userAccountManager.accountAndProfiles?.userAccount?.savedUser == true) "Saved user" else "",
            dataMap = HashMap<String, String>().apply {
                accountType?.let {
                    put("profileInfo.accType", it)
                }
            }
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userAccountEventViewModel = ViewModelProvider(this, viewModelFactory).get(AccountViewModel::class.java)

        if(userAccountManager.hasAuthState()){
            showSignedInView()
        } else {
            // When not signed in, the fetched account arrives later through the
            // userAccountLiveData observers below instead of being drawn here.
            loginViewModel.fetchUserAccountAndProfiles(false, "Profile")
        }

        with(binding) {
            appSettingsPanel.setOnClickListener {
                (activity as? MainActivity)?.navigateTo(
                    destinationId = NavMenu.APP_SETTINGS.id
                )
            }

            aboutNorriRixPanel.setOnClickListener {
                (activity as? MainActivity)?.navigateTo(
                    destinationId = NavMenu.ABOUT_MY_BOOST.id
                )
            }

            // The same panel leads to account management when signed in and to the login flow
            // otherwise.
            signInDetailsPanel.setOnClickListener {
                if(userAccountManager.hasAuthState()){
                    (activity as? MainActivity)?.navigateTo(
                        destinationId = NavMenu.MANAGE_ACCOUNT.id
                    )
                } else {
                    startLoginFlow()
                }
            }

            signOutButton.setOnClickListener {
                showSignOutDialog()
            }
        }

        // An account with no auth state that is not saved goes straight to login. An authenticated
        // account is drawn unless a sign-out is in progress. A null account, or a saved account
        // without auth, leaves the view as it is.
        loginViewModel.userAccountLiveData.observe(viewLifecycleOwner){ userAccountAndProfiles ->
            when {

                // The trailing == true makes a null account count as false.
                userAccountAndProfiles?.let { it.authState == null && !it.savedUser } == true ->
                    startLoginFlow()

                userAccountAndProfiles?.authState != null ->
                    if(userAccountManager.isSigningOut().not()){
                        showSignedInView()
                    }

            }
        }
        // Redraws the profile for the account, or the pre-login view with its sign-in footer when there is none.
        loginViewModel.userAccountLiveData.observe(viewLifecycleOwner, ProfileAccountObserver<UserAccount?>(0, this))

        manageAccountEventViewModel.events.observe(viewLifecycleOwner, ProfileEventObserver(this))

        // These two observers use viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        userAccountEventViewModel.accountLiveData.observe(viewLifecycleOwner){ userAccount ->
            activity?.finish()
            startLoginFlow()
        }
        userAccountEventViewModel.accountUpdateEvent.observe(viewLifecycleOwner){
            activity?.finish()
            startLoginFlow()
        }
        // The saved and deleted accounts are announced on the profile (ProfileEventObserver).
        userAccountEventViewModel.accountLiveData.observe(viewLifecycleOwner, ProfileAccountObserver<UserAccount>(1, this))
        userAccountEventViewModel.accountUpdateEvent.observe(viewLifecycleOwner, ProfileAccountObserver<UserAccount>(2, this))

        // Offer signing in with a different ID while a known, unsaved user is signed out
        if(userAccountManager.hasAuthState().not() && userAccountManager.accountAndProfiles?.userAccount?.savedUser != true){
            // Skipped when the cached account has no user name.
            userAccountManager.accountAndProfiles?.userAccount?.userName?.let { primaryUserName ->
                with(binding) {
                    preLoginTitle.text = primaryUserName
                    val primaryUserNamesSpannable = arrayOf(primaryUserName)
                    val subText = getString(R.string.sign_into_different_id_message)
                    // The name is passed as the vararg to String.format. For example, a format of
                    // "Not %s?" with the name "user1" gives "Not user1?".
                    val subTextFinal =
                        java.lang.String.format(subText, *primaryUserNamesSpannable)
                    val spannable = SpannableString(subTextFinal)
                    primaryUserNamesSpannable.forEach { charSequence ->
                        val start = subTextFinal.indexOf(charSequence)
                        if (start > -1) {
                            spannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                start + charSequence.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    preLogInMessage.text = spannable
                    signOutButton.text = getString(R.string.use_different_id)
                    ViewUtils.show(signOutButton)
                    // This replaces the sign-out listener set earlier, so the button now starts
                    // login with the cached name as the hint instead of opening the dialog.
                    signOutButton.setOnClickListener {
                        loginViewModel.loginManager.loginHint = primaryUserName
                        startLoginFlow()
                    }
                }

            }
        }
    }

    /**
     * Builds the binding by hand. The layout is inflated without attaching, then added to
     * container only when attachToRoot is true; container must be non-null in that case or the !!
     * throws.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }

        // Error for the first required view missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val aboutNorriRixBarrier = view.findViewById<Barrier>(R.id.aboutNorriRixBarrier)
            ?: throw missingView(R.id.aboutNorriRixBarrier)
        val aboutNorriRixPanel = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.aboutNorriRixPanel)
            ?: throw missingView(R.id.aboutNorriRixPanel)
        val appSettingsBarrier = view.findViewById<Barrier>(R.id.appSettingsBarrier)
            ?: throw missingView(R.id.appSettingsBarrier)
        val appSettingsPanel = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.appSettingsPanel)
            ?: throw missingView(R.id.appSettingsPanel)
        val authDivider = view.findViewById<View>(R.id.authDivider)
            ?: throw missingView(R.id.authDivider)
        val bottomView = view.findViewById<SignInFooter>(R.id.bottomView)
            ?: throw missingView(R.id.bottomView)
        val developerPlaygroundButton = view.findViewById<ActionButton>(R.id.developerPlaygroundButton)
            ?: throw missingView(R.id.developerPlaygroundButton)
        // A new environment ends the developer settings with RESULT_OK (see onActivityResult).
        developerPlaygroundButton.setOnClickListener {
            startActivityForResult(Intent(activity, DeveloperSettingsActivity::class.java), 100)
        }
        val emailIdTextView = view.findViewById<TextView>(R.id.emailIdTextView)
            ?: throw missingView(R.id.emailIdTextView)
        val preLogInMessage = view.findViewById<TextView>(R.id.preLogInMessage)
            ?: throw missingView(R.id.preLogInMessage)
        val preLoginTitle = view.findViewById<TextView>(R.id.preLoginTitle)
            ?: throw missingView(R.id.preLoginTitle)
        val signInDetailsPanel = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.signInDetailsPanel)
            ?: throw missingView(R.id.signInDetailsPanel)
        val signOutButton = view.findViewById<ActionButton>(R.id.signOutButton)
            ?: throw missingView(R.id.signOutButton)
        val userIconView = view.findViewById<TextView>(R.id.userIconView)
            ?: throw missingView(R.id.userIconView)
        val userNameTextView = view.findViewById<TextView>(R.id.userNameTextView)
            ?: throw missingView(R.id.userNameTextView)

        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        val rootView = view as RelativeLayout
        // The field is assigned here as well as returned, so the fragment's methods and the base
        // class share the same binding.
        binding = SignInBinding(
            rootView,
            aboutNorriRixBarrier,
            aboutNorriRixPanel,
            appSettingsBarrier,
            appSettingsPanel,
            authDivider,
            bottomView,
            developerPlaygroundButton,
            emailIdTextView,
            preLogInMessage,
            preLoginTitle,
            signInDetailsPanel,
            signOutButton,
            userIconView,
            userNameTextView
        )

        return binding
    }
    companion object{
        const val DEFAULT_CODE = 0

        /**
         * Only records an analytics screen load with component "Access alert" and the message
         * under pageInfo.alertMessage; it displays nothing itself.
         */
        fun showAccessAlert(profileFragment: ProfileFragment, alertMessage: String) {
            profileFragment.analyticsTracker.trackScreenLoaded(
                screenName = profileFragment.getString(R.string.profile_title),
                componentName = "Access alert",
                dataMap = hashMapOf("pageInfo.alertMessage" to alertMessage)
            )
        }
    }
}
