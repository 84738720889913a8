/*
 * A singleton () -> Unit whose invoke body is empty, for callers that need a callback.
 */
package app.image.glide

object EmptyAction : () -> Unit {
  override fun invoke() {}
}
