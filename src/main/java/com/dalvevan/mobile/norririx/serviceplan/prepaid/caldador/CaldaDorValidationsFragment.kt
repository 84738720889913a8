/*
 * Shows a full-screen notice explaining why auto recharge cannot be activated. onViewCreated reads
 * the required string argument "messageType" and uses it to pick the message text and the
 * analytics component name, then reports the screen load with both. updateTitle sets the activity
 * title to the auto_recharge string.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.ui.binding2.CaldaDorValidationsBinding
import app.caldador.CaldaDorValidationsFragmentArgs
import com.dalvevan.mobile.norririx.R

class CaldaDorValidationsFragment : BaseFragment() {

    lateinit var binding: CaldaDorValidationsBinding
    override fun getInteractionName() = "auto_recharge_validations"

    override fun updateTitle() {
        activity?.let {
            it.title = resources.getString(R.string.auto_recharge)
        }
    }

    /**
     * Assigned only inside the arguments block. If the fragment has no arguments, it stays unset
     * and the when below throws UninitializedPropertyAccessException.
     */
    lateinit var messageType: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.classLoader = CaldaDorValidationsFragmentArgs::class.java.classLoader
            if (!it.containsKey("messageType")) {
                throw IllegalArgumentException("Required argument \"messageType\" is missing and does not have an android:defaultValue")
            }
            val argument = it.getString("messageType")
                ?: throw IllegalArgumentException("Argument \"messageType\" is marked as non-null but was passed a null value.")
            messageType = CaldaDorValidationsFragmentArgs(argument).messageType
        }
        // An unrecognised messageType matches no branch, so the message keeps the layout's text
        // and an empty component name is reported.
        var authorityLevel = ""
        when (messageType) {
            "recharge_expired" -> {
                binding.message.text = getString(R.string.auto_recharge_no_active_recharge)
                authorityLevel = "Activate Auto recharge error - No Active recharge"
            }
            "recharge_expiring_soon" -> {
                binding.message.text = getString(R.string.auto_recharge_expiring)
                authorityLevel = "Activate Auto recharge error - Recharge expiry within 24 hrs"
            }
            "insufficient_authority" -> {
                binding.message.text = getString(R.string.auto_recharge_authority_validation_message)
                // Limited authority is checked first, so an account flagged as both limited and
                // full is reported as "Limited Authority". A null accountAndProfiles, or neither
                // flag set, gives "".
                authorityLevel = if (userAccountManager.accountAndProfiles?.isLimitedAuthority == true) {
                    "Limited Authority"
                } else if (userAccountManager.accountAndProfiles?.isFullAuthority == true) {
                    "Full Authority"
                } else ""
            }
        }
        // Reported once per view creation, after the message has been chosen.
        analyticsTracker.trackScreenLoaded(screenName = resources.getString(R.string.auto_recharge), componentName = authorityLevel)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflated through the generated binding; its views are used by onViewCreated, so this
        // must run first.
        binding = CaldaDorValidationsBinding.inflate(inflater, container, attachToRoot)
        return binding
    }
}
