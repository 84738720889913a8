/*
 * Lists services as rows showing the name and formatted service id, with fixed left and right
 * icons. Each bind attaches a MobileServiceClickListener holding that row's service, which calls
 * onMobileServiceClick when the row is tapped.
 */
package app.zalvilia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleImagePairBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service
import app.util.StringUtils
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

class MobileServiceAdapter(private val services: List<Service>) :
    RecyclerView.Adapter<MobileServiceAdapter.MobileServiceViewHolder>() {

    inner class MobileServiceViewHolder(val binding: TitleImagePairBinding) : RecyclerView.ViewHolder(binding.root) {
        val mobileServiceView = binding.mobileServiceViewItem
    }

    override fun getItemCount(): Int = services.size

    /**
     * Must be assigned before any row is tapped, or UninitializedPropertyAccessException is
     * thrown. Listeners read it at click time, so a later reassignment also applies to rows
     * already bound.
     */
    lateinit var onMobileServiceClick: (Service) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileServiceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_mobile_service_item, parent, false)
            ?: throw NullPointerException("rootView")

        // The cast requires the layout's root to be a TitleSubtitleWithLeftRightImageView; the
        // same view fills both binding slots.
        val binding = TitleImagePairBinding(view as TitleSubtitleWithLeftRightImageView, view)
        return MobileServiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MobileServiceViewHolder, position: Int) {
        val service = services[position]

        with(holder.mobileServiceView) {
            title = service.name
            subTitle = StringUtils.formatServiceId(service.serviceId, "")
            setRightIcon(R.drawable.icon_chevron_right_32)
            setLeftIcon(R.drawable.ic_contact_by_mobile)
        }

        // A new listener on each bind keeps a recycled row pointing at the service now at its
        // position.
        holder.mobileServiceView.setOnClickListener(
            MobileServiceClickListener(this, service)
        )
    }
}
