/*
 * Binds each entry of the given list of PaymentMethods to one row built on a
 * TitleSubtitleWithLeftRightImageView. For each row, the title, left icon, subtitle and
 * accessibility text come from the entry and from the holder that getPaymentMethodHolder returns
 * for it. The row's click handler is built from the same entry and holder and from
 * paymentMethodListener, which must be assigned before any row is bound.
 */
package app.billing.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleImageRootBinding
import app.core.util.getPaymentMethodHolder
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.bills.PaymentMethods
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

class PaymentMethodsAdapter(private val savedPaymentMethodsList: List<PaymentMethods>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Read on every onBindViewHolder call, so if it is still unassigned at that point the lateinit
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodListener: (PaymentMethods) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // The layout root must be a TitleSubtitleWithLeftRightImageView or this cast throws, and
        // the same view is passed as both binding arguments.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_method_item, parent, false) as TitleSubtitleWithLeftRightImageView
        return PaymentMethodViewHolder(TitleImageRootBinding(itemView, itemView))
    }

    override fun getItemCount() = savedPaymentMethodsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The cast holds because onCreateViewHolder only ever creates PaymentMethodViewHolder.
        val holder = holder as PaymentMethodViewHolder
        val paymentMethod = savedPaymentMethodsList[position]
        val updatePaymentMethod = paymentMethodListener
        val view =
            holder.binding.secondaryView
        val paymentMethodHolder = getPaymentMethodHolder(
            paymentMethod = paymentMethod.method,
            cardType = paymentMethod.methodType,
            context = holder.itemView.context
        )

        view.setOnClickListener(
            PaymentMethodClickListener(
                holder,
                updatePaymentMethod,
                paymentMethod,
                paymentMethodHolder
            )
        )
        // A null display falls back to the generic saved-card string.
        val title = paymentMethod.display
            ?: holder.itemView.resources.getString(com.dalvevan.mobile.norririx.R.string.saved_payment_card)
        view.title = title
        val leftImageUrl = paymentMethodHolder.icon
        view.setLeftIcon(leftImageUrl)
        // substring(4, length) drops the first four characters of displayMPan, so a 10-character
        // value shows its last 6. The value needs at least 4 characters or substring throws.
        val subtitle = holder.itemView.resources.getString(
            com.dalvevan.mobile.norririx.R.string.card_ending,
            paymentMethod.creditCard?.displayMPan?.substring(
                4,
                paymentMethod.creditCard?.displayMPan?.length ?: 0
            )
        )
        view.subTitle = subtitle
        // Built from the title and subtitle just set, so it matches the visible text; the extra
        // sentence is added only while the right icon is visible.
        var contentDesc =
            "${view.title} ${view.subTitle}"
        if (view.getRightIconVisible())
        {
            contentDesc += ". ${holder.itemView.resources.getString(R.string.pay_with_this_payment_content_description)}"
        }
        view.contentDescription = contentDesc
    }
}
