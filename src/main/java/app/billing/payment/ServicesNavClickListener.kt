package app.billing.payment

import android.view.View
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity

/**
 * On click, closes the fragment's parent modal and selects the services destination in the main
 * activity's bottom navigation. When the host is not a MainActivity, only the modal closes.
 */
class ServicesNavClickListener(val fragment: ManagePaymentMethodFragment, featureName : String, pageTitle: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.closeParentModal()
        (fragment.activity as? MainActivity)?.binding?.bottomNavigationView?.selectedItemId =
            R.id.servicesDest
    }
}
