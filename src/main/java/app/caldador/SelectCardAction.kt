/*
 * Opens the bills dialog on the setup fragment every time it is invoked.
 */
package app.caldador

import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.SetupNewCaldaDorFragment

class SelectCardAction(
    private val fragment: SetupNewCaldaDorFragment
): Function0<Unit> {
    override fun invoke() {
        SetupNewCaldaDorFragment.showBillsDialog(fragment)
    }
}
