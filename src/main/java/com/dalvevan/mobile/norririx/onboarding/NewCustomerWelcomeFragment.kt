/*
 * Shows the full-screen welcome page for new customers inside FullScreenActivity. It turns the
 * activity's root background black, sets up the close icons and back button, and sets activity
 * result 2002 and finishes on back press.
 */
package com.dalvevan.mobile.norririx.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.image.glide.ViewUtils
import app.image.glide.showAsClose
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.symetia.designsystem.buttons.ActionButton

class NewCustomerWelcomeFragment : BaseFragment(), FullScreenActivity.BackPressHandler {
    override fun getScreenName() = "welcome_page_new_customer"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_welocme_new_customer, container, attachToRoot)
        // The binding returns the inflated layout as its root.
        return ViewBinding { view }
    }

    /**
     * Returns true whether or not an activity was attached to finish.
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
        activity?.let {
            // Changes the activity's root view, not the fragment's view. It does nothing if that
            // view is missing.
            it.findViewById<ConstraintLayout>(R.id.fullScreenRootView)?.apply { setBackgroundResource(R.color.black) }
        }
        activity?.run {
            // Safe calls leave out close icons that the activity layout does not contain.
            findViewById<ImageView>(R.id.close)?.showAsClose()
            findViewById<ImageView>(R.id.rightClose)?.showAsClose()
            // The back image comes from the fragment's view. The activity is passed as the second
            // argument.
            ViewUtils.setupBackButton(requireView().findViewById<ImageView>(R.id.imgBack), this)
        }
        requireView().findViewById<ActionButton>(R.id.continueCta).setOnClickListener {
        }
    }

}
