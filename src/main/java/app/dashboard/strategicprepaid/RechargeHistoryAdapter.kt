/*
 * Lists recharge transactions in a RecyclerView, one TransactionViewHolder per item. Each bind
 * fills the date, amount and expiry texts. It then decides whether the tax invoice button and the
 * disclaimer appear, based on the authority flag, canShowInvoice, hideDetails and the
 * transaction's CRM system. Last, it sets the payment method icon and text by transaction type.
 * Both click callbacks are lateinit and are read at every bind, so they must be assigned before
 * the first item is bound.
 */
package app.dashboard.strategicprepaid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RechargeHistoryItemBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.RechargeHistoryCRMSystem
import com.symetia.android.myt.services.model.RechargeTransactions
import app.core.util.getPaymentMethodHolder
import app.image.glide.hide
import app.image.glide.clickWithDebounce
import app.image.glide.setTextOrHide
import app.image.glide.setVisibility
import app.image.glide.show
import app.image.glide.ViewUtils

/**
 * A null isFullAuthorityOrAccountOwner is treated like false, so the invoice views stay disabled.
 */
class RechargeHistoryAdapter(
    private val isFullAuthorityOrAccountOwner: Boolean?,
    private val rechargeTransactions: List<RechargeTransactions>,
    private val canShowInvoice: Boolean,
    private val hideDetails: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onReceiptDetailsClick: (id: String) -> Unit

    /**
     * Same rule as onReceiptDetailsClick: it is read during each bind.
     */
    lateinit var onTaxInvoiceClick: (id: String) -> Unit

    override fun getItemCount(): Int = rechargeTransactions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = RechargeHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransactionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TransactionViewHolder)?.apply {
            val transaction = rechargeTransactions[position]
            binding.monthHeader.text = transaction.rechargeDateDisplay.longFormat
            binding.amount.text = binding.root.context.getString(
                R.string.dollar_amount,
                transaction.amountDisplay?.valueInDollar
            )
            // For example, rechargeExpired true gives the expired label, a space, then the expiry
            // date's long format; false or null uses the expires label.
            binding.expiredDateInfo.text = StringBuilder()
                .append(
                    binding.root.context.getString(
                        if (transaction.rechargeExpired == true) R.string.expired_label else R.string.expires_label
                    )
                )
                .append(" ")
                .append(transaction.rechargeExpiryDateDisplay.longFormat)
                .toString()

            // Both conditions must hold for the invoice views to be considered at all; otherwise
            // they are disabled.
            if (isFullAuthorityOrAccountOwner == true && canShowInvoice) {
                // For an authorised user, a CCB_RCRM transaction still gets disabled invoice views
                // unless hideDetails is true.
                if (!hideDetails && transaction.crmSystem == RechargeHistoryCRMSystem.CCB_RCRM) {
                    ViewUtils.disableViews(
                        binding.taxInvoiceBtn,
                        binding.tvDisclaimerAlert
                    )
                } else {
                    binding.taxInvoiceBtn.setVisibility(transaction.taxInvoiceAvailable)

                    val disclaimerAlertText = transaction.disclaimerAlert?.message
                    // The disclaimer stands in for the button: it shows only when no tax invoice
                    // is available and the alert message has non-blank text.
                    if (!transaction.taxInvoiceAvailable && !disclaimerAlertText.isNullOrBlank()) {
                        binding.tvDisclaimerAlert.text = disclaimerAlertText
                        binding.tvDisclaimerAlert.show()
                    } else {
                        binding.tvDisclaimerAlert.hide()
                    }
                }
            } else {
                ViewUtils.disableViews(
                    binding.taxInvoiceBtn,
                    binding.tvDisclaimerAlert
                )
            }
            binding.receiptBtn.setVisibility(transaction.receiptAvailable)
            binding.receiptBtn.contentDescription =
                binding.receiptBtn.context.getString(
                    R.string.button_content_description_with_app,
                    binding.receiptBtn.text.toString()
                )
            // The receipt button gets a plain click listener, while the tax invoice button goes
            // through clickWithDebounce; both receive the transaction and both callbacks.
            binding.receiptBtn.setOnClickListener(
                TransactionClickListener(
                    transaction,
                    onReceiptDetailsClick,
                    onTaxInvoiceClick
                )
            )
            binding.taxInvoiceBtn.clickWithDebounce(
                action = with(this@RechargeHistoryAdapter) {
                    RechargeIdAction(
                        transaction,
                        onReceiptDetailsClick,
                        onTaxInvoiceClick
                    )
                }
            )

            // Payment Method Display
            binding.paymentMethodUnavailable.hide()
            // Icon and info are shown first so a recycled row whose earlier bind disabled them is
            // reset; the branches without usable payment data disable them again.
            binding.paymentMethodIcon.show()
            binding.paymentMethodInfo.show()
            // Both credit card spellings share one branch; any value not listed falls to else,
            // which shows the alert message, or hides it, and disables icon and info.
            when (transaction.type) {
                "CREDIT_CARD", "Credit Card" -> {
                    val paymentMethod = transaction.paymentMethod
                    paymentMethod?.let {
                        binding.paymentMethodIcon.apply {
                            val badgeId = getPaymentMethodHolder(
                                it.method,
                                it.methodType,
                                binding.root.context
                            ).icon
                            setImageResource(badgeId)
                            val cardNumText = itemView.resources.getString(
                                R.string.card_ending,
                                paymentMethod.externalId.substring(4, paymentMethod.externalId.length)
                            )
                            // The result is the display name (empty when null), a space, and the
                            // lowercased card text.
                            binding.paymentMethodInfo.text = StringBuilder()
                                .append(paymentMethod.display ?: "")
                                .append(" ")
                                .append(cardNumText.lowercase())
                                .toString()
                        }
                    } ?: run {
                        // Without a payment method the row shows the alert message instead, and
                        // icon and info are disabled.
                        binding.paymentMethodUnavailable.setTextOrHide(transaction.alert?.message)
                        ViewUtils.disableViews(binding.paymentMethodIcon, binding.paymentMethodInfo)
                    }
                }
                "PAYPAL" -> {
                    binding.paymentMethodIcon.setImageResource(R.drawable.ic_pay_pal)
                    // A null display leaves the info text empty.
                    binding.paymentMethodInfo.text = transaction.paymentMethod?.display
                }
                "VOUCHER" -> {
                    binding.paymentMethodIcon.setImageResource(R.drawable.ic_voucher)
                    binding.paymentMethodInfo.text = binding.root.context.getString(R.string.voucher) +
                            " " + transaction.voucherSerialNumber
                }
                else -> {
                    binding.paymentMethodUnavailable.setTextOrHide(transaction.alert?.message)
                    ViewUtils.disableViews(binding.paymentMethodIcon, binding.paymentMethodInfo)
                }
            }
        }
    }
}
