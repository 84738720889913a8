/*
 * Forwards a row click, with the service captured at bind time, to the adapter's onServiceClick
 * callback; a null callback ignores it.
 */
package app.recharge

import android.view.View
import com.symetia.android.myt.services.model.Service

class ServiceClickListener(private val holder: RechargeServiceAdapter.ServiceViewHolder, private val service: Service) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onServiceClick?.invoke(service)
    }
}
