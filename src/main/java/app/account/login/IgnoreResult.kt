/*
 * Accepts any value, including null, and discards it without effect.
 */
package app.account.login

object IgnoreResult : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Ignore
    }
}
