/*
 * Detail screen for one service, chosen from the signed-in account's holdings by the id in the
 * "param_data" argument. onViewCreated first looks the service up and then sets the activity title
 * and the service name. It shows a formatted service id only for VOICE services. For SUSPENDED
 * services it reveals an alert whose call-to-action is handled by
 * SuspendedServiceAlertClickListener. The binding wraps the inflated view directly, so every view
 * is looked up by id.
 */
package com.dalvevan.mobile.norririx.serviceplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.InformationLabelWithCtaView
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.common.services.SuspendedServiceAlertClickListener
import app.image.glide.ViewUtils
import app.util.StringUtils
import com.symetia.android.myt.services.model.Service

class GenericServiceDetailFragment : BaseFragment() {

    /**
     * Assigned only inside the arguments block, so a fragment created without arguments throws on
     * the first read below.
     */
    private lateinit var service: Service

    override fun getScreenName(): String {
        return "generic_service_detail"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_generic_service_detail, container, attachToRoot)
        // ViewBinding has a single getRoot method, so this lambda returns the inflated layout as
        // the root.
        return ViewBinding { view }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "param_data" key must be present; the !! throws when it is missing.
        arguments?.let { args ->
            val serviceId = args.getString("param_data")!!
            // This searches every holding, services collection and subscription, and the first
            // service with a matching id wins. customerHoldings!! throws if holdings are absent.
            // If no service matches, the empty state shows and the inline run returns from
            // onViewCreated, leaving the rest of the view unset.
            service = userAccountManager.accountAndProfiles?.customerHoldings?.customerHoldings!!.flatMap { customerHolding ->
                customerHolding.servicesCollection.flatMap { servicesCollection ->
                    servicesCollection.subscriptions.flatMap {
                        it.services.filter { it.serviceId == serviceId }
                    }
                }
            }.firstOrNull() ?: run { showEmptyState(); return }
        }

        activity?.let {
            // The service name fills the title string's format placeholder; this is skipped when
            // there is no activity.
            it.title = String.format(resources.getString(R.string.service_summary_title), service.name)
        }

        // The type match is exact and case-sensitive, and any other type hides the id view.
        if ("VOICE" == service.type) {
            requireView().findViewById<TextView>(R.id.serviceIdTextView).text =
                StringUtils.formatServiceId(service.serviceId, service.type)
        } else {
            ViewUtils.hide(requireView().findViewById(R.id.serviceIdTextView))
        }

        requireView().findViewById<TextView>(R.id.serviceNameTextView).text = service.name

        // Only SUSPENDED shows the alert; for every other status the alert view is left as the
        // layout defines it.
        if ("SUSPENDED" == service.status) {
            requireView().findViewById<InformationLabelWithCtaView>(R.id.alertMessage)?.run {
                ViewUtils.show(this)
                this.setAlertIcon(R.drawable.icon_warning_24)
                // The listener is given the fragment itself rather than the alert view.
                this.setCtaOnClickListener(SuspendedServiceAlertClickListener(this@GenericServiceDetailFragment))
            }
        }

    }
}
