/*
 * Shows the prepaid service summary by resolving the summary model from the fragment arguments. It
 * sets the activity title from the service name and swaps in one of two child fragments, both of
 * which get the model under the same key. A feature flag picks the child. Activity results
 * received here are passed on to whichever of the two children is found by its class simple-name
 * tag.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary.service

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.account.login.AbstractSignInFragment
import app.core.util.replaceFragment
import app.norririx.servicesummary.observers.PrepaidSummaryTabFragment
import app.norririx.servicesummary.observers.ServiceSummaryStrategicPrepaidFragment
import app.service.summary.ui.ServiceSummaryDataHelper
import app.ui.binding2.FrameLayoutContainerBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.NavMenu

class ServiceSummaryPrepaidContainerFragment : AbstractSignInFragment() {
    private lateinit var binding: FrameLayoutContainerBinding

    override fun getScreenName(): String = "service_summary_prepaid_container"
    /**
     * The interaction name is the same string as the screen name.
     */
    override fun getInteractionName() = getScreenName()
    override fun getDestinationId(): Int {
            return NavMenu.SERVICES.id
        }

    override fun updateTitle() {
        activity?.setTitle(resources.getString(R.string.mobile_summary))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        binding = FrameLayoutContainerBinding.inflate(inflater, container, attachToRoot)
        return binding
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionName = "services"
        val args = arguments
        // With no arguments, or none that resolve to a model, only the error state is shown and no
        // child is added.
        if (args == null) {
            showErrorState(false)
        } else {

            val helper = ServiceSummaryDataHelper(this)
          val model=  helper.resolveSummaryModel(args, null)
            if (model == null) {
                showErrorState(false)
            } else {
                 // The generic title from updateTitle is replaced here by the formatted title that
                 // includes the service name.
                 activity?.setTitle(String.format(resources.getString(R.string.service_summary_title),model.service.name))
                hideLoading()
                // The services_strategic_prepaid_addons flag selects the tabbed child; otherwise
                // ServiceSummaryStrategicPrepaidFragment is used.
                if (isFeatureEnabled("services_strategic_prepaid_addons")) {
                    replaceFragment(
                        PrepaidSummaryTabFragment().apply {
                            arguments = bundleOf("service_summary_data_model" to model)
                        }
                    )
                } else {
                     replaceFragment(
                         ServiceSummaryStrategicPrepaidFragment().apply {
                             arguments = bundleOf("service_summary_data_model" to model)
                         }
                     )
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tab child is tried first, then the strategic one. If neither tag is found, the
        // result is not forwarded.
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(
            PrepaidSummaryTabFragment::class.java.simpleName
        )
        if (fragment == null) {
            fragment = childFragmentManager.findFragmentByTag(
                ServiceSummaryStrategicPrepaidFragment::class.java.simpleName
            )
        }
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
