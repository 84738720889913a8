package app.billing.payment

import androidx.annotation.DrawableRes
import com.dalvevan.mobile.norririx.R

/**
 * The icon and title of the payment method last passed to getPaymentMethodHolder. One shared
 * object: each call overwrites what earlier callers read.
 */
object DefaultHolder {
    @DrawableRes
    var icon: Int = R.drawable.ic_generic_payment_type
    var title: String = ""
}
