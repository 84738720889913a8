package app.common.services

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithAnim
import com.dalvevan.mobile.norririx.R

/**
 * CTA of the suspended-service alert: opens the help tab, as the services tab's help CTAs do.
 */
class SuspendedServiceAlertClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController().navigateWithAnim(R.id.supportDest)
    }
}
