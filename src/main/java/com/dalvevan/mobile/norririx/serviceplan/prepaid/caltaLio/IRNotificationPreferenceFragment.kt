/*
 * Shows and edits which channel, email or SMS, a prepaid service uses for international roaming
 * usage notifications. onCreate reads the required service id argument and gets two
 * fragment-scoped view models. onViewCreated takes the first customer account's UUID, wires the
 * save button, the two observers and the retry and refresh actions, then asks for the current
 * preference. bindPreferences fills the row labels and checks the radio that matches the returned
 * channel, and getCheckedChannel maps the radios back to the same channel strings. The binding
 * field is assigned only in createBinding, so every other use of binding depends on that having
 * run first.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.caltaLio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.dashboard.cards.ServiceLookup
import app.caltalio.preference.IRNotificationPreferenceFragmentArgs
import app.caltalio.preference.IRNotificationResultObserver
import app.caltalio.preference.IRNotificationStateObserver
import app.caltalio.preference.SaveNotificationClickListener
import app.ui.binding2.SelectionListBinding
import app.usage2.IRNotificationPreferenceViewModel
import app.usage2.IRNotificationUpdateViewModel
import app.util.StringUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.IRNotificationPreferenceResponse
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout
import com.symetia.designsystem.buttons.ActionButton
import com.symetia.designsystem.selection.controls.SingleSelectRow
import unnamed.RadioToggleClickListener

/**
 * Fragment to update and modify International Roaming Usage notification preference.
 */
