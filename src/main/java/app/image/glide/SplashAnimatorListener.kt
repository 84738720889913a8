/*
 * When the splash animation ends, shows the progress bar if the view returns one, then always
 * invokes onSplashAnimationComplete, which is called without a null check.
 */
package app.image.glide

import android.animation.Animator
import com.symetia.android.myt.views.SplashView

class SplashAnimatorListener(val splashView: SplashView) : Animator.AnimatorListener {
   override fun onAnimationEnd(animator: Animator) {
      splashView.getProgressBar()?.show()
      splashView.onSplashAnimationComplete.invoke()
   }

   override fun onAnimationCancel(animator: Animator) {}
   override fun onAnimationRepeat(animator: Animator) {}
   override fun onAnimationStart(animator: Animator) {}
}
