/*
 * Base type for validators that judge whether an EditText's contents are valid.
 */
package c.a.a.a.a.validation

import android.widget.EditText

abstract class InputValidator {
    abstract fun validate(editText: EditText):Boolean
}
