package app.textfield

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.symetia.designsystem.textfields.TextField

/**
 * Listener to alter the behaviour of the "Enter" character on the soft keyboard.
 */
class TextFieldEditorActionListener(val textField: TextField): TextView.OnEditorActionListener {
    /**
     * Event is null for soft-keyboard actions, hence the safe call.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            TextField.handleFocusChange(textField, true)
        }
        // Returning false leaves the keyboard's default handling of the action in place.
        return false
    }
}
