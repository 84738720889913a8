/*
 * An object that can be called with no arguments; calling it does nothing.
 */
package app.image.glide

object DoNothingAction : () -> Unit {
  override fun invoke() {}
}
