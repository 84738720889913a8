/*
 * A singleton function object with an empty invoke, used where a callback must be passed.
 */
package app.image.glide

object IgnoredAction : () -> Unit {
  override fun invoke() {}
}
