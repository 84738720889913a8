/*
 * Pops the setup fragment's navigation back stack on each click, returning to the previous
 * destination.
 */
package app.caldador

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.SetupNewCaldaDorFragment

class BackClickListener(private val fragment: SetupNewCaldaDorFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
