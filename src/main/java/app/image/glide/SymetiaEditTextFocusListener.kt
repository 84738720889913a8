/*
 * Updates a SymetiaEditText when its focus changes. It first refreshes the label and picks a hint
 * colour. On gaining focus, it shows the tooltip as helper text when needed and highlights the
 * line; an error already shown blocks both. On losing focus, it refreshes the hint and validates
 * the field.
 */
package app.image.glide

import android.view.View
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.SymetiaEditText

class SymetiaEditTextFocusListener(val editText: SymetiaEditText): View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    editText.updateLabelState()

    with(editText.binding) {
      // This reads the field's own hasFocus() and its current text, not the hasFocus argument, so
      // the black hint applies only to an empty field that is not focused.
      if (editText.text.isEmpty() && !editText.hasFocus()) {
        val colorResIdOnFocused = R.color.black
        editText.setHintTextColor(
            this@SymetiaEditTextFocusListener.editText.context.getColor(colorResIdOnFocused)
        )
      } else {
        val colorResIdOnUnFocused = R.color.charcoal
        editText.setHintTextColor(
            this@SymetiaEditTextFocusListener.editText.context.getColor(colorResIdOnUnFocused)
        )
      }
    }
    if (hasFocus) {
      // Because of precedence this reads (mandatory && no validators) || validators fail, and
      // runValidators is skipped when the first part is true.
      if (editText.mandatory && editText.validators.isEmpty() ||
          !editText.runValidators()) {
        if (!editText.hasErrorShown) {
          editText.setHelperText(
              editText.toolTipMessage,
              R.color.charcoal
          )
        }
      }
      if (!editText.hasErrorShown) {
        editText.setLineType(SymetiaEditText.LineType.HIGHLIGHTED)
      }
    } else {
      editText.updateHintAppearance()
      // SymetiaEditTextKeyListener sets wasFocused to true after the back key, so leaving the
      // field with back skips validation.
      if (!editText.wasFocused) {
        editText.validate()
      }
    }
  }
}
