/*
 * Carries only whether a password change succeeded.
 */
package app.account.ui

data class ChangePasswordResponse(val isSuccess: Boolean)
