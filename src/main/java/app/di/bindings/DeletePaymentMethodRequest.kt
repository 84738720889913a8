/*
 * Carries the two arguments that the billing API's payment method delete call takes.
 */
package app.di.bindings

data class DeletePaymentMethodRequest(val tId: String,val source: String)
