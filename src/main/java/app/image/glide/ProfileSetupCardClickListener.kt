/*
 * Passes a click on to the card's click callback; when no callback is set, the click does nothing.
 */
package app.image.glide

import android.view.View
import com.symetia.android.myt.views.ProfileSetupCardView

class ProfileSetupCardClickListener(val cardView: ProfileSetupCardView): View.OnClickListener {
  override fun onClick(v: View?) {
    cardView.onCardClickListener?.invoke()
  }
}
