/*
 * Modal fragment that shows a plan name, read from the planName argument, as its title.
 * createBinding inflates the layout and assigns binding, which onViewCreated then fills in, so
 * createBinding must run first.
 */
package app.norririx.servicesummary.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.client.mobile.core.databinding.FragmentServiceStrategicPlanDescriptionModalBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment

class PlanDescriptionModalFragment : ModalBaseFragment() {

    override fun getInteractionName(): String = "service_strategic_plan_description_model"

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentServiceStrategicPlanDescriptionModalBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing or null planName gives an empty title; with no arguments at all the title
            // keeps its layout text.
            val planName = it.getString("planName", "")

            binding.planTitle.text = planName
        }
    }

    override fun createBinding(inflater: LayoutInflater,
                               parent: ViewGroup?,
                               attachToParent: Boolean): ViewBinding {
        // The view is inflated unattached and added by hand only when attachToParent is true, so
        // the same root is bound either way.
        val rootView = inflater.inflate(R.layout.fragment_service_strategic_plan_description_modal,
                parent,
                false)

        if (attachToParent) {
            parent?.addView(rootView)
        }

        binding = FragmentServiceStrategicPlanDescriptionModalBinding.bind(rootView)
        return binding
    }
}
