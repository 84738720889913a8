package app.base

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.account.store.UserAccountManager
import app.analytics.AnalyticsTracker
import app.cache.cms.CmsTextMap
import app.cache.cms.CmsViewModel
import app.cms.events.UserAgentProvider
import app.msisdn.accounts.CustomerHoldingsSearch
import com.dalvevan.mobile.norririx.R
import com.newrelic.agent.android.NewRelic
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.views.ProgressWrapperView
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Base for the app's screens: the subclass's content sits inside a ProgressWrapperView that
 * switches between content, progress and error; CMS text and feature flags come from CmsViewModel.
 */
abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var userAccountManager: UserAccountManager

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * App-wide event bus; MainActivity reacts to the events posted here.
     */
    @Inject
    lateinit var eventViewModel: SimpleLiveDataEventBus

    @Inject
    lateinit var propertyUtil: UserAgentProvider

    lateinit var cmsViewModel: CmsViewModel

    /**
     * Null until the first CMS text arrives through updateCmsContent.
     */
    var cmsTextMap: CmsTextMap? = null

    /**
     * Wraps the content from createBinding; set in onCreateView.
     */
    lateinit var progressBarView: ProgressWrapperView

    var sectionName: String? = null

    /**
     * Customer holdings request; created on first use, its results reach setCustomerHoldings
     * through StateObserver.
     */
    val useCaseViewModel: CustomerHoldingsSearch by lazy {
        ViewModelProvider(this, viewModelFactory)[CustomerHoldingsSearch::class.java].also {
            it.mutableResult.observe(this, StateObserver(this))
        }
    }

    /**
     * "Consumer" for a consumer profile, "Unauth" without an auth state, otherwise null.
     */
    val accountType: String?
        get() = if (userAccountManager.accountAndProfiles?.customerProfile?.isConsumerUser() == true) {
            "Consumer"
        } else if (!userAccountManager.hasAuthState()) {
            "Unauth"
        } else {
            null
        }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding

    open fun getScreenName(): String = javaClass.simpleName

    /**
     * Names the New Relic interaction started in onCreate, with the suffix "_fragment".
     */
    open fun getInteractionName(): String = getScreenName()

    /**
     * Called from onViewCreated before the subclass's own view setup.
     */
    open fun updateTitle() {}

    /**
     * CMS key prefix requested in onViewCreated; null requests nothing.
     */
    open fun getTabsKey(): String? = null

    open fun updateCmsContent(cmsContentReader: CmsTextMap) {
        cmsTextMap = cmsContentReader
    }

    open fun onHoldingsChanged(holdings: CustomerHoldings?) {}

    fun setCustomerHoldings(holdings: CustomerHoldings?) {
        onHoldingsChanged(holdings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.startInteraction("${getInteractionName()}_fragment")
        cmsViewModel = ViewModelProvider(this, viewModelFactory)[CmsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        progressBarView = ProgressWrapperView(inflater.context, null)
        // The content is inflated against container but added to the wrapper.
        progressBarView.setContentView(createBinding(inflater, container, false).root)
        return progressBarView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cmsViewModel.cmsTextLiveData.observe(viewLifecycleOwner, MapObserver(this))
        getTabsKey()?.let { loadCmsKeys(it) }
        updateTitle()
    }

    ///CMS
    // Callers pass groups ("help", "recharge_") as well as full names; a name also matches itself as a prefix.
    fun loadCmsKeys(vararg keys: String) {
        cmsViewModel.fetchCmsTextByPrefix(*keys)
    }

    fun isFeatureEnabled(feature: String): Boolean = cmsViewModel.isFlagEnabled(feature)

    /***********
     * Screen state
     */
    @JvmOverloads
    fun showLoading(subTitle: String? = null, showOverlay: Boolean = false) {
        progressBarView.showProgress(subTitle)
    }

    fun hideLoading() {
        progressBarView.showContent()
    }

    /**
     * Full-screen error; its button runs the action given to setRetryAction.
     */
    fun showErrorState(isNetworkFailure: Boolean, errorLabel: ErrorLabelInfo? = null, primaryCtaText: String? = null) {
        val heading = errorLabel?.errorTitle ?: getString(
            if (isNetworkFailure) R.string.error_network_heading else R.string.error_server_heading
        )
        val description = errorLabel?.errorPrimaryMessage ?: getString(
            if (isNetworkFailure) R.string.error_network_description else R.string.error_server_description
        )
        progressBarView.showFullScreenError(
            isNetworkFailure, heading, description, primaryCtaText, null,
            errorLabel?.errorSecondaryMessage, null, true
        )
    }

    fun showProgressError(
        errorImage: Drawable?,
        errorTitle: String?,
        errorMessage: String?,
        actionText: String,
        errorActionListener: View.OnClickListener?,
        actionId: Int
    ) {
        progressBarView.showFullScreenError(
            false, errorTitle ?: getString(R.string.generic_error_title), errorMessage ?: "",
            actionText, errorActionListener, null, null, false
        )
        with(progressBarView.fullScreenErrorBinding) {
            errorImage?.let { iconView.setImageDrawable(it) }
            if (actionId != View.NO_ID) progressErrorButton.id = actionId
        }
    }

    fun showEmptyState(
        heading: String = getString(R.string.nothing_to_see_here),
        description: String? = null,
        actionText: String? = null,
        listener: View.OnClickListener? = null
    ) {
        progressBarView.showEmptyState(heading, description ?: "", actionText, listener)
    }

    fun setRetryAction(action: () -> Unit) {
        progressBarView.errorRefreshListener = action
    }
}
