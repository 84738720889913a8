package app.form

import app.support.tile.SupportTileAdapter
import com.dalvevan.mobile.norririx.support.SupportFragment

class FormListFlagSupplierAlt(
    val fragment: SupportFragment,
    val items: List<*>,
    adapter: SupportTileAdapter
) : () -> Boolean {

    /**
     * Always reports false, whatever the fragment, items or adapter hold.
     */
    override fun invoke(): Boolean {
        return false
    }

}
