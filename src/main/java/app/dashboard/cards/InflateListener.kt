/*
 * Forwards the view that a ViewStub inflates to the owning card view holder's onInflated hook.
 */
package app.dashboard.cards

import android.view.View
import android.view.ViewStub

class InflateListener(private val holder: ServiceCardViewHolder, private val layoutResId: Int) :
    ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        holder.onInflated(inflated)
    }
}
