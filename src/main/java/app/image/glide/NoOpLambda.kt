/*
 * Shared function value that does nothing when invoked, for no-op callbacks.
 */
package app.image.glide

object NoOpLambda : () -> Unit {
    // Does nothing.
    override fun invoke() {
    }
}
