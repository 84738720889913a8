/*
 * Shows the unlock onboarding screen in FullScreenActivity. Back press ends the activity with
 * result 2002, and the action button starts sign-in through UnlockSignInListener. The right icon
 * and back image get focus-tint and click listeners built from the host activity and this
 * fragment. createBinding inflates fragment_unlock_my_boost, checks seven child views and stores
 * an ActionButtonImageBinding. onViewCreated depends on that binding being set and also creates
 * the LoginViewModel from viewModelFactory. The screen load is tracked under a fixed name in
 * onViewCreated and again under a localized title in every onResume.
 */
package com.dalvevan.mobile.norririx.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.account.login.LoginViewModel
import app.base.BaseFragment
import app.image.glide.hide
import app.cms.events.BackClickListener
import app.cms.events.TintOnFocusListener
import app.onboarding.unlock.BackgroundTintFocusListener
import app.onboarding.unlock.DismissOnboardingListener
import app.onboarding.unlock.UnlockSignInListener
import app.ui.binding2.ActionButtonImageBinding
import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.symetia.designsystem.buttons.ActionButton

class UnlockNorriRixFragment : BaseFragment(),FullScreenActivity.BackPressHandler {

    override fun getScreenName() = "unlock_my_boost"

    override fun getInteractionName() = "profile_create_new_boost_id"

    /**
     * Always returns true, whether it set result 2002 and finished the activity or did nothing
     * because no activity is attached.
     */
    override fun handleBackPress(): Boolean{
        activity?.let {
            it.setResult(2002)
            it.finish()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.unlock_new_my_boost))
    }

    /**
     * binding is assigned in createBinding and viewModel in onViewCreated; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActionButtonImageBinding
    lateinit var viewModel: LoginViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? FullScreenActivity)?.run{
           // As the comment below explains, binding here is the activity's, so this sets the
           // activity container's background to black.
           binding?.container?.setBackgroundResource(R.color.black)
        }
        analyticsTracker.trackScreenLoaded(
            screenName = "Unlock the new my boost")
        // The provider is scoped to this fragment, so the same LoginViewModel is returned for as
        // long as the fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        (activity as? FullScreenActivity)?.run {
            // Here `this` is the host activity. Its own close buttons are hidden, while the
            // fragment's views must be reached through this@UnlockNorriRixFragment because an
            // unqualified binding resolves to the activity's.
            this.binding.close.hide()
            this.binding.rightClose.hide()
            // The focus listener and the dismiss listener on rightIcon share this one tint list.
            val tintList = LinkUtils.pressedColorStateList()
            this@UnlockNorriRixFragment.binding.rightIcon.onFocusChangeListener = BackgroundTintFocusListener(tintList, this, this@UnlockNorriRixFragment)
            this@UnlockNorriRixFragment.binding.rightIcon.setOnClickListener(
                DismissOnboardingListener(
                    tintList,
                    this,
                    this@UnlockNorriRixFragment
                )
            )
            this@UnlockNorriRixFragment.binding.imgBack.onFocusChangeListener = TintOnFocusListener(this@UnlockNorriRixFragment.binding.imgBack)
            this@UnlockNorriRixFragment.binding.imgBack.setOnClickListener(BackClickListener(this))
        }
        // This line is outside the run block, so binding is the fragment's own. Sign-in is wired
        // even when the host is not FullScreenActivity, unlike the listeners above.
        binding.actionButton.setOnClickListener(UnlockSignInListener(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_unlock_my_boost, container, false)
        // With attachToRoot, container must be non-null or the !! throws.
        if (attachToRoot) {
            container!!.addView(view)
        }
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.continueButton
        val continueButton = view.findViewById<ActionButton>(R.id.continueButton)
        if (continueButton != null) {
            missingId = R.id.headingContainer
            val headingContainer = view.findViewById<LinearLayout>(R.id.headingContainer)
            if (headingContainer != null) {
                missingId = R.id.imgBack
                val imgBack = view.findViewById<ImageView>(R.id.imgBack)
                if (imgBack != null) {
                    missingId = R.id.imgRightClose
                    val imgRightClose = view.findViewById<ImageView>(R.id.imgRightClose)
                    if (imgRightClose != null) {
                        missingId = R.id.unlockBg
                        val unlockBg = view.findViewById<ImageView>(R.id.unlockBg)
                        if (unlockBg != null) {
                            missingId = R.id.unlockNewNorriRixHeader
                            val unlockNewNorriRixHeader = view.findViewById<TextView>(R.id.unlockNewNorriRixHeader)
                            if (unlockNewNorriRixHeader != null) {
                                missingId = R.id.unlockNewNorriRixInfo
                                val unlockNewNorriRixInfo = view.findViewById<TextView>(R.id.unlockNewNorriRixInfo)
                                if (unlockNewNorriRixInfo != null) {
                                    // The root must be a ConstraintLayout for this cast; the views
                                    // are checked in the same order as the constructor's
                                    // arguments.
                                    binding = ActionButtonImageBinding(view as ConstraintLayout, continueButton,
                                        headingContainer, imgBack, imgRightClose, unlockBg, unlockNewNorriRixHeader,
                                        unlockNewNorriRixInfo)
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with imgRightClose missing, missingId was set to its id just before the
        // lookup, so the exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
