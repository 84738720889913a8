package app.drilldown

import app.ui.components.MessageSectionData
import com.symetia.designsystem.patterns.MessageInlineView

/**
 * Builds a [MessageSectionData] snapshot of the view's current state.
 */
class MessageInlineStateProvider(val view: MessageInlineView): () -> Any? {
    /**
     * Reads every property at call time, so the result is a snapshot and never null.
     */
    override fun invoke(): MessageSectionData? {
        // Arguments are positional and must follow the constructor's parameter order.
        val messageSectionData = MessageSectionData(
            view.smallIcon,
            view.label,
            view.text,
            view.primaryButtonText,
            view.primaryButtonDescription,
            view.primaryButtonIcon,
            view.primaryButtonLabel,
            view.secondaryButtonText,
            view.secondaryButtonDescription,
            view.bigIcon,
            view.headerText,
            view.actionLabel,
            view.bodyText,
            view.actionLink,
            view.messageTag,
        )
        return messageSectionData
    }
}
