/*
 * Shows a static full-screen page inside FullScreenActivity. The page sets activity result 2002
 * and finishes when back is pressed, and sets up the activity's close icons and the fragment's
 * back button once the view exists.
 */
package com.dalvevan.mobile.norririx.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.image.glide.ViewUtils
import app.image.glide.clickWithDebounce
import app.image.glide.showAsClose
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.symetia.designsystem.buttons.ActionButton

class ComingSoonFragment : BaseFragment(), FullScreenActivity.BackPressHandler {
    override fun getScreenName() = "coming_soon_page"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_coming_soon, container, attachToRoot)
        // The SAM lambda makes the inflated layout the binding's root.
        return ViewBinding { view }
    }

    /**
     * Returns true even when no activity is attached and nothing is finished.
     */
    override fun handleBackPress(): Boolean {
        activity?.also {
            it.setResult(2002)
            it.finish()
        }
        return true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            // Safe calls skip either close icon if the activity layout lacks it.
            findViewById<ImageView>(R.id.close)?.showAsClose()
            findViewById<ImageView>(R.id.rightClose)?.showAsClose()
            // The back image is looked up in the fragment's view, while the close icons are looked
            // up in the activity.
            ViewUtils.setupBackButton(requireView().findViewById<ImageView>(R.id.imgBack), this)
        }

        requireView().findViewById<ActionButton>(R.id.gotoBoostAppButton).clickWithDebounce(action = {
        })


    }
}
