/*
 * Holds a view that bind never changes, for summary rows that need no data.
 */
package app.service.summary.card

import android.view.View
import app.base.BaseFragment
import app.factory.repository.dispatch.ServiceSummaryVO
import app.dashboard.holders.ViewModelHolder

class EmptyViewHolder(fragment: BaseFragment, view: View) : ViewModelHolder(fragment, view) {
    override fun bind(data: ServiceSummaryVO) {
        // Nothing to bind
    }
}