class IRNotificationPreferenceFragment
    : BaseFragment() {
    lateinit var notificationPreferenceViewModel: IRNotificationPreferenceViewModel

    lateinit var updateNotificationPreferenceViewModel: IRNotificationUpdateViewModel
    lateinit var serviceId: String
    lateinit var customerAccountId: String

    // Channel from the most recent bindPreferences call; it is null when the response or its
    // notificationPreference is null.
    var selectedChannel: String? = null

    lateinit var binding: SelectionListBinding

    // Limited-authority users always get the default email label, even when the profile has an
    // email; other users get the address in the label when one exists. Each call records a
    // screen-loaded analytics event.
    fun bindPreferences(response: IRNotificationPreferenceResponse?) {
        binding.run {
            val userStatusIsLimited = getLimitedStatus()
            if (!userStatusIsLimited) {
                userAccountManager.accountAndProfiles?.emailId?.let { email ->
                    emailRow.setSingleSelectRowText(getString(R.string.ir_notification_preference_custom_email, email)
                    )
                } ?: run {
                    emailRow.setSingleSelectRowText(getString(R.string.ir_notification_preference_default_email)
                    )
                }
            } else {
                emailRow.setSingleSelectRowText(getString(R.string.ir_notification_preference_default_email)
                )
            }

            smsRow.setSingleSelectRowText(getString(R.string.ir_notification_preference_sms, StringUtils.formatServiceId(serviceId, "")))

            val currentNotificationSettings = response?.notificationPreference
            selectedChannel = currentNotificationSettings?.notificationChannel
            // Only the exact values "Email" and "SMS" change the radios; null or any other value
            // leaves them as they were, for example the email default set in onViewCreated.
            when (selectedChannel) {
                "Email" -> {
                    emailRow.radioButton.isChecked = true
                    smsRow.radioButton.isChecked = false
                }
                "SMS" -> {
                    emailRow.radioButton.isChecked = false
                    smsRow.radioButton.isChecked = true
                }
            }

            analyticsTracker.trackScreenLoaded(
                screenName = getString(R.string.roaming_usage_notifications),
                componentName = "Strategic Prepaid Manage IR Notifications screen"
            )
        }
    }

    // Returns true only when every lookup succeeds: the service is found in the holdings, its
    // customer id matches an account in the profile, and that account's role equals
    // "LIMITED_AUTHORITY". Any failed step yields false.
    private fun getLimitedStatus(): Boolean {
        val customerHoldings = userAccountManager.getCustomerHoldings()
        val customerServices = ServiceLookup.findServiceInHoldings(customerHoldings, serviceId)
        var isLimitedStatus = false
        customerServices?.let {
            // This local value shadows the customerAccountId field and does not change it.
            val customerAccountId = ServiceLookup.findCustomerId(userAccountManager, it)
            userAccountManager.accountAndProfiles?.customerAccounts?.find { it.customerAccountId == customerAccountId }?.let {
                isLimitedStatus = ("LIMITED_AUTHORITY" == it.role)
            }
        }
        return isLimitedStatus
    }

    override fun updateTitle() {
        activity?.setTitle(resources.getString(R.string.roaming_usage_notifications))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, this block is skipped and serviceId stays uninitialized, so the
        // fragment relies on always being given arguments.
        arguments?.let {
            // Sets the bundle's class loader before any value is read from it.
            it.classLoader = IRNotificationPreferenceFragmentArgs::class.java.classLoader
            // A missing key and a null value both end in IllegalArgumentException, so serviceId is
            // never set to null.
            if (!it.containsKey("param_service_id")) {
                throw IllegalArgumentException("Required argument \"param_service_id\" is missing and does not have an android:defaultValue")
            }
            val serviceIdArgument = it.getString("param_service_id")
                ?: throw IllegalArgumentException("Argument \"param_service_id\" is marked as non-null but was passed a null value.")
            serviceId = IRNotificationPreferenceFragmentArgs(serviceIdArgument).paramServiceId
        }
        // Both view models are scoped to this fragment and built by the viewModelFactory from the
        // base class.
        notificationPreferenceViewModel = ViewModelProvider(this, viewModelFactory).get(IRNotificationPreferenceViewModel::class.java)
        updateNotificationPreferenceViewModel = ViewModelProvider(this, viewModelFactory).get(IRNotificationUpdateViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes the first customer account's UUID, not the account linked to serviceId. When there
        // is none, the error state is shown and no save listener, observers or first fetch are set
        // up.
        val accountUUID = userAccountManager.accountAndProfiles?.customerAccounts?.firstOrNull()?.accountUUID
        if (accountUUID != null) {
            customerAccountId = accountUUID

            // Only the accessibility description of the progress message is updated here
            val loadingMessage = getString(R.string.retrieving_info)
            progressBarView.run {
                val loadingView = LayoutInflater.from(context).inflate(R.layout.view_progress_default_loading, null)
                loadingView.findViewById<TextView>(R.id.progressMessage).contentDescription = loadingMessage
                setProgressView(loadingView)
            }
            binding.actionButton.setOnClickListener(SaveNotificationClickListener(this))
            notificationPreferenceViewModel.mutableResult.observe(viewLifecycleOwner, IRNotificationStateObserver(this))
            updateNotificationPreferenceViewModel.singleEvent.observe(viewLifecycleOwner, IRNotificationResultObserver(this))

            val customerHoldings = userAccountManager.getCustomerHoldings()
            val customerServices = ServiceLookup.findServiceInHoldings(customerHoldings, serviceId)
            // The first load and pull-to-refresh pass false as the last argument; only the retry
            // action passes true.
            notificationPreferenceViewModel.fetchPreference(serviceId, customerAccountId, false)
        } else {
            showErrorState(false)
        }

        setRetryAction {
            // The retry and refresh actions are registered even without an account, so this check
            // makes them do nothing when customerAccountId was never set.
            if (::customerAccountId.isInitialized) {
                notificationPreferenceViewModel.fetchPreference(serviceId, customerAccountId, true)
            }
        }

        binding.refreshLayout.observeLifecycle(viewLifecycleOwner) {
            if (::customerAccountId.isInitialized) {
                notificationPreferenceViewModel.fetchPreference(serviceId, customerAccountId, false)
            }
        }

        // Email starts checked before data arrives; bindPreferences can switch it to SMS later.
        binding.emailRow.radioButton.isChecked = true

        // The email row is passed index 0 and the SMS row index 1, together with the shared
        // binding.
        binding.emailRow.radioButtonContainer.setOnClickListener(RadioToggleClickListener(0, binding))
        binding.smsRow.radioButtonContainer.setOnClickListener(RadioToggleClickListener(1, binding))
    }

    // Inflates without attaching so that the root can be added to container by hand only when
    // attachToParent is true.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val itemView =
            inflater.inflate(R.layout.international_roaming_notification_preference_fragment, container, false)
        if (attachToParent)
            container?.addView(itemView)

        // Looks up every required view; yields the id of the first one that is missing
        val missingViewId: Int = run {
            val communicationMethodDesc = itemView.findViewById<TextView>(R.id.communicationMethodDesc)
                ?: return@run R.id.communicationMethodDesc
            val communicationMethodTitle = itemView.findViewById<TextView>(R.id.communicationMethodTitle)
                ?: return@run R.id.communicationMethodTitle
            val emailRow = itemView.findViewById<SingleSelectRow>(R.id.emailRow)
                ?: return@run R.id.emailRow
            val preferenceOptionGroup = itemView.findViewById<RadioGroup>(R.id.preferenceOptionGroup)
                ?: return@run R.id.preferenceOptionGroup
            // The inflated root is cast directly, so the layout's root must be a
            // SymetiaSwipeToRefreshLayout or this throws ClassCastException. The same object is
            // passed as both root and swipe layout.
            val swipeLayout = itemView as SymetiaSwipeToRefreshLayout
            val savePreference = itemView.findViewById<ActionButton>(R.id.savePreference)
                ?: return@run R.id.savePreference
            val smsRow = itemView.findViewById<SingleSelectRow>(R.id.smsRow)
                ?: return@run R.id.smsRow
            val topDivider = itemView.findViewById<View>(R.id.topDivider)
                ?: return@run R.id.topDivider

            binding = SelectionListBinding(
                swipeLayout,
                communicationMethodDesc,
                communicationMethodTitle,
                emailRow,
                preferenceOptionGroup,
                swipeLayout,
                savePreference,
                smsRow,
                topDivider
            )
            // This return leaves createBinding itself, not just the run block, so the code after
            // the block runs only when a view lookup has failed.
            return binding
        }
        // Turns the missing id into its resource name for the exception message.
        val resourceName = itemView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getScreenName(): String {
        return "international_roaming_notification_preference"
    }

    // Email wins if both radios are checked; when neither is checked the result is an empty
    // string. The strings match those tested in bindPreferences.
    fun getCheckedChannel(): String {
        return if (binding.emailRow.radioButton.isChecked) {
            "Email"
        } else if (binding.smsRow.radioButton.isChecked) {
            "SMS"
        } else {
            ""
        }
    }
}
