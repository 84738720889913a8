/*
 * Modal shell for the feedback flow: it starts on FeedbackFragment, shows the feedback heading as
 * the title and, when the full binding is present, hides its separator.
 */
package app.feedback.rating

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.form.ModalFormFragment
import app.image.glide.hide
import com.dalvevan.mobile.norririx.R

class FeedbackDialogFragment : ModalFormFragment() {

    override fun getInteractionName(): String = "feedback_dialog"

    override fun createInitialFormPage(): Fragment {
        return FeedbackFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleRes(R.string.feedback_heading)
        fullBinding?.separator?.hide()
    }
}
