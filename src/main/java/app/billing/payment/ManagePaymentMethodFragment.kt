/*
 * Shows one saved payment card passed in through arguments and lets the user ask to remove it.
 * createBinding inflates the layout and builds the binding. onViewCreated then fills that binding
 * with the card icon, the card number text and an expiry line that differs for expired cards. The
 * remove button opens a destructive confirmation dialog. Through ConfirmRemoveCardListener, that
 * dialog sends a delete request to the fragment-scoped DeletePaymentLoader, whose result goes to
 * PaymentMethodRemovedObserver. showRemoveCardError closes the parent modal, shows a snackbar over
 * the main activity's bottom navigation and records an analytics alert.
 */
package app.billing.payment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import app.core.util.getPaymentMethodHolder
import app.image.glide.hide
import app.image.glide.clickWithDebounce
import app.image.glide.show
import app.ui.binding2.ActionCtaInfoBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.EventSelectionViewModel
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.model.bills.PaymentMethods
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.designsystem.buttons.ActionButton
import com.symetia.designsystem.util.Dialogs

class ManagePaymentMethodFragment : SubscriptionDialogBaseFragment() {

    /**
     * Assigned only in createBinding, which must run before onViewCreated reads it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActionCtaInfoBinding
    /**
     * Read from the "paymentMethodArgs" argument in onCreate. When null, the card views stay
     * unfilled and confirming removal sends no request.
     */
    var paymentMethods: PaymentMethods? = null
    /**
     * Scoped to this fragment, so its result belongs to this fragment's ViewModel store.
     */
    lateinit var deletePaymentMethodViewModel: DeletePaymentLoader
    /**
     * Scoped to the activity, so other fragments asking that activity's store for this class get
     * the same instance.
     */
    lateinit var eventSelectionViewModel: EventSelectionViewModel

