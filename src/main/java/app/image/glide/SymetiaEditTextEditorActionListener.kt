/*
 * Returns false for every editor action, which tells Android the action was not consumed, so the
 * system's default handling still runs.
 */
package app.image.glide

import android.view.KeyEvent
import android.widget.TextView
import com.symetia.android.myt.views.SymetiaEditText

class SymetiaEditTextEditorActionListener(val editText: SymetiaEditText): TextView.OnEditorActionListener {
  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    return false
  }
}
