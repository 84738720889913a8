package app.drilldown

import android.view.View
import com.symetia.designsystem.patterns.MessageInlineView

/**
 * Click listener that forwards clicks to the message container and briefly shows its pressed state.
 */
class MessageInlineClickListener(val view: MessageInlineView): View.OnClickListener {
    /**
     * The clicked view is ignored; the click is always forwarded to the message container.
     */
    override fun onClick(v: View?) {

        view.binding.apply binding@{

            messageContainer.performClick()
                messageContainer.apply {
                    // The pressed state is set by hand so the container visibly reacts, then
                    // cleared after 300 ms.
                    isPressed = true
                    invalidate()
                    postDelayed(MessageInlineResetRunnable(this@binding), 300)
                }
        }

    }
}
