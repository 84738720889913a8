/*
 * Shows the service summary by resolving a ServiceSummaryDataModel from the fragment arguments and
 * handing it to a child ServiceSummaryFragment. Depending on the SIM check, the view either starts
 * a data request and waits for onLoginComplete, or calls loadSummary at once. loadSummary is the
 * only place that fills the model and service fields, re-registers the add-on event observer and
 * swaps in the child. trackEvent reads those fields, so it may only run after a successful
 * loadSummary.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.account.login.AbstractSignInFragment
import app.core.util.replaceFragment
import app.norririx.servicesummary.observers.AddOnEventObserver
import app.service.summary.ui.ServiceSummaryDataHelper
import app.sso.ui.SsoFlowController
import app.ui.binding2.FrameLayoutContainerBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryDataModel
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.util.NetworkUtil

class ServiceSummaryContainerFragment : AbstractSignInFragment() {
    /**
     * Both lateinit fields are set only in loadSummary's success branch. Reading them earlier, as
     * trackEvent does, throws UninitializedPropertyAccessException.
     */
    private lateinit var serviceSummaryDataModel: ServiceSummaryDataModel

    private lateinit var service: Service

    /**
     * Stays null until loadSummary finds arguments. After that it keeps the helper alive beyond
     * the local variable.
     */
    private var presenter: ServiceSummaryDataHelper? = null

    /**
     * The lazy delegate yields the same instance on every access, so the removeObserver call in
     * loadSummary can find the observer registered on an earlier run.
     */
    private val addOnEventObserver by lazy { AddOnEventObserver<Event<*>>(this) }
    lateinit var binding: FrameLayoutContainerBinding


    override fun getScreenName(): String = "service_summary_container"
    override fun getInteractionName() = "service_summary_container"
    override fun getDestinationId(): Int {
            return 0
        }

    override fun updateTitle() {
        activity?.setTitle(resources.getString(R.string.mobile_summary))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The binding is kept in the public field as well as returned to the base class.
        binding = FrameLayoutContainerBinding.inflate(inflater, container, attachToRoot)
        return binding
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionName = "services"
        // When this SIM check passes, the holdings request loads the screen (onLoginComplete). Otherwise the summary is
        // built here from the arguments.
        if(NetworkUtil.isHomeOperatorSim(requireContext())) {
            useCaseViewModel.requestData("ServiceSummaryContainer")
        }else {
            loadSummary()
        }
    }

    override fun onLoginComplete() {
        loadSummary()
    }


    private fun loadSummary() {
        val args = arguments

        // Without arguments there is nothing to resolve the model from, so the error state is
        // shown and no child is added.
        if (args == null) {
            showErrorState(false)
        } else {
            val helper = ServiceSummaryDataHelper(this)
            presenter = helper
            val model =
                helper.resolveSummaryModel(args, null)
            if (model == null) {
                showErrorState(false)
            } else {
                hideLoading()
                serviceSummaryDataModel = model
                service = model.service
                // Removing before observing keeps a single registration if loadSummary runs more
                // than once.
                eventViewModel.eventLiveData.removeObserver(addOnEventObserver)
                eventViewModel.eventLiveData.observe(this, addOnEventObserver)
                val fragment = ServiceSummaryFragment()
                val bundle = Bundle()
                bundle.apply {
                    // The prepaid container passes its model to its children under this same key.
                    putParcelable("service_summary_data_model", serviceSummaryDataModel)
                }
                fragment.arguments = bundle
                replaceFragment(fragment)
            }
        }
    }
    /**
     * The SSO params require groupByIdOrBan to be non-null; a null value throws
     * NullPointerException at the !! operator.
     */
    fun trackEvent(eventName: String, category: String, label: String?) {
        val sso = SsoFlowController(
            this,
            "TODO::URL",
            "ServiceSummary"
        )
        sso.params = hashMapOf(
            "accountId" to serviceSummaryDataModel.groupByIdOrBan!!,
            "serviceId" to service.serviceId
        )
        sso.withScreenName(eventName, category)
        sso.initSsoViewModel()
    }

}
