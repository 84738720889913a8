/*
 * Shows each saved payment method as a tile with an icon, a title, the card ending and, for
 * expired cards, an inline error, and forwards taps on any row to one shared listener. Rows are
 * built in onCreateViewHolder and filled in onBindViewHolder, which reads the listener at bind
 * time.
 */
package app.paymentsettings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.payment.DefaultHolder
import app.ui.binding2.TitlePairBinding
import app.core.util.getPaymentMethodHolder
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.bills.PaymentMethods
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView.Companion.showInlineError

class PaymentMethodsAdapter(
  private val savedPaymentMethodsList: List<PaymentMethods>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Must be assigned before the first row binds, because reading an unset lateinit property
   * throws.
   */
  lateinit var updatePaymentMethodListener: (PaymentMethods) -> Unit

  /** The same listener under the name that the saved-methods picker (SavedPaymentMethodsFragment) sets. */
  var paymentMethodListener: (PaymentMethods) -> Unit
    get() = updatePaymentMethodListener
    set(value) { updatePaymentMethodListener = value }
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val tileView = LayoutInflater.from(parent.context)
      .inflate(R.layout.saved_payment_card, parent, false) as TitleSubtitleWithLeftRightImageView
    val savedPaymentCardBinding = TitlePairBinding(tileView, tileView)
    return PaymentMethodViewHolder(savedPaymentCardBinding)
  }

  override fun getItemCount(): Int {
    return savedPaymentMethodsList.count()
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val paymentMethodHolder = holder as PaymentMethodViewHolder
    val paymentMethod: PaymentMethods = this.savedPaymentMethodsList[position]
    // The listener is captured per bind, so assigning a new one affects a row only after that row
    // is rebound.
    val listener = this.updatePaymentMethodListener
    // Only the icon of the returned holder is used.
    val methodHolder = getPaymentMethodHolder(paymentMethod.method, paymentMethod.methodType, holder.itemView.context)
    val paymentTileView = paymentMethodHolder.binding.savedCardView
    paymentTileView.title = paymentMethod.display ?: holder.itemView.resources.getString(R.string.saved_payment_card)
    paymentTileView.setLeftIcon(methodHolder.icon)
    // Skip the first four characters of the masked card number
    paymentTileView.subTitle =
      holder.itemView.resources.getString(
        R.string.card_ending,
        paymentMethod.creditCard?.displayMPan?.substring(4, paymentMethod.creditCard?.displayMPan?.length ?: 0)
      )
    // Enabled state and right icon are set on every bind because recycled views can carry settings
    // from an earlier row.
    paymentTileView.isEnabled = true
    paymentTileView.setRightIconVisible(true)
    val cardDetails = paymentMethod.creditCard
    val isExpired = cardDetails?.isExpired
    val expiryMonth = cardDetails?.expiryMonth ?: ""
    val expiryYear = cardDetails?.expiryYear ?: ""
    // Only an isExpired of true shows the error; null or false leaves the tile without one, and
    // expiryMonth and expiryYear fall back to empty strings in the message.
    if (isExpired == true) {
      val error = holder.itemView.context.resources.getString(R.string.expired, expiryMonth, expiryYear)
      paymentTileView.showInlineError(error, tapToFocus = true, onViewClickListener = {
        listener.invoke(paymentMethod)
      })
      // The spoken description gains the warning label and the error text after the tile's
      // existing description.
      val contentDescription = StringBuilder()
        .append(paymentTileView.contentDescription)
        .append(holder.itemView.resources.getString(R.string.information_header_content_description_warning))
        .append(" ")
        .append(error)
        .toString()

      paymentTileView.contentDescription = contentDescription
    }
    // Taps on the tile itself also forward the method, so an expired card reaches the listener
    // both from here and from the inline error.
    paymentTileView.setOnClickListener {
      listener.invoke(paymentMethod)
    }
  }
}
