package app.drilldown

import app.binding.ActionCardBinding

/**
 * Runnable to reset the pressed state of the message container.
 */
class MessageInlineResetRunnable(val holder: ActionCardBinding): Runnable {
    /**
     * Clears the pressed state set on click and redraws the container.
     */
    override fun run() {
        holder.messageContainer.isPressed = false
        holder.messageContainer.invalidate()
    }
}
