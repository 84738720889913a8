/*
 * Handles a service chosen from the list by showing an ActivateSimFragment for it through the
 * parent pager's showFragment.
 */
package app.zalvilia

import android.os.Bundle
import com.symetia.android.myt.services.model.Service

class MobileServiceSelectedAction(
    private val fragment: MobileServiceListFragment,
) : (Service) -> Unit {

    override fun invoke(service: Service) {
        // This hard cast throws unless the list is hosted in ActivateSimPagerFragment, unlike the
        // safe cast used for the heading.
        with(fragment.parentFragment as ActivateSimPagerFragment) {
            showFragment(
                ActivateSimFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("param_service", service)
                    }
                }
            )
        }
    }
}
