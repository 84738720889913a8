/*
 * Holds the mutable settings for one DrillDownRow as a data class, so copy and equality work on
 * its properties. Most fields are nullable and default to empty, zero or false. leftIconResId and
 * placeholderImage default to -1, and valueVertical defaults to Flexible.
 */
package app.ui.components

import com.symetia.designsystem.patterns.DrillDownRow

data class DrillDownData (
    var titleText: String? = "",
    var descriptionText: String? = "",
    var valueText: String? = "",
    var lozengeText: String? = "",
    var supportingTextA11y: String? = "",
    var lozengeType: Int? = 0,
    var titleStyle: Int? = 0,
    var descriptionStyle: Int? = 0,
    var valueStyle: Int? = 0,
    var leftIconResId: Int = -1,
    var isDynamicPadding: Boolean? = false,
    var isFromCode: Boolean? = false,
    var drillDownDividerType: Int? = 0,
    var valueVertical: DrillDownRow.ValueDrillDownOrientation? = DrillDownRow.ValueDrillDownOrientation.Flexible,
    var isContentRow: Boolean? = false,
    var isValueCopy: Boolean? = true,
    var imageUrl: String? = "",
    var placeholderImage: Int? = -1,
    var supportingTextA11yTitle: String = "",
    var isPrepend: Boolean = true
)