    companion object {
        /**
         * Zero. Three copies plus 4 give the start index 4 for the card number substring, and it
         * is the fallback end index.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun getSettingsTitleRes() = R.string.manage_payment_method
    override fun getScreenName() = "manage_card_summary_method"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentMethods = arguments?.getParcelable("paymentMethodArgs")
        deletePaymentMethodViewModel = ViewModelProvider(this, viewModelFactory).get(DeletePaymentLoader::class.java)
        eventSelectionViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(EventSelectionViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen-loaded event every time the fragment resumes, not only on first display.
        analyticsTracker.trackScreenLoaded(
            screenName = resources.getString(R.string.manage_payment_method),
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and each view
        // recreation registers a new one.
        deletePaymentMethodViewModel.mutableResult.observe(viewLifecycleOwner, PaymentMethodRemovedObserver(this))
        paymentMethods?.let { paymentMethod ->
            with(binding) {

                val holder = getPaymentMethodHolder(paymentMethod.method, paymentMethod.methodType, requireContext())
                cardImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), holder.icon))
                // Drops the first four characters, so a displayMPan of "ABCDEFGHIJ" becomes
                // "EFGHIJ" as the format argument. A null creditCard or displayMPan passes null
                // instead. A displayMPan shorter than four characters makes substring throw
                // StringIndexOutOfBoundsException.
                cardNumber.text = getString(R.string.card_ending, paymentMethod.creditCard?.displayMPan?.substring(DEFAULT_VALUE + DEFAULT_VALUE + DEFAULT_VALUE + 4, paymentMethod.creditCard?.displayMPan?.length ?: DEFAULT_VALUE))

                // Without creditCard, the expiry views keep their layout defaults and no content
                // description is set.
                paymentMethod.creditCard?.let { creditCard ->
                    if (creditCard.isExpired) {
                        cardExpiryDate.text =
                            getString(
                                R.string.expired,
                                creditCard.expiryMonth,
                                creditCard.expiryYear,
                            )
                        expiryCardIcon.show()
                        // Concatenated with no separators: display, card number text, the warning
                        // string, then the expiry text.
                        cardDetailsLayout.contentDescription =
                            paymentMethod.display + cardNumber.text + getString(R.string.information_header_content_description_warning) + cardExpiryDate.text
                    } else {
                        // Built by hand as the label, a space, then month "/" year. For month 7
                        // and year 30 it reads "<label> 7/30".
                        cardExpiryDate.text = getString(R.string.expiry_label) + " " + creditCard.expiryMonth + "/" + creditCard.expiryYear
                        expiryCardIcon.hide()
                        cardDetailsLayout.contentDescription =
                            paymentMethod.display + cardNumber.text + cardExpiryDate.text
                    }
                    cardExpiryDate.show()
                }
            }
        }

        binding.removeCardBtn.clickWithDebounce {
            val message = getString(R.string.are_you_sure_label)
            val title = getString(R.string.remove_card_dialog_title)
            val positiveButtonText = getString(R.string.remove)
            val negativeButtonText = Resources.getSystem().getString(android.R.string.cancel)
            val dialog = Dialogs()
            dialog.arguments = bundleOf(
                "param_title" to title,
                "param_message" to message,
            ).apply {
                // The preferred action gets the remove text and the secondary action gets the
                // cancel text.
                putString("param_preferred_action_text", positiveButtonText)
                putString("param_secondary_action_text", negativeButtonText)
                putInt(
                    "param_dialog_type",
                    Dialogs.Companion.DialogTypes.CONFIRMATION_DESTRUCTIVE.type,
                )
            }
            // ConfirmRemoveCardListener sends the delete request from onSecondaryAction, which is
            // the button given the cancel text above. onPreferredAction does nothing.
            dialog.setListener(ConfirmRemoveCardListener(this))
            dialog.show(parentFragmentManager, "remove_card_alert_dialog")
        }
    }

    fun showRemoveCardError(err: String) {
        closeParentModal()
        (activity as? MainActivity)?.binding?.bottomNavigationView?.let { anchor ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(anchor.context)
            // A true "isPersistentSnackbarEnabled" preference keeps the snackbar until it is
            // dismissed. A missing key counts as false.
            val duration = if (preferences.getBoolean("isPersistentSnackbarEnabled", false)) {
                SnackbarDuration.LENGTH_INDEFINITE
            } else {
                SnackbarDuration.LENGTH_DEFAULT
            }
            val snackbar = Snackbar.make(anchor, err, duration.timeInMs)
            // Lets long error messages wrap instead of being cut to one line.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).setSingleLine(false)
            val closeText = anchor.resources.getString(R.string.closeButton)
            // The close action only dismisses the snackbar
            snackbar.setAction(closeText) { snackbar.dismiss() }
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.duckegg))
            // Both properties exist only from API 28, so older devices skip them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                snackbar.view.isScreenReaderFocusable = true
                snackbar.view.isKeyboardNavigationCluster = true
            }
            snackbar.show()
        }
        // The recorded alert message is a fixed text, not err.
        analyticsTracker.trackScreenLoaded(
            screenName = getString(R.string.payment_settings),
            componentName = "Access alert",
            dataMap = hashMapOf(
                "pageInfo.alertMessage" to "We're unable to remove card. Please try again later.",
            ),
        )
    }

    /**
     * Returns null when paymentMethods is null. Otherwise it formats res with the display name and
     * the card number from index 4 on, with the same null and short-string cases as the card
     * number view.
     */
    fun getFormattedCardNumber(res: Int) = paymentMethods?.let {
        getString(res, it.display, paymentMethods?.creditCard?.displayMPan?.substring(DEFAULT_VALUE + DEFAULT_VALUE + DEFAULT_VALUE + 4, paymentMethods?.creditCard?.displayMPan?.length ?: DEFAULT_VALUE))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {

        val view = inflater.inflate(R.layout.fragment_manage_payment_method, container, false)

        // With attachToRoot true, a null container throws NullPointerException.
        if (attachToRoot) container!!.addView(view)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.cardDetailsLayout
        val cardDetailsLayout = view.findViewById<ConstraintLayout>(R.id.cardDetailsLayout)
        if (cardDetailsLayout != null) {
            missingId = R.id.cardExpiryDate
            val cardExpiryDate = view.findViewById<TextView>(R.id.cardExpiryDate)
            if (cardExpiryDate != null) {
                missingId = R.id.cardImage
                val cardImage = view.findViewById<ImageView>(R.id.cardImage)
                if (cardImage != null) {
                    missingId = R.id.cardNumber
                    val cardNumber = view.findViewById<TextView>(R.id.cardNumber)
                    if (cardNumber != null) {
                        missingId = R.id.container
                        val containerLayout = view.findViewById<LinearLayout>(R.id.container)
                        if (containerLayout != null) {
                            missingId = R.id.expiryCardIcon
                            val expiryCardIcon = view.findViewById<ImageView>(R.id.expiryCardIcon)
                            if (expiryCardIcon != null) {
                                missingId = R.id.removeCardBtn
                                val removeCardBtn = view.findViewById<ActionButton>(R.id.removeCardBtn)
                                if (removeCardBtn != null) {
                                    missingId = R.id.removeCardErrorView
                                    val removeCardErrorView = view.findViewById<InformationLabelWithCtaView>(R.id.removeCardErrorView)
                                    if (removeCardErrorView != null) {
                                        // The root view must be a RelativeLayout, or the cast
                                        // throws ClassCastException. The result is also kept in
                                        // binding for the rest of the fragment.
                                        binding = ActionCtaInfoBinding(
                                            view as RelativeLayout,
                                            cardDetailsLayout,
                                            cardExpiryDate,
                                            cardImage,
                                            cardNumber,
                                            containerLayout,
                                            expiryCardIcon,
                                            removeCardBtn,
                                            removeCardErrorView,
                                        )
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full resource name
        // of that id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
