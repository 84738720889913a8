/*
 * Acts as a function that, on each call, copies the current attributes of a MessageInlineView into
 * a new MessageSectionData. Callers get a snapshot of the view's state at that moment; later
 * changes to the view do not reach it.
 */
package app.drilldown

import app.ui.components.MessageSectionData
import com.symetia.designsystem.patterns.MessageInlineView

/**
 * Builds a [MessageSectionData] snapshot of the view's current state.
 */
class MessageInlineStateProvider(val view: MessageInlineView): () -> MessageSectionData? {
    override fun invoke(): MessageSectionData? {
        // Arguments are positional, so their order must match the MessageSectionData constructor's
        // parameters.
        val messageSectionData = MessageSectionData(
            view.attrTitle,
            view.attrDescription,
            view.attrAction,
            view.attrType,
            view.attrRoundedCorner,
            view.attrInteractive,
            view.attrMessageSection,
            view.attrTitleStyle,
            view.attrDescriptionStyle,
            view.attrIcon,
            view.attrBackground,
            view.attrStrip,
            view.attrIconTint,
            view.attrElevationOnly,
            view.attrStripTypeString,
        )
        return messageSectionData
    }
}
