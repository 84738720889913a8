/*
 * Handles the end of a card's click animation. When noAnimationDuration is set, it starts the
 * card's expand animation. Otherwise it runs the card's click callback only while the card is
 * attached to a window, and stores the time of that handled click.
 */
package app.image.glide

import android.animation.Animator
import com.symetia.android.myt.views.MytCardView

class MytCardClickAnimatorListener(val cardView: MytCardView) : Animator.AnimatorListener {
   override fun onAnimationEnd(animator: Animator) {
      if (cardView.noAnimationDuration) {
         MytCardView.startCardExpandAnimation(cardView)
      } else {
         val currentClickTime = System.currentTimeMillis()
         // Ignore clicks that come within 1200 ms of the last handled one
         if (currentClickTime - cardView.lastClickTime > 1200L && cardView.isAttachedToWindow) {
            cardView.onCardClickListener?.invoke()
            // The clock is read again after the callback instead of reusing currentClickTime, so
            // the next 1200 ms window starts when the callback returns.
            cardView.lastClickTime = System.currentTimeMillis()
         }
      }
   }

   override fun onAnimationCancel(animator: Animator) {}
   override fun onAnimationRepeat(animator: Animator) {}
   override fun onAnimationStart(animator: Animator) {}
}
