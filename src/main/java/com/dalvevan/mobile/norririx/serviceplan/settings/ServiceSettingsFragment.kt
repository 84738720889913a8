/*
 * Shows a service's message bank and caller ID switches and lets the user change them. It finds
 * the service in the user's customer holdings by the id in the arguments, then loads the settings
 * through a view model scoped to this fragment. Load and update results reach the fragment through
 * observers that are given the fragment itself. The switch states as last loaded are kept as
 * original states, and hasChanges compares the current switches against them. Switch states,
 * original states, alert and last updated text are saved in onSaveInstanceState and read back in
 * onViewCreated, so a recreated view is restored without a new request.
 */
package com.dalvevan.mobile.norririx.serviceplan.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.ui.binding2.RefreshFormBinding
import app.cms.events.Resource
import app.dashboard.cards.ServiceLookup
import app.factory.repository.cache.RefreshSettingsAction
import app.factory.repository.cache.SaveSettingsClickListener
import app.factory.repository.cache.ServiceSettingsLoadObserver
import app.factory.repository.cache.ServiceSettingsUpdateObserver
import app.factory.repository.cache.ServiceSettingsViewModel
import app.factory.repository.cache.ServiceSettingsUpdateViewModel
import app.customer.update.ServiceSettingsRequest
import app.util.StringUtils
import app.image.glide.hide
import app.image.glide.ViewUtils
import app.image.glide.show
import app.core.util.getServiceLastUpdatedText
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServiceSettingsResponse
import com.symetia.android.myt.services.model.ServiceSettingsStateVO
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.StripType
import com.symetia.android.myt.views.TitleSubTitleWithSwitchView
import java.util.Locale

/**
 * Lets the user view and change the message bank and caller ID settings of a service.
 */
class ServiceSettingsFragment : BaseFragment() {

    /**
     * Read from the arguments in onViewCreated and set to "" when the key is absent; used to match
     * the service and to build every settings request.
     */
    lateinit var serviceId: String
    /**
     * Assigned by whichever of the three lookups in onViewCreated finds serviceId first;
     * bindSettings reads its type for the caller ID subtitle.
     */
    lateinit var service: Service
    /**
     * Created only when the mobility feature flag is on, which is why loadSettings checks
     * isInitialized before using it.
     */
    private lateinit var serviceSettingsViewModel: ServiceSettingsViewModel

    /**
     * Stays null when no lookup matches, and is passed as-is into the request.
     */
    var accountUuid: String? = null
    /**
     * True only when the service was found under a service bundle; it selects the "fixed" request
     * type and decides which row showError hides.
     */
    var fixedCli = false
    /**
     * Set only by the third lookup; when true, showError shows the full error state instead of the
     * inline panel.
     */
    var strategicPrepaidMobile = false

    /**
     * True when either switch differs from its original state. Both switch listeners and
     * bindSettings recompute it, and onViewCreated seeds it from the saved buttonState.
     */
    var hasChanges = false
    var hasLoaded = false
    /**
     * Baselines captured in bindSettings right after the switches are set from the response;
     * showAlert resets the switches to them.
     */
    var messageBankOriginalState = false
    var cliOriginalState = false
    /**
     * Non-null only when the view is recreated from a saved bundle; onViewCreated then rebinds
     * instead of reloading.
     */
    var savedState: ServiceSettingsStateVO? = null
    lateinit var binding: RefreshFormBinding
    /**
     * Scoped to the activity instead of this fragment, so a new fragment instance still sees its
     * last event; bindSettings reads it to show the updating dialog while an update is loading.
     */
    lateinit var updateServiceSettingViewModel: ServiceSettingsUpdateViewModel


    override fun getScreenName(): String = "service_settings"

    override fun updateTitle() {
        activity?.title = getString(R.string.privacy_settings)
    }


    /**
     * Used as the screen name sent to analytics at the end of bindSettings.
     */
    val privacyTitle: String
        get() {
            return if (fixedCli)
                "Fixed CLI Privacy settings"
            else
                "Privacy settings"
        }

    /**
     * Rebuilt on every access, so it reflects fixedCli and accountUuid as resolved in
     * onViewCreated; only the fixed CLI request carries type "fixed".
     */
    private val settingsRequest: ServiceSettingsRequest
        get() = if (fixedCli) ServiceSettingsRequest(
            serviceId = serviceId,
            serviceType = "fixed",
            accountUuid = accountUuid,
            source = "ServiceSettings"
        ) else ServiceSettingsRequest(
            serviceId = serviceId,
            accountUuid = accountUuid,
            source = "ServiceSettings"
        )

