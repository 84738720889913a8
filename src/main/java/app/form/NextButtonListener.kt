/*
 * Handles the form's next or submit button: it records an analytics action, then lets the current
 * page validate and submit. On the last step it finishes the form; otherwise it advances
 * currentStep, shows the next page and animates the progress forward.
 */
package app.form

import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.image.glide.ViewUtils
import com.dalvevan.mobile.norririx.R

class NextButtonListener(val formFragment: FormBaseFragment): View.OnClickListener {

    override fun onClick(view: View) {
        formFragment.analyticsTracker.trackAction(
            screenName = (formFragment.childFragmentManager.findFragmentById(R.id.formContentFrame) as FormPage).getFormSummary(),
            actionName = if (formFragment.currentStep == formFragment.getLastStep()) formFragment.getSubmitLabel() else formFragment.getString(
                R.string.next
            )
        )
        // If the page reports invalid, the analytics call is the only thing that has run.
        if ((formFragment.childFragmentManager.findFragmentById(R.id.formContentFrame) as FormPage).isFormValid()) {
            (formFragment.childFragmentManager.findFragmentById(R.id.formContentFrame) as FormPage).submitForm()
            ViewUtils.hideKeyboard(formFragment)
            if (formFragment.currentStep == formFragment.getLastStep()) {
                formFragment.onFormComplete()
            } else {
                // The step must be incremented first, because showCurrentStep picks the page by
                // currentStep and updateProgress animates from currentStep-1 to currentStep.
                formFragment.currentStep++
                formFragment.showCurrentStep()
                formFragment.updateProgress(false)
                formFragment.binding.stepIndicator.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }
}
