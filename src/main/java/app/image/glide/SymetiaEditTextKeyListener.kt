/*
 * Stores in wasFocused whether each key event came from the back key, which the focus listener
 * reads later. It returns false so the key still gets normal handling.
 */
package app.image.glide

import android.view.KeyEvent
import android.view.View
import com.symetia.android.myt.views.SymetiaEditText

class SymetiaEditTextKeyListener(val editText: SymetiaEditText): View.OnKeyListener {
  override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
    editText.wasFocused = keyCode == KeyEvent.KEYCODE_BACK
    return false
  }
}
