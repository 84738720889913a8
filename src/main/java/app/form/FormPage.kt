package app.form

/**
 * Implemented by each step page; NextButtonListener calls submitForm only after isFormValid
 * returns true.
 */
interface FormPage {

    fun isFormValid(): Boolean

    fun submitForm()

    fun getFormSummary(): String
}
