/*
 * An Int callback that ignores its argument, for callers that need no reaction.
 */
package app.account.ui

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
