/*
 * Shows the screen where the user enters a SIM number for the one service passed in its arguments,
 * and builds its views by hand. onCreate reads the Service and gets the ViewModel. createBinding
 * inflates the layout and fills binding. onViewCreated then wires the SIM field, the debounced
 * activate button and an observer of the ViewModel's single events. When the parent is an
 * ActivateSimPagerFragment, it also gets this screen's heading.
 */
package app.zalvilia

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.input.field.SimNumberField
import app.ui.binding2.TextFieldActionBinding
import app.image.glide.clickWithDebounce
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service
import app.util.StringUtils
import com.symetia.designsystem.buttons.ActionButton
import com.symetia.designsystem.textfields.TextField

class ActivateSimFragment: BaseFragment() {

    /**
     * Set only when arguments exist; if they are null, the first read in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: Service
    lateinit var activateSimViewModel: ActivateSimViewModel
    /**
     * Assigned in createBinding, which must have run before onViewCreated reads it.
     */
    lateinit var binding: TextFieldActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast throws if the key holds nothing or holds a Parcelable that is not a
            // Service.
            service = it.getParcelable<Parcelable>("param_service") as Service
        }
        activateSimViewModel =
            ViewModelProvider(this, viewModelFactory).get(ActivateSimViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.activate_replacement_sim_title),
            componentName = getString(R.string.activate_your_replacement_sim)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.simNumberTf.setupInputHelper(SimNumberField())
        binding.simNumberTf.setHelpText(R.string.activate_sim_number_description)
        (parentFragment as? ActivateSimPagerFragment)?.showHeading(getString(R.string.activate_replacement_sim_title))

        binding.activateButton.clickWithDebounce(action = SimNumberCheckAction(this))
        activateSimViewModel.singleEvent.observe(viewLifecycleOwner, ActivateSimObserver(this))

        // The two format arguments are filled in order: the service name, then its formatted
        // service id.
        binding.activateSimDescription.text = getString(
            R.string.activate_your_sim_description,
            service.name,
            StringUtils.formatServiceId(service.serviceId, "")
        )
    }

    override fun getScreenName(): String {
        return getString(R.string.sim_activation_title)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // The view is inflated unattached so it can be added by hand below, only when asked.
        // container!! throws if attachToRoot is true while container is null.
        val root = inflater.inflate(R.layout.fragment_activate_sim, container, false)

        if (attachToRoot) {
            container!!.addView(root)
        }

        // Id of the view whose lookup failed, reported when a required view is missing
        var missingId = R.id.activateButton
        // Lookups run in a fixed order, and each first records the id it is about to check. For
        // example, if the button and description exist but activateSimTitle does not, missingId is
        // left as R.id.activateSimTitle and that name goes into the exception.
        val activateButton = root.findViewById<ActionButton>(R.id.activateButton)
        if (activateButton != null) {
            missingId = R.id.activateSimDescription
            val activateSimDescription = root.findViewById<TextView>(R.id.activateSimDescription)
            if (activateSimDescription != null) {
                missingId = R.id.activateSimTitle
                val activateSimTitle = root.findViewById<TextView>(R.id.activateSimTitle)
                if (activateSimTitle != null) {
                    missingId = R.id.simNumberTf
                    val simNumberTf = root.findViewById<TextField>(R.id.simNumberTf)
                    if (simNumberTf != null) {
                        // The cast throws ClassCastException unless the layout's root view is a
                        // LinearLayout.
                        binding = TextFieldActionBinding(
                            root as LinearLayout,
                            activateButton,
                            activateSimDescription,
                            activateSimTitle,
                            simNumberTf
                        )
                        return binding
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
