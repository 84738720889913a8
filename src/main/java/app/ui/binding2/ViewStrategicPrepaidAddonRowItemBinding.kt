package app.ui.binding2

import com.symetia.designsystem.patterns.DrillDownRow

/**
 * TwoDrillDownBinding with the argument names its Kotlin callers pass (root, content).
 */
class ViewStrategicPrepaidAddonRowItemBinding(root: DrillDownRow, content: DrillDownRow) :
    TwoDrillDownBinding(root, content)