    /**
     * DEFAULT_VALUE is used as the index of the single entry in the saved alert map.
     */
    companion object {
        const val DEFAULT_VALUE = 0
        private const val SAVED_STATE = "serviceSettingStates"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookups run in order: subscriptions, then service bundles (sets fixedCli), then
        // ServiceLookup.findService (sets strategicPrepaidMobile). The first match wins, so a
        // service listed under both a subscription and a bundle is treated as not fixed.
        arguments?.let { args ->
            serviceId = args.getString("param_service_id", "")
            // If the account, its holdings or the holdings list is null, nothing is resolved and
            // service stays unassigned.
            userAccountManager.accountAndProfiles?.customerHoldings?.customerHoldings?.run {

                // services listed under the subscriptions of each holding
                val service = this.asSequence()
                    .flatMap { holding -> holding.servicesCollection.asSequence() }
                    .flatMap { collection -> collection.subscriptions.asSequence() }
                    .flatMap { subscription -> subscription.services.asSequence() }
                    .firstOrNull { it.serviceId == serviceId }
                if (service != null) {
                    this@ServiceSettingsFragment.service = service
                    accountUuid = ServiceLookup.findAccountUuid(userAccountManager, service)
                } else {
                    // services listed under the service bundles of each holding
                    val serviceBundle = this.asSequence()
                        .flatMap { holding -> holding.servicesCollection.asSequence() }
                        .flatMap { collection -> collection.serviceBundles.asSequence() }
                        .flatMap { bundle -> bundle.services.asSequence() }
                        .firstOrNull { it.serviceId == serviceId }
                    if (serviceBundle != null) {
                        this@ServiceSettingsFragment.service = serviceBundle
                        accountUuid = ServiceLookup.findAccountUuid(userAccountManager, serviceBundle)
                        fixedCli = true
                    } else {
                        val holdingService = ServiceLookup.findService(this, serviceId)
                        if (holdingService != null) {
                            this@ServiceSettingsFragment.service = holdingService
                            this@ServiceSettingsFragment.strategicPrepaidMobile = holdingService.isStrategicPrepaidMobile()

                            accountUuid = ServiceLookup.findAccountUuid(userAccountManager, holdingService)
                        }
                    }
                }
            }
        }

        savedInstanceState?.let {
            savedState = it[SAVED_STATE] as ServiceSettingsStateVO
            //cliState/msgBankState switch state
            binding.showCallerId.setChecked(savedState!!.cliState)
            binding.messageBank.setChecked(savedState!!.msgBankState)
            messageBankOriginalState = savedState!!.msgBankOriginalState
            cliOriginalState = savedState!!.cliOriginalState
            //alert state
            savedState!!.alertState.takeIf { !it.isEmpty() }?.let { arrayMap ->
                showAlert(arrayMap.keyAt(DEFAULT_VALUE), arrayMap.valueAt(DEFAULT_VALUE))
            }
        }

        // All loading, updating and change tracking is set up only when this flag is on; otherwise
        // swipe refresh and retry call a loadSettings that does nothing.
        if (isFeatureEnabled("services_mobility_feature")) {
            serviceSettingsViewModel = ViewModelProvider(this, viewModelFactory).get(
                ServiceSettingsViewModel::class.java
            )

            updateServiceSettingViewModel = ViewModelProvider(
                this.requireActivity(),
                viewModelFactory
            ).get(ServiceSettingsUpdateViewModel::class.java)

            // A fresh view requests the settings. A recreated view reuses the load view model's
            // current value, which outlives the view, so no new request is sent.
            if (savedState == null) {
                loadSettings()
            } else {
                // Load the existing bindable data for last updated text label and switch view
                serviceSettingsViewModel.singleEvent.value?.apply {
                    // Data is rebound in full. A detailed failure only restores the saved last
                    // updated text. A summary failure rebuilds the error panel. Any other state,
                    // such as loading, is left as is.
                    when (this) {
                        is Resource.FlaggedData -> bindSettings(this.value)
                        is Resource.FailureDetail -> {
                            savedState?.lastUpdatedText?.run {
                                binding.lastUpdatedSetting.setLastUpdated(this, true)
                            }
                            binding.lastUpdatedSetting.show()
                        }
                        is Resource.FailureSummary<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            this.let { showError(it as Resource.FailureSummary<ServiceSettingsResponse>) }
                        }
                        else -> Unit
                    }
                }
            }

            updateServiceSettingViewModel.singleEvent.observe(
                viewLifecycleOwner,
                ServiceSettingsUpdateObserver(this)
            )
            serviceSettingsViewModel.singleEvent.observe(
                viewLifecycleOwner,
                ServiceSettingsLoadObserver(binding, this)
            )

            // Both listeners compare both switches to their originals, so undoing a toggle clears
            // the flag. Example: originals message bank on and caller ID off; turning message bank
            // off sets true, and turning it back on sets false.
            binding.messageBank.setOnCheckedChangeListener { isChecked ->
                hasChanges = isChecked != messageBankOriginalState ||
                        binding.showCallerId.isChecked() != cliOriginalState
            }
            binding.showCallerId.setOnCheckedChangeListener { isChecked ->
                hasChanges = binding.messageBank.isChecked() != messageBankOriginalState ||
                        isChecked != cliOriginalState
            }

            // Runs after the restore branch, so the saved buttonState replaces any value
            // bindSettings set above; on a fresh view it starts false until the load arrives.
            hasChanges = savedState?.buttonState ?: false
            binding.updateSettingsButton.setOnClickListener(SaveSettingsClickListener(this))
        }

