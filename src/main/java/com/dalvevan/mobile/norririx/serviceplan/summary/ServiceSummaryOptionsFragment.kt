/*
 * Shows a modal options menu for one service, which can hold a privacy settings entry. onCreate
 * pulls the required Service from the arguments and fails fast if it is missing or null.
 * createBinding then inflates the layout, and onViewCreated adds the option and hides the last
 * row's divider. For this reason, service and binding must both be set before the view is created.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dalvevan.mobile.norririx.R
import app.ui.binding2.LinearLayoutStackBinding
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import app.factory.repository.dispatch.OpenServiceSettingsAction
import app.factory.repository.dispatch.ServiceSummaryOptionsFragmentArgs
import app.image.glide.clickWithDebounce
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import java.io.Serializable

class ServiceSummaryOptionsFragment : ModalBaseFragment() {

    override fun getInteractionName(): String {
        return "service_summary_options"
    }

    override fun onModalReset() {
        dismissDialog()
    }

    private lateinit var binding: LinearLayoutStackBinding
    /**
     * Set in onCreate; if no arguments were given it stays unset, and reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: Service

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The class loader lets the parcelled Service be unparceled from the bundle.
            it.classLoader = ServiceSummaryOptionsFragmentArgs::class.java.classLoader
            if (!it.containsKey("param_service")) {
                throw IllegalArgumentException("Required argument \"param_service\" is missing and does not have an android:defaultValue")
            }
            // Service must be Parcelable or Serializable to be read from a bundle; otherwise this
            // throws.
            if (!Parcelable::class.java.isAssignableFrom(Service::class.java) && !Serializable::class.java.isAssignableFrom(Service::class.java)) {
                throw UnsupportedOperationException(Service::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null value under the key throws rather than leaving service unset.
            val paramService = it.get("param_service") as Service?
                    ?: throw IllegalArgumentException("Argument \"param_service\" is marked as non-null but was passed a null value.")
            service = ServiceSummaryOptionsFragmentArgs(paramService).paramService
        }
    }

    override fun onResume() {
        super.onResume()
        omnitureHelper.trackScreenLoaded(screenName = "Mobile settings - overflow menu")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleText(R.string.more_with_your_service_heading)
        // Privacy settings appear only if the feature flag is on and the service is mobile with
        // davinci set. For example, a non-mobile service with the flag on gets no entry.
        var showPrivacySettings = isFeatureEnabled("services_mobility_feature")
        if (showPrivacySettings) {
            showPrivacySettings = service.isMobile() && service.davinci
        }
        if (showPrivacySettings) {
            val optionsView = View.inflate(context,
                    R.layout.service_summary_options_item, null) as TitleSubtitleWithLeftRightImageView
            optionsView.title = requireContext().getString(R.string.view_your_privacy_settings)
            optionsView.setRightIcon(R.drawable.icon_chevron_right_24)
            optionsView.clickWithDebounce(action = OpenServiceSettingsAction(this, optionsView))
            binding.optionsContainer.addView(optionsView)
        }
        // The last option in the list shows no divider
        val childView = binding.optionsContainer.getChildAt(binding.optionsContainer.childCount - 1) as? TitleSubtitleWithLeftRightImageView
        childView?.setDividerVisibility(false)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_service_summary_options, parent, false)
        // The view is inflated detached and added to the parent by hand only when requested.
        if (attachToParent) parent!!.addView(view)
        // A missing optionsContainer throws here, naming the resource, instead of failing later.
        binding = LinearLayoutStackBinding((view as LinearLayout),
                view.findViewById<LinearLayout>(R.id.optionsContainer) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.optionsContainer)}"),
                view)
        return binding
    }
}
