/*
 * Callback that lets the confirmation fragment go up one level in its navigation graph through
 * navigateUp.
 */
package app.zalvilia

import androidx.navigation.fragment.NavHostFragment
import com.dalvevan.mobile.norririx.support.zalvilia.ActivateSimConfirmationFragment

class NavigateBackAction(
    val fragment: ActivateSimConfirmationFragment
) : () -> Unit {

    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
