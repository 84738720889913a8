/*
 * Holds the mutable text, style and color settings for a message section. Title and description
 * styles default to HeadingD and FinePrintSubtle, and the other fields default to empty, zero or
 * false.
 */
package app.ui.components

import com.dalvevan.mobile.norririx.R

data class MessageSectionData(
    var messageTitle: String? = "",
    var messageDescription: String? = "",
    var actionContent: String? = "",
    var stripType: Int? = 0,
    var isRoundedCorner: Boolean? = false,
    var isInteractive: Boolean? = false,
    var isMessageSection: Boolean? = false,
    var titleStyle: Int? = R.style.HeadingD,
    var descriptionStyle: Int? = R.style.FinePrintSubtle,
    var messageInlinedIcon: Int? = 0,
    var messageInlinedBackgroundColor: Int? = 0,
    var messageInlinedStripColor: Int? = 0,
    var messageInlinedIconTintColor: Int? = 0,
    var isElevationOnly: Boolean? = false,
    var stripTypeString: String = ""
)
