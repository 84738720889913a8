/*
 * Bottom sheet that lists the recharge services found in its arguments. IS_AUTO_RECHARGE picks the
 * title, the adapter (RechargeServicesAdapter or RechargeServiceAdapter) and the tracked page
 * name. Both adapters forward a tap to onServiceSelected, which the caller sets after
 * construction.
 */
package app.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding2.DualRecyclerBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.services.model.Service

class RechargeServicesBottomSheet : ModalBaseFragment() {
    private lateinit var binding: DualRecyclerBinding
    private var rechargeServices = arrayListOf<Service>()
    private var isCaldaDor = false
    /**
     * This callback is not part of the arguments. It is read only when an item is tapped, so it
     * can be assigned any time before that.
     */
    var onServiceSelected: ((Service) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // When arguments exist, the list key must be present, since casting a missing list to
            // ArrayList throws. Without arguments, the empty list and the false flag stay as they
            // are.
            rechargeServices = getParcelableArrayList<Service>(ARG_RECHARGE_SERVICES_LIST) as ArrayList<Service>
            isCaldaDor = getBoolean(IS_AUTO_RECHARGE)
        }

        showTitleText(if(isCaldaDor) R.string.auto_recharge_service_selection_title else R.string.recharge_select_service)
        setTitleStyle(R.style.BottomSheetInlineTitleStyle)

        if (isCaldaDor) {
            binding.rechargeServicesRecyclerview.adapter = RechargeServicesAdapter(rechargeServices) {
                onServiceSelected?.invoke(it)
            }
        } else {
            binding.rechargeServicesRecyclerview.adapter = RechargeServiceAdapter(rechargeServices) {
                onServiceSelected?.invoke(it)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val root =
            inflater.inflate(R.layout.fragment_recharge_services, container, false) as RecyclerView
        if (attachToRoot) {
            container!!.addView(root)
        }
        binding = DualRecyclerBinding(root, root)
        return binding
    }

    override fun getInteractionName() = "recharge_services"

    override fun onResume() {
        super.onResume()
        // The page name comes from the same flag as the title, so the tracked screen matches the
        // one shown.
        val pageName = if (isCaldaDor) {
            getString(R.string.auto_recharge_service_selection_title)
        } else {
            "Select a service"
        }
        omnitureHelper.trackScreenLoaded(screenName = pageName)
    }

    companion object {
        const val ARG_RECHARGE_SERVICES_LIST = "recharge_services_list"
        const val IS_AUTO_RECHARGE = "is_auto_recharge"
    }
}
