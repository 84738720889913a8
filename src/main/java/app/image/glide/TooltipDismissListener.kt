/*
 * Runs the optional action when the popup closes; a null action does nothing.
 */
package app.image.glide

import android.widget.PopupWindow

class TooltipDismissListener(val action: (() -> Unit)?) : PopupWindow.OnDismissListener {
  override fun onDismiss() {
    action?.invoke()
  }
}
