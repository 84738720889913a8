/*
 * A singleton () -> Unit whose invoke does nothing, passed where a callback is required.
 */
package app.image.glide

object NoOpAction : () -> Unit {
  override fun invoke() {}
}
