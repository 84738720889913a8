/*
 * Makes a PopupMenu show item icons by reflection. It finds the declared field named by a string
 * resource, reads the helper object that field holds, and calls that object's boolean setter,
 * named by another resource, with true. If no field matches, nothing happens.
 */
package app.ui.components

import android.content.Context
import androidx.appcompat.widget.PopupMenu
import com.dalvevan.mobile.norririx.R

object PopupMenuIconHelper {

    // Looks up the popup's menu helper field by reflection and tells it to show icons.
    @JvmStatic
    fun forceMenuIcons(popup: PopupMenu, context: Context) {
        val fields = popup.javaClass.declaredFields
        for (field in fields) {
            if (context.getString(R.string.mpopup) == field.name) {
                field.isAccessible = true
                val menuPopupHelper = field.get(popup)
                val classPopupHelper = menuPopupHelper?.javaClass?.name?.let {
                    Class.forName(it)
                }
                val setForceIcons = classPopupHelper?.getMethod(
                    context.getString(R.string.set_force_icon), Boolean::class.javaPrimitiveType
                )
                setForceIcons?.invoke(menuPopupHelper, true)
                // Only the first field whose name matches is used.
                break
            }
        }
    }
}
