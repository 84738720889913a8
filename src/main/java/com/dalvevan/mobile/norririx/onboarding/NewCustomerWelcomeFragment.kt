package com.dalvevan.mobile.norririx.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ui.common.base.ViewModelFragment
import app.image.glide.ViewUtils
import app.image.glide.showAsClose
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.symetia.designsystem.buttons.ActionButton

class NewCustomerWelcomeFragment : ViewModelFragment(), FullScreenActivity.CloseListener {
    override fun getPageName() = "welcome_page_new_customer"

    override fun getLayoutId(): Int {
        return R.layout.fragment_welocme_new_customer
    }

    override fun onCloseRequested(): Boolean {
        activity?.also {
            // Result 2002 is set before finishing so the launching screen receives it.
            it.setResult(2002)
            it.finish()
        }
        // Close is always reported as handled, even with no activity attached.
        return true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The host activity's root turns black for this screen; nothing happens when that view
            // is absent.
            it.findViewById<ConstraintLayout>(R.id.fullScreenRootView)?.apply { setBackgroundResource(R.color.black) }
        }
        activity?.run {
            // The close icons live in the host activity's layout and are skipped when absent.
            findViewById<ImageView>(R.id.close)?.showAsClose()
            findViewById<ImageView>(R.id.rightClose)?.showAsClose()
            ViewUtils.setupBackButton(requireView().findViewById<ImageView>(R.id.imgBack), this)
        }
        requireView().findViewById<ActionButton>(R.id.continueCta).setOnClickListener {
        }
    }

}
