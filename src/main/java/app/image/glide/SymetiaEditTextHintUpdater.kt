/*
 * Runs when a view property animation ends. It makes the binding's label invisible, so the label
 * keeps its space, and sets the bound edit text's hint to the SymetiaEditText's hintMessage.
 */
package app.image.glide

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import app.ui.binding.EditFormBinding
import com.symetia.android.myt.views.SymetiaEditText

class HintUpdater(
    val binding: EditFormBinding,
    val editText: SymetiaEditText
) : ViewPropertyAnimatorListenerAdapter() {

  override fun onAnimationEnd(view: View) {
    with(binding) {
      label.invisible()
      editText.hint = this@HintUpdater.editText.hintMessage
    }
  }
}
