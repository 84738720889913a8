/*
 * Lists recharge services in a RecyclerView, one row per service, each showing its name and a
 * formatted service id. Each bind attaches a ServiceClickListener that holds the row's holder and
 * service. The listener reaches the optional onServiceClick callback through the holder's adapter
 * property, so when that callback is null, clicks do nothing.
 */
package app.recharge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleSubtitlePairBinding
import app.util.StringUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service

class RechargeServiceAdapter(
    private val services: List<Service>,
    val onServiceClick: ((Service) -> Unit)?
) : RecyclerView.Adapter<RechargeServiceAdapter.ServiceViewHolder>() {
    override fun getItemCount() = services.size
    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val service = services[position]
        with(holder.binding.secondaryItem) {
            title = service.name
            subTitle = StringUtils.formatServiceId(service.serviceId, "")
            // Setting a new listener on each bind ties a recycled row to the service it now shows.
            setOnClickListener(ServiceClickListener(holder, service))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(
            TitleSubtitlePairBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_recharge_service_list_item, parent, false)
            )
        )
    }

    inner class ServiceViewHolder(val binding: TitleSubtitlePairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Lets click listeners built for this holder reach the adapter's callback.
        val adapter: RechargeServiceAdapter
            get() = this@RechargeServiceAdapter
    }
}
