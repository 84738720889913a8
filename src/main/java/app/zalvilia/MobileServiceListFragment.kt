/*
 * Shows the activatable services as a list when ActivateSimPagerFragment found zero or several.
 * createBinding inflates the layout and checks each needed view. onViewCreated then sets the
 * heading on the parent pager, reads the service array from arguments, and gives it to a
 * MobileServiceAdapter whose click handler is MobileServiceSelectedAction. Choosing a row makes
 * the pager show ActivateSimFragment for that service.
 */
package app.zalvilia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.ui.binding2.ScrollRecyclerBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.views.InformationPanelView

class MobileServiceListFragment : BaseFragment() {

    private lateinit var binding: ScrollRecyclerBinding
    private lateinit var mobileServiceList: Array<Service>

    companion object {
        const val defaultIndex = 0
    }

    /**
     * This literal name differs from the string resources sent to analytics in onResume.
     */
    override fun getScreenName(): String {
        return "select_mobile_service"
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.select_service),
            componentName = getString(R.string.select_mobile_service)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as? ActivateSimPagerFragment)?.showHeading(getString(R.string.select_service))

        // Null arguments leave mobileServiceList unset, so building the adapter throws
        // UninitializedPropertyAccessException. A missing array gives an empty list with no rows.
        arguments?.let {
            mobileServiceList = it.getParcelableArray("param_mobile_service_list")?.map { parcelable ->
                parcelable as Service
            }?.toTypedArray() ?: emptyArray()
        }

        val adapter = MobileServiceAdapter(mobileServiceList.asList())

        binding.mobileServicesRecyclerView.adapter = adapter
        // Assigned right after the adapter is attached, before any row can be tapped.
        adapter.onMobileServiceClick =
            MobileServiceSelectedAction(this@MobileServiceListFragment)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // The view is inflated unattached and added by hand only when asked. container!! throws if
        // attachToRoot is true while container is null.
        val root = inflater.inflate(R.layout.fragment_mobile_service_list, container, false)

        if (attachToRoot) {
            container!!.addView(root)
        }

        // Id of the view whose lookup failed, reported when a required view is missing
        var missingId = R.id.mobileServicesDescription
        // Each lookup first records its id in missingId. For example, a found description with a
        // missing recycler leaves R.id.mobileServicesRecyclerView for the exception message.
        val mobileServicesDescription = root.findViewById<InformationPanelView>(R.id.mobileServicesDescription)
        if (mobileServicesDescription != null) {
            missingId = R.id.mobileServicesRecyclerView
            val mobileServicesRecyclerView = root.findViewById<RecyclerView>(R.id.mobileServicesRecyclerView)
            if (mobileServicesRecyclerView != null) {
                missingId = R.id.mobileServicesTitle
                val mobileServicesTitle = root.findViewById<TextView>(R.id.mobileServicesTitle)
                if (mobileServicesTitle != null) {
                    // The cast throws ClassCastException unless the layout's root view is a
                    // NestedScrollView.
                    binding = ScrollRecyclerBinding(
                        root as NestedScrollView,
                        mobileServicesDescription,
                        mobileServicesRecyclerView,
                        mobileServicesTitle
                    )
                    return binding
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
