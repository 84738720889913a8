/*
 * RecyclerView adapter that lists services for auto-recharge selection. onCreateViewHolder builds
 * a LozengeCardBinding by hand and fails if a required view is missing. onBindViewHolder fills in
 * the title, the formatted service id and an on/off status lozenge, and forwards clicks to
 * onServiceClick.
 */
package app.recharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LozengeCardBinding
import app.image.glide.clickWithDebounce
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service
import app.util.StringUtils
import com.symetia.android.myt.views.LozengesType
import com.symetia.android.myt.views.LozengesView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

class RechargeServicesAdapter(
    private val services: List<Service>,
    private val onServiceClick: (Service) -> Unit
) : RecyclerView.Adapter<RechargeServicesAdapter.ServiceViewHolder>() {
    inner class ServiceViewHolder(val binding: LozengeCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_auto_recharge_service_list_item, parent, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.caldaDorServiceItemView
        /**
         * Lookups run in order: item view, divider, status. missingId follows them, so the
         * exception names the first absent view.
         */
        val itemView = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.caldaDorServiceItemView)
        if (itemView != null) {
            // The inflated root must be a ConstraintLayout; it is passed both as the binding root
            // and as the item container.
            val container = view as ConstraintLayout
            missingId = R.id.statusDivider
            val statusDivider = view.findViewById<View>(R.id.statusDivider)
            if (statusDivider != null) {
                missingId = R.id.statusView
                val statusView = view.findViewById<LozengesView>(R.id.statusView)
                if (statusView != null) {
                    val binder = LozengeCardBinding(
                        container,
                        itemView,
                        container,
                        statusDivider,
                        statusView
                    )
                    return ServiceViewHolder(binder)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return services.size
    }

    override fun onBindViewHolder(
        holder: ServiceViewHolder,
        position: Int
    ) {
        // position indexes services directly, and getItemCount keeps it within the list.
        val service = services[position]
        with(holder.binding) {
            caldaDorServiceItemView.apply {
                setDividerVisibility(false)
                title = service.name
                subTitle = StringUtils.formatServiceId(service.serviceId, "")
                // The item view and the whole container both call onServiceClick with debounce, so
                // a tap on either selects the service.
                clickWithDebounce {
                    onServiceClick(service)
                }
            }
            statusView.apply {
                // Status is "on" whenever plan.prepaidInfo is non-null. For example, a service
                // with prepaidInfo shows the on string with success styling, while one without
                // shows the off string and gets no setType call.
                val status = service.plan?.prepaidInfo?.let {
                    context.getString(R.string.auto_recharge_status_on)
                } ?: context.getString(R.string.auto_recharge_status_off)
                // The lozenge type is chosen by comparing against the same resource string used to
                // build status.
                if (status == context.getString(R.string.auto_recharge_status_on)) {
                    setType(LozengesType.TYPE_STATUS_SUCCESS)
                }
                text = status
            }
            clCaldaDorItemContainer.clickWithDebounce {
                onServiceClick(service)
            }
        }
    }
}
