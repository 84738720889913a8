/*
 * Hosts a loading bar layout and an AnimatorSet timed at 2000 ms with a fast-out-slow-in curve,
 * whose listener is given this view.
 */
package com.symetia.android.myt.views

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.image.glide.SplashAnimatorListener
import app.ui.binding.LoadingBarBinding
import com.dalvevan.mobile.norririx.R

class SplashView(
        context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs, 0) {

    /**
     * Defaults to an empty lambda, so it can be invoked without a null check when no handler has
     * been set.
     */
    var onSplashAnimationComplete: () -> Unit = {}
    val splashBinding: LoadingBarBinding =
            LoadingBarBinding.inflate(LayoutInflater.from(context), this)
    var animatorSet: AnimatorSet

    init {
        animatorSet = AnimatorSet().apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 2000L
            addListener(SplashAnimatorListener(this@SplashView))
        }
    }

    /**
     * Returns the progress bar from the inflated loading bar binding.
     */
    fun getProgressBar(): ProgressBar? {
        return splashBinding.progressBar
    }
}
