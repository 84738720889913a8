/*
 * First page of the feedback form. It offers category radio buttons with one already checked, and
 * on submit it copies the checked button's visible label into the shared FeedbackViewModel. The
 * binding is stored when createBinding inflates the layout, so createBinding must run before
 * onViewCreated or submitForm use it. The view model comes from the parent fragment's scope, so
 * the host reads the category set here.
 */
package app.feedback.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.form.FormPage
import app.ui.binding2.ConstraintLayoutRadioBinding
import com.dalvevan.mobile.norririx.R

class FeedbackCategoryFragment : BaseFragment(), FormPage {

    private lateinit var binding: ConstraintLayoutRadioBinding
    private lateinit var feedbackViewModel: FeedbackViewModel

    override fun getFormSummary(): String = getString(R.string.feedback_category_heading)

    /**
     * The page is always valid, because a button is checked as soon as the view is created.
     */
    override fun isFormValid(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the parent fragment, not to this page, so the value set here
        // outlives the page.
        feedbackViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
                .get(FeedbackViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(screenName = "Give feedback step 1")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rbOurApp.isChecked = true
    }

    override fun submitForm() {
        feedbackViewModel.category = binding.rgCategory.findViewById<RadioButton>(
            binding.rgCategory.checkedRadioButtonId)?.text.toString()
    }

    override fun getScreenName(): String = "feedback_category"

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): ConstraintLayoutRadioBinding {
        return ConstraintLayoutRadioBinding.inflate(inflater, container, attachToRoot).also {
            binding = it
        }
    }
}
