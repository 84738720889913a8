/*
 * Shows a profile error dialog with an animation and a sign-in-again button, whose action is the
 * caller-supplied onRetry (a no-op until it is set). createBinding stores binding before
 * onViewCreated uses it, and userAccountManager and viewModelFactory must also be ready by then.
 * onViewCreated hides the base layout block, gets the view models, and passes the account manager
 * and login model to handleUserAccountSwitch. When the dialog is destroyed, the shared events
 * model either hides or shows the navigation bar, depending on the current destination.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.account.login.LoginViewModel
import app.account.store.UserAccountManager
import app.base.BaseDialogFragment
import app.core.util.handleUserAccountSwitch
import app.image.glide.ViewUtils
import app.ui.binding2.LottieActionBinding2
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.EventsViewModel
import app.util.SingleEventLiveData
import com.symetia.designsystem.buttons.ActionButton

class UserProfileErrorFragment : BaseDialogFragment() {

    override fun getInteractionName(): String = "user_profile_error"

    lateinit var userAccountManager: UserAccountManager

    lateinit var loginViewModel: LoginViewModel
    lateinit var eventsViewModel: EventsViewModel
    lateinit var binding: LottieActionBinding2
    var onRetry: () -> Unit = { }

    override fun onDestroy() {
        super.onDestroy()
        val controller = NavHostFragment.findNavController(this)
        val destination = controller.currentDestination
        // On the profile destination, the hide event is set directly on the events LiveData, which
        // must be a SingleEventLiveData and must be set on the main thread. On any other
        // destination, the nav bar is shown.
        if (destination != null && destination.id == R.id.profileDest) {
            (eventsViewModel.events as SingleEventLiveData<EventsViewModel.Event>).value = EventsViewModel.Event.EVENT_HIDE_NAV_BAR
        } else {
            eventsViewModel.showNavBar()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation together with its view. After this, binding still points at the old
        // views.
        binding.profileErrorLottieAnimationView.cancelAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.hide(baseLayoutBinding!!.block)
        // The login model is scoped to this dialog, while the events model is shared with the
        // activity so that nav bar events reach its other observers.
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        eventsViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EventsViewModel::class.java]
        handleUserAccountSwitch(userAccountManager, loginViewModel)
        // onRetry is read at click time, so a callback assigned after this line still runs.
        binding.signInAgainButton.setOnClickListener { onRetry() }
    }

    // Inflates fragment_user_profile_error and binds its views, failing on any missing view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_user_profile_error, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        // The four views are checked in order, and missingId names the first absent one. For
        // example, a missing heading reports userProfileErrorHeading.
        var missingId = R.id.profileErrorLottieAnimationView
        val animationView = view.findViewById<LottieAnimationView>(R.id.profileErrorLottieAnimationView)
        if (animationView != null) {
            missingId = R.id.signInAgainButton
            val signInAgainButton = view.findViewById<ActionButton>(R.id.signInAgainButton)
            if (signInAgainButton != null) {
                missingId = R.id.userProfileErrorHeading
                val heading = view.findViewById<TextView>(R.id.userProfileErrorHeading)
                if (heading != null) {
                    missingId = R.id.userProfileErrorMessage
                    val message = view.findViewById<TextView>(R.id.userProfileErrorMessage)
                    if (message != null) {
                        // The inflated root view must be a ConstraintLayout.
                        binding = LottieActionBinding2(
                            view as ConstraintLayout, animationView, signInAgainButton, heading, message)
                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
