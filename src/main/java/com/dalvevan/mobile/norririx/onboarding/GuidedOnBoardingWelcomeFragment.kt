/*
 * Shows the guided onboarding welcome screen inside FullScreenActivity and ends that activity with
 * a result code: 2000 when the action button is tapped, 2004 on back press. createBinding inflates
 * the layout, checks each required child by id and stores a ConstraintLayoutButtonBinding in
 * binding. onViewCreated uses that binding, so createBinding must run first. onResume reports the
 * screen load to analyticsTracker under a localized title string.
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
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.image.glide.hide
import app.ui.binding2.ConstraintLayoutButtonBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.symetia.designsystem.buttons.ActionButton

class GuidedOnBoardingWelcomeFragment : BaseFragment(),FullScreenActivity.BackPressHandler {


    override fun getScreenName() = "guided_onboarding_welcome_page"


    /**
     * Reading this before createBinding assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConstraintLayoutButtonBinding

    override fun handleBackPress(): Boolean {
        activity?.let {
            it.setResult(2004)
            it.finish()
        }
        // Always returns true, including when no activity is attached and nothing was done.
        return true
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(screenName = getString(R.string.welcome_screen_title_without_firstname))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (activity as? FullScreenActivity)?.run{
            // Inside run, an unqualified binding resolves to the host activity's binding, so this
            // hides the activity's close button, not a view of this fragment.
            binding?.close?.hide()

        }

        // Result 2000 differs from the back-press code 2004, so the caller can tell a tap from a
        // back press.
        binding.actionButton.setOnClickListener {
            activity?.apply {
                this.setResult(2000)
                finish()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_guided_onboarding_welcome_page, container, false)
        // With attachToRoot the view is added by hand, so container must be non-null in that case
        // or the !! throws.
        if (attachToRoot) {
            container!!.addView(view)
        }
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.getStartedButton
        val getStartedButton = view.findViewById<ActionButton>(R.id.getStartedButton)
        if (getStartedButton != null) {
            missingId = R.id.headingContainer
            val headingContainer = view.findViewById<LinearLayout>(R.id.headingContainer)
            if (headingContainer != null) {
                missingId = R.id.unlockBg
                val unlockBg = view.findViewById<ImageView>(R.id.unlockBg)
                if (unlockBg != null) {
                    missingId = R.id.welcomeNorriRixHeader
                    val welcomeNorriRixHeader = view.findViewById<TextView>(R.id.welcomeNorriRixHeader)
                    if (welcomeNorriRixHeader != null) {
                        missingId = R.id.welcomeNorriRixTitle
                        val welcomeNorriRixTitle = view.findViewById<TextView>(R.id.welcomeNorriRixTitle)
                        if (welcomeNorriRixTitle != null) {
                            // The cast requires the layout root to be a ConstraintLayout; binding
                            // is assigned here before it is returned.
                            binding = ConstraintLayoutButtonBinding(view as ConstraintLayout, getStartedButton,
                                headingContainer, unlockBg, welcomeNorriRixHeader, welcomeNorriRixTitle)
                            return binding
                        }
                    }
                }
            }
        }
        // For example, if welcomeNorriRixHeader is absent, missingId still holds its id, so the
        // message names that resource. A missing view raises NullPointerException instead of
        // leaving a partial binding.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
