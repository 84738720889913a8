/*
 * Shows a success dialog after a password change, with a Lottie animation, a heading, a
 * description and a sign-in-again button. The owner supplies the behaviour through two callbacks
 * that default to doing nothing. The button runs onSignInAgainAction, and the base dialog's close
 * runs onDismissAction. createBinding fills binding2, which onViewCreated and onDestroyView then
 * read.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.base.BaseDialogFragment
import app.image.glide.hide
import app.ui.binding2.LottieActionBinding
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton

class PasswordChangeSuccessFragment : BaseDialogFragment() {

    lateinit var binding2: LottieActionBinding
    var onDismissAction: () -> Unit = {}
    var onSignInAgainAction: () -> Unit = {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation when the view goes away; binding2 still holds the old views at this
        // point.
        binding2.animation.cancelAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // baseLayoutBinding is the base dialog's own frame, separate from binding2.
        baseLayoutBinding!!.block.hide()
        binding2.actionButton.setOnClickListener {
            onSignInAgainAction()
        }
    }

    override fun getInteractionName(): String {
        return "password_change_success"
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): ViewBinding {
        // Inflated unattached and added to the container only on request; any missing child id
        // throws a NullPointerException naming that resource, and the root must be a
        // ConstraintLayout.
        val view = inflater.inflate(R.layout.fragment_password_change_success, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        val animation = view.findViewById<LottieAnimationView>(R.id.changePasswordLottieAnimationView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.changePasswordLottieAnimationView))
        val description = view.findViewById<TextView>(R.id.description)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.description))
        val heading = view.findViewById<TextView>(R.id.heading)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.heading))
        val signInAgainButton = view.findViewById<ActionButton>(R.id.signInAgainButton)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.signInAgainButton))
        binding2 = LottieActionBinding(
                view as ConstraintLayout,
                animation,
                description,
                heading,
                signInAgainButton
        )
        return binding2
    }

    /**
     * Hands the base dialog's close action to the owner's onDismissAction.
     */
    override fun onCloseClicked() {
        onDismissAction.invoke()
    }
}
