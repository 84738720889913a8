/*
 * Handles a row click for MobileServiceAdapter by passing its fixed service to whatever
 * onMobileServiceClick the adapter holds at click time.
 */
package app.zalvilia

import android.view.View
import com.symetia.android.myt.services.model.Service

class MobileServiceClickListener(
    private val adapter: MobileServiceAdapter,
    private val service: Service,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val onMobileServiceClick = adapter.onMobileServiceClick
        onMobileServiceClick(service)
    }
}
