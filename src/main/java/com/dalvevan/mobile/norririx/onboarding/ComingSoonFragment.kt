package com.dalvevan.mobile.norririx.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.core.ui.common.base.ViewModelFragment
import app.image.glide.ViewUtils
import app.image.glide.clickWithDebounce
import app.image.glide.showAsClose
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.symetia.designsystem.buttons.ActionButton

class ComingSoonFragment : ViewModelFragment(), FullScreenActivity.CloseListener {
    override fun getPageName() = "coming_soon_page"

    override fun getLayoutId(): Int {
        return R.layout.fragment_coming_soon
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
        activity?.run {
            // The close icons live in the host activity's layout, so they are looked up there and
            // skipped when absent.
            findViewById<ImageView>(R.id.close)?.showAsClose()
            findViewById<ImageView>(R.id.rightClose)?.showAsClose()
            ViewUtils.setupBackButton(requireView().findViewById<ImageView>(R.id.imgBack), this)
        }

        requireView().findViewById<ActionButton>(R.id.gotoBoostAppButton).clickWithDebounce(action = {
        })


    }
}
