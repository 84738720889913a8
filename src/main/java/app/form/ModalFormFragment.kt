/*
 * Wraps a FormBaseFragment in a modal: on first creation it adds the initial form fragment to the
 * modal content frame. Every dismiss attempt is blocked and turned into a single step back through
 * the form, and only at step 1 does the dialog actually close.
 */
package app.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding2.FrameOnlyBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment

abstract class ModalFormFragment : ModalBaseFragment() {

    abstract fun createInitialFormPage() : Fragment

    lateinit var binding: FrameOnlyBinding


    /**
     * Undoes one NextButtonListener step: on 3 of 3 the button gets the next label back,
     * currentStep becomes 2 and the bar animates from 3/3 to 2/3.
     */
    override fun onModalReset() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.modalFormContent) as FormBaseFragment
        if (fragment.currentStep != 1) {
            if (fragment.currentStep == fragment.getLastStep()) {
                fragment.binding.nextBtn.text = fragment.getString(R.string.next)
            }
            fragment.currentStep--
            with(fragment.childFragmentManager) {
                popBackStack()
                // The pop is run at once, so the previous page is back in the frame before
                // updateProgress reads its summary.
                executePendingTransactions()
            }
            fragment.updateProgress(true)
        }
        else {
            dismissDialog()
        }
    }

    override fun isDismissBlocked(): Boolean {
        // Always returns true, so dismissal goes through onModalReset, which closes the dialog
        // only from step 1.
        onModalReset()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation; after recreation the restored child fragment manager already
        // holds the form. Executing at once attaches the form before anything looks it up.
        if (savedInstanceState == null) {
            val fragment = createInitialFormPage()
            // The child is added under this fragment's own tag.
            childFragmentManager.beginTransaction().add(R.id.modalFormContent, fragment, tag).commit()
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun shouldShowCloseButton(): Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_modal_form_base_layout, container, false)
        if(attachToParent){
            container!!.addView(view)
        }
        binding = FrameOnlyBinding.bind(view)
        return binding
    }

}
