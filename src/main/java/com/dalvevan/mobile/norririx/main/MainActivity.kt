package com.dalvevan.mobile.norririx.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import app.account.login.LoginViewModel
import app.account.store.UserAccountManager
import app.account.ui.RevokeTokenErrorFragment
import app.account.ui.CustomerProfileLoader
import app.base.BaseActivity
import app.base.MainEventObserver2
import app.base.MainUserAccountObserver
import app.base.ProfileObserver
import app.cache.cms.CmsViewModel
import app.core.util.navigateWithAnim
import app.core.util.startFullScreenActivityForResult
import app.customer.update.CustomerProfileRequest
import app.deeplink.DeepLinkHandler
import app.servicemessage.ServiceMessageManager
import app.ui.binding2.ConstraintLayoutNavBinding
import com.dalvevan.mobile.norririx.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import javax.inject.Inject

/**
 * The main screen: the bottom bar over the main navigation graph, starting on the Services tab.
 * Opens the links and notifications it is started with through DeepLinkHandler.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ConstraintLayoutNavBinding

    @Inject
    lateinit var userAccountManager: UserAccountManager

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * App-wide event bus; screens post the deep-link events here after sign-in.
     */
    @Inject
    lateinit var eventViewModel: SimpleLiveDataEventBus

    /**
     * Puts up the CMS service message (ServiceMessageDialog), one at a time.
     */
    @Inject
    lateinit var serviceMessageManager: ServiceMessageManager

    lateinit var loginViewModel: LoginViewModel
    lateinit var eventsViewModel: EventsViewModel
    internal lateinit var profileViewModel: CustomerProfileLoader

    /**
     * The tab last selected in the bottom bar; null before the navigation is set up.
     */
    var selectedNavMenu: NavMenu? = null

    val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_main, null, false)
        val bottomNavigationView = view.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bottomNavigationView)
            )
        val layout = view as ConstraintLayout
        binding = ConstraintLayoutNavBinding(layout, layout, bottomNavigationView)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        eventsViewModel = ViewModelProvider(this, viewModelFactory)[EventsViewModel::class.java]
        profileViewModel = ViewModelProvider(this, viewModelFactory)[CustomerProfileLoader::class.java]

        eventsViewModel.events.observe(this, MainEventObserver2(this))
        loginViewModel.userAccountLiveData.observe(this, MainUserAccountObserver(this))
        profileViewModel.mutableResult.observe(this, ProfileObserver(this))
        eventViewModel.eventLiveData.observe(this, Observer { onAppEvent(it) })
        // The first stored service message meant for this OS and app version shows on start.
        ViewModelProvider(this, viewModelFactory)[CmsViewModel::class.java].apply {
            serviceMessagesLiveData.observe(this@MainActivity) { messages ->
                val appVersion = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
                messages.firstOrNull { it.isRelevant(Build.VERSION.SDK_INT, appVersion) }
                    ?.let { serviceMessageManager.show(supportFragmentManager, it) }
            }
            fetchServiceMessages()
        }

        setupNavigation(null)
        // Tracks the tab; screens opened from a tab leave it selected.
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (binding.bottomNavigationView.menu.findItem(destination.id) != null) {
                selectedNavMenu = NavMenu.fromDestinationId(destination.id)
            }
        }

        if (savedInstanceState == null) {
            // The signed-in user's profile is read again on each start (a saved user has no token to read it with).
            userAccountManager.accountAndProfiles?.userAccount?.takeIf { it.authState != null }?.userName?.let {
                profileViewModel.requestData(CustomerProfileRequest(it, "Main"))
            }
            // The guided onboarding shows on launches until it is dismissed or left for sign-in.
            if (!preferences.getBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", false)) {
                startFullScreenActivityForResult(R.id.guidedOnBoardingWelcomeDest, ONBOARDING_REQUEST)
            }
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Sets the main graph, starting on the Services tab with startArgs, and ties the bottom bar to
     * it.
     */
    fun setupNavigation(startArgs: Bundle?) {
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.nav_graph, startArgs)
        binding.bottomNavigationView.setupWithNavController(navController)
    }

    fun navigateTo(destinationId: Int) {
        navHostFragment.navController.navigateWithAnim(destinationId)
    }

    /**
     * A VIEW link opens its page; a push notification's extras (click_action, click_url) go to
     * DeepLinkHandler. A notification opened while signed out is kept under "deep_link_data_" so
     * that it can be opened once the user has signed in.
     */
    private fun handleIntent(intent: Intent) {
        val extras = intent.extras
        when {
            intent.action == Intent.ACTION_VIEW && intent.data != null ->
                deepLinkHandler.handleDeepLink(this, intent.data, isIntentFromSingleWebView = false)

            extras != null && (extras.containsKey("click_action") || extras.containsKey("click_url")) -> {
                if (!userAccountManager.hasAuthState()) {
                    preferences.edit {
                        extras.keySet().forEach { key ->
                            extras.getString(key)?.let { putString("deep_link_data_$key", it) }
                        }
                    }
                }
                deepLinkHandler.handleNotification(this, extras)
            }
        }
    }

    /**
     * After sign-in, the pending push notification or link (saved before sign-in) is opened.
     */
    private fun onAppEvent(event: Event<*>) {
        when (event.eventType) {
            EventType.HANDLE_PUSH_DEEPLINK -> {
                val data = Bundle()
                val keys = preferences.all.keys.filter { it.startsWith("deep_link_data_") }
                keys.forEach { data.putString(it.removePrefix("deep_link_data_"), preferences.getString(it, null)) }
                preferences.edit {
                    keys.forEach { remove(it) }
                    remove("deeplink_uri")
                }
                deepLinkHandler.handleNotification(this, data)
            }

            EventType.HANDLE_REGULAR_DEEPLINK -> {
                val uri = preferences.getString("deeplink_uri", null)
                preferences.edit { remove("deeplink_uri") }
                uri?.let { deepLinkHandler.handleDeepLink(this, Uri.parse(it)) }
            }

            // A refused token refresh: the user must sign in again.
            EventType.REVOKE -> RevokeTokenErrorFragment().apply {
                arguments = Bundle().apply { putString("userName", event.data as String?) }
            }.show(navHostFragment.childFragmentManager, "revoke_token_error")

            else -> {
            }
        }
    }

    /**
     * Sign-in (request 101), the onboarding and the pay pages (ChromeTabLaunchCodes) are started from this
     * activity; their results go to the screen shown, which handles the auth response, the onboarding's
     * sign-in (2003) and the refresh after a payment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ONBOARDING_REQUEST && resultCode == 2000) {
            // The welcome screen's button leads on to the unlock screen.
            startFullScreenActivityForResult(R.id.unlockNorriRixDest, ONBOARDING_REQUEST)
        } else {
            navHostFragment.childFragmentManager.primaryNavigationFragment
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getScreenName(): String = "main"

    companion object {
        /** The onboarding screens (FullScreenActivity); its sign-in result, 2003, goes to the screen shown. */
        const val ONBOARDING_REQUEST = 2001
    }
}
