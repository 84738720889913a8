/*
 * Modal that shows the no-access-permission card. createBinding inflates the layout and checks
 * each required view, and onViewCreated sets the title. onDestroyView stops the Lottie animation
 * held in binding.
 */
package app.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import android.widget.TextView
import app.ui.binding2.AnimationCardBinding
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment

class NoAccessPermissionFragment: ModalBaseFragment() {
    private lateinit var binding: AnimationCardBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleRes(R.string.no_access_permission_title)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // The layout is inflated detached and added by hand only when attachToRoot is true, so
        // container must be non-null in that case.
        val root = inflater.inflate(R.layout.fragment_no_access_permission, container, false)
        if (attachToRoot)
            container!!.addView(root)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.noAccessHeading
        // Views are checked in order: heading, message, animation. missingId moves forward before
        // each lookup, so if the heading exists but the message does not, the exception names
        // noAccessMessage.
        val heading = root.findViewById<TextView>(R.id.noAccessHeading)
        if (heading != null) {
            missingId = R.id.noAccessMessage
            val message = root.findViewById<TextView>(R.id.noAccessMessage)
            if (message != null) {
                missingId = R.id.nothingToSeeAnimationView
                val animation = root.findViewById<LottieAnimationView>(R.id.nothingToSeeAnimationView)
                if (animation != null) {
                    // The layout root must be a ConstraintLayout, or the cast throws.
                    binding = AnimationCardBinding(
                        root as ConstraintLayout,
                        heading,
                        message,
                        animation
                    )
                    return binding
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun getInteractionName() = "no_access_permission_error"

    override fun isDismissible() = true

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is lateinit, so this needs createBinding to have succeeded for this view.
        binding.nothingToSeeAnimationView.cancelAnimation()
    }
}
