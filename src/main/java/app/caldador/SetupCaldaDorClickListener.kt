/*
 * Handles the setup confirmation click. While the add-card button is visible, it shows a critical
 * dialog asking for a payment method. Otherwise it sends setupCaldaDorViewModel a
 * SetupCaldaDorRequest built from the fragment's selected offer and service.
 */
package app.caldador

import android.view.View
import app.image.glide.ViewUtils
import app.ui.binding2.SetupNewCaldaDorBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.SetupNewCaldaDorFragment
import com.symetia.android.myt.services.model.SetupCaldaDorRequest
import com.symetia.designsystem.util.Dialogs

class SetupCaldaDorClickListener(
    private val binding: SetupNewCaldaDorBinding,
    private val fragment: SetupNewCaldaDorFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        // No card chosen yet: ask the user to pick a payment method first
        if (ViewUtils.isVisible(binding.addCard)) {
            val dialog = Dialogs.createCriticalDialog(
                title = fragment.getString(R.string.payment_method_required_dialog_title),
                message = fragment.getString(R.string.payment_method_required_dialog_message)
            )
            // The dialog is shown on the child fragment manager, so it belongs to this fragment.
            dialog.show(fragment.childFragmentManager, "select_payment_method_dialog")
        } else {
            // rechargeAmount and productId both come from eligibleCaldaDor, and a null tId is sent
            // as an empty string through orEmpty.
            fragment.setupCaldaDorViewModel.requestData(
                SetupCaldaDorRequest(
                    rechargeAmount = fragment.eligibleCaldaDor.price,
                    serviceId = fragment.service.serviceId,
                    productId = fragment.eligibleCaldaDor.productId,
                    tId = fragment.tId.orEmpty()
                )
            )
        }
    }
}
