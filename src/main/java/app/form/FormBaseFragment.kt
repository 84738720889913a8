/*
 * Hosts a multi-step form: subclasses supply the page fragment for each step, the last step
 * number, the submit label and the completion action, while this class puts pages into the content
 * frame, animates the progress bar and updates the step text and title. currentStep starts at 1;
 * NextButtonListener advances it and ModalFormFragment steps it back, and both then call
 * updateProgress. updateProgress reads the title from whatever page is in formContentFrame, so the
 * matching page must already be there. The step number is kept across recreation through the saved
 * state bundle, and AppBarOffsetListener resizes the header margins on scroll.
 */
package app.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import android.animation.ObjectAnimator
import app.base.BaseFragment
import app.core.util.open
import app.ui.binding2.ConstraintLayoutAppBarBinding
import app.ui.binding2.LinearLayoutBinding
import com.dalvevan.mobile.norririx.R

abstract class FormBaseFragment : BaseFragment() {

    /**
     * Returning -1 skips adding the feedback view to the collapsing header; any other value adds
     * it.
     */
    abstract fun getFeedbackStep(): Int

    /**
     * Initialised only when getFeedbackStep() is not -1; reading it in any other case throws,
     * because it is lateinit.
     */
    lateinit var feedbackBinding: LinearLayoutBinding

    /**
     * Set in createBinding; the margin setters, updateProgress and both listeners read it, so they
     * work only after the view has been created.
     */
    lateinit var binding: ConstraintLayoutAppBarBinding

    open fun onStepChanged() {
    }

    /**
     * 1-based; the shown navigation keeps it between 1 and getLastStep(), because it is only
     * incremented below the last step and only decremented above 1.
     */
    var currentStep: Int = 1

    abstract fun getLastStep(): Int

    abstract fun getFormPage(step : Int): Fragment

    abstract fun getSubmitLabel(): String

    abstract fun onFormComplete(): Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (getFeedbackStep() != -1) {
            feedbackBinding = LinearLayoutBinding.bind(inflater.inflate(
                R.layout.fragment_feedback, container, false))
            val collapsingHeader = rootView?.findViewById<FrameLayout>(R.id.collapsingToolbarContent)
            collapsingHeader?.addView(feedbackBinding.root)
        }
        return rootView
    }

    fun showCurrentStep() {
        val fragment = getFormPage(currentStep)
        // The flag passed is false only for step 1 and true for every later step.
        fragment.open(R.id.formContentFrame, childFragmentManager,
            currentStep != 1)
    }

    fun updateProgress(moveBack: Boolean) {
        // Starts from the neighbouring step: going forward from step 2 to 3 of 4 animates from
        // 2/4=0.5 to 3/4=0.75, and going back to 2 animates from 3/4 to 2/4. On the first call
        // with step 1 the start is 0/4=0.
        val progressValue = (if (moveBack) {currentStep + 1} else {currentStep - 1}).toFloat() / getLastStep()
        val progressEnd = currentStep.toFloat() / getLastStep()
        val progressBar = binding.progressBar
        progressBar.interpolatedValue = 0f
        // exceeded marks a step past the last; both ends of the animation are still clamped to
        // 0..1, so the bar never animates beyond full.
        progressBar.exceeded = progressEnd > 1f
        val animator = ObjectAnimator.ofFloat(progressBar, "interpolatedValue", progressValue.coerceIn(0f, 1f), progressEnd.coerceIn(0f, 1f))
        progressBar.runAnimator(animator)
        with(binding) {
            // The content scrolls to the top and the app bar expands, so each step starts fully in
            // view; expanding brings the offset back to 0, and AppBarOffsetListener then restores
            // the wider margins.
            scroll.scrollTo(0, 0)
            appBar.setExpanded(true, true)
            stepIndicator.text = getString(R.string.step_progress_indicator, currentStep, getLastStep())
            stepIndicator.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // The page in formContentFrame must implement FormPage; its summary becomes the header
            // title.
            contentTitle.text = (childFragmentManager.findFragmentById(R.id.formContentFrame) as FormPage).getFormSummary()
            // The label changes only on reaching the last step; ModalFormFragment puts the next
            // label back when it steps back from the last step.
            if (currentStep == getLastStep()) {
                nextBtn.text = getSubmitLabel()
            }
        }
        onStepChanged()
    }

    companion object {
        /**
         * Takes the fragment as a parameter so AppBarOffsetListener can call it; the dimension's
         * pixel value is truncated to Int before it is compared and assigned.
         */
        fun setTitleBottomMargin(formBaseFragment: FormBaseFragment, dimenResId: Int) {
            val itemTitleLp = formBaseFragment.binding.contentTitle.layoutParams as LinearLayout.LayoutParams
            // Called on every layout of the app bar: setting unchanged params would request layout again, without end.
            if (itemTitleLp.bottomMargin == formBaseFragment.resources.getDimension(dimenResId).toInt()) return
            itemTitleLp.bottomMargin = formBaseFragment.resources.getDimension(dimenResId).toInt()
            formBaseFragment.binding.contentTitle.layoutParams = itemTitleLp
        }

        fun setStepIndicatorTopMargin(formBaseFragment: FormBaseFragment, dimenResId: Int) {
            val stepsTextViewLayoutParams = formBaseFragment.binding.stepIndicator.layoutParams as LinearLayout.LayoutParams
            // Uses the same early return as setTitleBottomMargin, for the same reason.
            if (stepsTextViewLayoutParams.topMargin == formBaseFragment.resources.getDimension(dimenResId).toInt()) return
            stepsTextViewLayoutParams.topMargin = formBaseFragment.resources.getDimension(dimenResId).toInt()
            formBaseFragment.binding.stepIndicator.layoutParams = stepsTextViewLayoutParams
        }

        /**
         * Bundle key under which currentStep is saved and restored.
         */
        private const val SPINNER_INDEX = "SELECTED_INDEX"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SPINNER_INDEX, currentStep)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, fragment state restoration brings back the page that was shown, so
        // only the step number is read back; on a fresh start the first page is shown. Both paths
        // then call updateProgress(false), which animates from currentStep-1.
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getInt(SPINNER_INDEX)
        }
        else {
            showCurrentStep()
        }
        updateProgress(false)
        binding.nextBtn.setOnClickListener(NextButtonListener(this))
        // Both listeners are attached again each time the view is created.
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The view is inflated detached and is added by hand only when attachToParent is true; in
        // that case container must be non-null.
        val view = inflater.inflate(R.layout.fragment_form_base_layout, container, false)
        if(attachToParent){
            container!!.addView(view)
        }
        binding = ConstraintLayoutAppBarBinding.bind(view)

        return binding
    }

}
