/*
 * Pairs the user name to look up with the request's source.
 */
package app.customer.update

data class CustomerProfileRequest(val userName: String, val source: String)
