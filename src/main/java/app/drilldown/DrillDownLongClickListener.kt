package app.drilldown

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import app.accessibility.CopyTextMenuListener
import app.ui.components.DrillDownData
import app.ui.components.PopupMenuIconHelper
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.patterns.DrillDownRow

/**
 * Listener for drilldown long clicks, showing a popup menu to copy the row's value.
 */
class DrillDownLongClickListener(val drillDownRow: DrillDownRow, val helper: DrillDownData): View.OnLongClickListener {
    /**
     * Shows a copy menu anchored to the pressed view, aligned to its end edge.
     */
    override fun onLongClick(v: View): Boolean {
        // The themed context applies the popup style to the menu.
        val popupMenu = PopupMenu(ContextThemeWrapper(drillDownRow.context, R.style.PopupMenuOverlapAnchor), v, GravityCompat.END)
        try {
            // Failing to force icons only loses the icons; the menu is still shown.
            PopupMenuIconHelper.forceMenuIcons(popupMenu, drillDownRow.context)
        } catch (e: Exception) {
            // Unable to force the menu icons. doesn't matter too much.
            e.printStackTrace()
        }

        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.popup_menu, popupMenu.menu)
        // The copied text is the row's value text.
        popupMenu.setOnMenuItemClickListener(CopyTextMenuListener(drillDownRow.context, helper.valueText))// Passed as value Text for drill down
        popupMenu.show()
        // Returning true consumes the long press.
        return true
    }
}
