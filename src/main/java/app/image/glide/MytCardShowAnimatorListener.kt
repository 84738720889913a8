/*
 * When a card's show animation ends, starts the new page fade-in animation and then runs the
 * card's click callback if one is set; cancel, repeat and start are ignored.
 */
package app.image.glide

import android.animation.Animator
import com.symetia.android.myt.views.MytCardView

class MytCardShowAnimatorListener(val cardView: MytCardView) : Animator.AnimatorListener {
   override fun onAnimationEnd(animator: Animator) {
      MytCardView.getNewPageFadeInAnimation(cardView).start()
      cardView.onCardClickListener?.invoke()
   }

   override fun onAnimationCancel(animator: Animator) {}
   override fun onAnimationRepeat(animator: Animator) {}
   override fun onAnimationStart(animator: Animator) {}
}