        // Swipe refresh and the retry action both go through loadSettings.
        binding.swipeRefresh.observeLifecycle(viewLifecycleOwner) { loadSettings() }
        setRetryAction { loadSettings() }

    }
    fun showError(resourceError: Resource.FailureSummary<ServiceSettingsResponse>) {
        val isNetworkFailure =
            resourceError.failure is Failure.NetworkConnection
        // The strategic prepaid mobile path returns before hideLoading and before the inline panel
        // is set up.
        if (strategicPrepaidMobile) {
            // Update error content and show error layout
            showErrorState(isNetworkFailure)
            return
        }
        hideLoading()
        // For fixed CLI the caller ID row keeps only its title, and the other controls are
        // disabled. Otherwise the message bank row takes a combined title and loses its switch,
        // and the caller ID row is disabled.
        if (fixedCli) {
            binding.showCallerId.hideSwitchAndSubTitle()
            ViewUtils.disableViews(binding.updateSettingsButton, binding.lastUpdatedSetting, binding.messageBank)
        } else {
            binding.messageBank.title = "${getString(R.string.message_bank)} & ${getString(R.string.show_caller)}"
            binding.messageBank.hideSwitchAndSubTitle()
            ViewUtils.disableViews(binding.updateSettingsButton, binding.lastUpdatedSetting, binding.showCallerId)
        }
        binding.showCallerIdErrorView.setErrorTitle(getString(R.string.error_server_heading))
        binding.showCallerIdErrorView.setErrorMessage(getString(R.string.unable_load_settings))
        // Network connection failures get the network error type; every other failure is shown as
        // a server error.
        binding.showCallerIdErrorView.setErrorType(
            if (isNetworkFailure) InlinePanelRefreshView.ErrorType.NETWORK else InlinePanelRefreshView.ErrorType.SERVER)
        binding.showCallerIdErrorView.setLoading(false)
        // The retry action is given the same network flag that chose the error type above.
        binding.showCallerIdErrorView.onRefreshClick = RefreshSettingsAction(this, isNetworkFailure)

        binding.showCallerIdErrorView.show()
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        // Keeps the inflated binding in the field before onViewCreated runs, since every other
        // method reads it.
        return RefreshFormBinding.inflate(inflater, parent, attach).also { binding = it }
    }


    fun loadSettings() {
        // Does nothing while the view model is uninitialised, which happens when the mobility
        // feature is off.
        if (::serviceSettingsViewModel.isInitialized) {
            serviceSettingsViewModel.requestData(settingsRequest)
        }
    }

    fun updateSettings(relaySetting: Boolean) {
        if (isFeatureEnabled("services_mobility_feature")) {
            // The update goes through the load view model with the same request plus relaySetting,
            // not through the update view model.
            serviceSettingsViewModel.requestData(settingsRequest, relaySetting)
        }
    }


    // Show the status alert.
    fun showAlert(type: Int, message: String) {
        //restore toggle button state
        binding.messageBank.setChecked(messageBankOriginalState)
        // Both switches go back to the last loaded states, so unsaved toggles are discarded
        // whenever an alert is shown.
        binding.showCallerId.setChecked(cliOriginalState)
        //show alert view.
        binding.alertView.apply {
            setMessageText(message)
            // type is compared with the STRIP_INFO ordinal; any other value gets the error strip
            // and no icon is set here.
            when (type) {
                StripType.STRIP_INFO.ordinal -> {
                    setStripColor(StripType.STRIP_INFO)
                    setAlertIcon(R.drawable.icon_in_progress_32)
                }
                else -> {
                    setStripColor(StripType.STRIP_ERROR)
                }
            }
            this.show()
        }
    }

    /**
     * Show the messagebank and caller ID bindable data and switch view state for each row of the switch view
     * @param bindable Service settings data to be shown in the UI.
     */

    fun bindSettings(bindable: ServiceSettingsResponse?) {
        //hide error panel
        binding.showCallerIdErrorView.hide()

        // With no features, the switches and original states stay unchanged, but loading is still
        // hidden and last updated text is still shown when bindable is non-null.
        bindable?.featuresCollection?.features?.let { features ->
            for (feature in features) {
                // Names are lower-cased with Locale.ROOT, so "MessageBank" and "MESSAGEBANK" both
                // match. The message bank row is enabled only when that feature is present.
                when (feature.name.lowercase(Locale.ROOT)) {
                    "messagebank" -> {
                        ViewUtils.enableViews(binding.messageBank, binding.messageBankPlusDividerView)

                        binding.messageBank.subTitle = getString(R.string.message_bank_sub_title)

                        //check switch view status
                        when (feature.currentValue) {
                            "PLUS", "DEVICE_DETECTED", "STANDARD" -> binding.messageBank.setChecked(
                                true
                            )
                            else -> binding.messageBank.setChecked(false)
                        }

                    }
                }
            }
            // The caller ID divider follows the message bank row's visibility, and the margin
            // below follows the divider: spacing4x when it is visible, zero otherwise.
            ViewUtils.setVisibility(binding.showCallerIdDividerView, ViewUtils.isVisible(binding.messageBank))
            ViewUtils.enableViews(binding.showCallerId, binding.updateSettingsButton)
            //change margin above the caller ID switch view based on visibility of the caller ID divider line
            binding.showCallerId.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = binding.showCallerId.resources.getDimension(if (ViewUtils.isVisible(binding.showCallerIdDividerView)) R.dimen.spacing4x else  R.dimen.zero_dp).toInt()
            }

            // Caller ID is on only if some feature named cli, in any case, has currentValue
            // exactly "true"; with none it is turned off.
            val cliEnabled = features.any {
                it.name.lowercase(Locale.ROOT) == "cli" &&
                        it.currentValue == "true"
            }

            binding.showCallerId.setChecked(cliEnabled)
            binding.showCallerId.subTitle = getString(R.string.show_caller_sub_title, StringUtils.formatServiceId(serviceId, service.type))

            // Taken after both switches are set, so the loaded values become the baseline and
            // hasChanges below comes out false.
            messageBankOriginalState = binding.messageBank.isChecked() //messageBank setting
            cliOriginalState = binding.showCallerId.isChecked()        //callerId setting
        }

        // Hide the spinner
        hideLoading()

        // Show the updating dialog while an update is still loading.
        updateServiceSettingViewModel.singleEvent.value?.apply {
            // Because the update model is activity scoped, an update started before recreation
            // still shows the updating dialog here.
            if (this is Resource.Loading) {
                showLoading(
                    getString(R.string.updating_settings),
                    true
                )
            }
        }
        //show last updated time
        bindable?.also {
            binding.lastUpdatedSetting.show()
            binding.lastUpdatedSetting.setLastUpdated(
                it.getServiceLastUpdatedText(requireContext()),
                it.isLongCacheData()
            )
        }

        // When features were bound this is always false, because the originals were just captured;
        // with no features it compares against the older originals.
        hasChanges = messageBankOriginalState != binding.messageBank.isChecked() ||
                cliOriginalState != binding.showCallerId.isChecked()

        analyticsTracker.trackScreenLoaded(screenName = privacyTitle)
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val msgBankState = binding.messageBank.isChecked()
        val cliState = binding.showCallerId.isChecked()
        val originalMsgBankCheckState = messageBankOriginalState
        val originalCliCheckState = cliOriginalState
        // Computed from the switches directly instead of copying hasChanges, and restored into
        // hasChanges on recreation.
        val buttonState = binding.messageBank.isChecked() != messageBankOriginalState ||
                binding.showCallerId.isChecked() != cliOriginalState
        val lastUpdateTextState = binding.lastUpdatedSetting.lastUpdatedText
        // An empty map means no alert was visible; onViewCreated shows an alert only when the map
        // is non-empty.
        val alertState: ArrayMap<Int, String> = if (ViewUtils.isVisible(binding.alertView))
            arrayMapOf(binding.alertView.stripType to binding.alertView.getMessageText()) else ArrayMap()
        outState.putParcelable(SAVED_STATE, ServiceSettingsStateVO(msgBankState, cliState, originalMsgBankCheckState,
            originalCliCheckState, buttonState, lastUpdateTextState, alertState))
    }

    /**
     * Keeps the row on screen while hiding its switch and subtitle; showError uses it for the row
     * that shows the error.
     */
    private fun TitleSubTitleWithSwitchView.hideSwitchAndSubTitle() {
        binding.switchView.hide()
        binding.subTitleTextView.hide()
        this.show()
    }
}
