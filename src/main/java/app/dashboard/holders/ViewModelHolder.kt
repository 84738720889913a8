/*
 * Base for RecyclerView holders that bind a ServiceSummaryVO, giving each subclass the fragment's
 * ServiceSummaryViewModel, the fragment's context and the service held in that view model's
 * summary data.
 */
package app.dashboard.holders

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.factory.repository.dispatch.ServiceSummaryVO
import app.factory.repository.dispatch.ServiceSummaryViewModel
import com.symetia.android.myt.services.model.Service

abstract class ViewModelHolder(val fragment: BaseFragment, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Created through the fragment's ViewModelProvider, so every holder built with the same
     * fragment shares one ServiceSummaryViewModel instance.
     */
    var viewModel =
        ViewModelProvider(
            fragment,
            fragment.viewModelFactory
        )[ServiceSummaryViewModel::class.java]

    val context: Context
        get() = fragment.requireContext()

    val service: Service
        get() = viewModel.serviceSummaryDataModel.service

    abstract fun bind(model: ServiceSummaryVO)
}
