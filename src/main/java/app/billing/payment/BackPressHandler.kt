/*
 * Defines one callback that takes a back-press flag and returns a Boolean.
 */
package app.billing.payment

interface BackPressHandler {
    fun handleBackPressed(isBackPressed: Boolean): Boolean
}
