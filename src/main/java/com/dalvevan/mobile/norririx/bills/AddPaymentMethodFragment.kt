/*
 * Shows a card-entry form for adding a payment method, tokenizes the card with Braintree and turns
 * the outcome into success, error or form states. The card number, expiry and security code are
 * validated, built into a CardBuilder and tokenized. The nonce then goes through device-data
 * collection, and the loader observers deliver the server's result back to handleServerError or
 * onPaymentMethodsUpdated. contentMode is the shared state: it redraws the right screen when the
 * view is recreated and decides what back does. The card-number watcher swaps the security-code
 * rules and brand highlight, and the camera icon fills the form from a card.io scan.
 */
package com.dalvevan.mobile.norririx.bills

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import app.billing.payment.AddPaymentMethodObserver
import app.billing.payment.BillsPagerViewModel
import app.billing.payment.ClientTokenLoader
import app.billing.payment.ClientTokenObserver
import app.billing.payment.DeviceDataCollectedListener
import app.billing.payment.SubscriptionDialogBaseFragment
import app.billing.payment.UpdatePaymentMethodLoader
import app.image.glide.hideKeyboard
import app.ui.click.SuffixSpan
import c.a.a.a.a.validation.InputValidator
import c.a.a.a.a.validation.RegexValidator
import app.ui.binding2.EditFormBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.EventSelectionViewModel
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.Card
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PaymentMethodNonce
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.views.SymetiaEditText
import com.symetia.android.myt.views.validators.CardValidator
import com.symetia.designsystem.util.Dialogs
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

class AddPaymentMethodFragment : SubscriptionDialogBaseFragment(), BraintreeErrorListener, PaymentMethodNonceCreatedListener, BraintreeCancelListener {

    /**
     * Assigned in createBinding. Any method that touches form views must run after the view
     * exists.
     */
    private lateinit var binding: EditFormBinding
    /**
     * Used as the client for both Card.tokenize and DataCollector.collectDeviceData. It is not
     * assigned in this class, so onPaymentMethodNonceCreated throws if it is still null.
     */
    var braintreeClient: BraintreeFragment? = null
    private lateinit var clientTokenViewModel: ClientTokenLoader
    lateinit var addPaymentMethodViewModel: UpdatePaymentMethodLoader
    private lateinit var paymentMethodEventViewModel: BillsPagerViewModel

    private lateinit var eventSelectionViewModel: EventSelectionViewModel
    lateinit var paymentMethodsDetails: UpdatedPaymentMethodsDetails
    /**
     * Single source of truth for the visible state. onViewCreated replays it and handleBackPressed
     * branches on it, so each state change must set it.
     */
    var contentMode: ContentMode = ContentMode.INITIAL
    var createVault: Boolean = false
    /**
     * Kept so that onViewCreated can call handleServerError again for the two Braintree error
     * modes after the view is rebuilt.
     */
    var serverError: Failure.ServerError? = null

    enum class ContentMode {
        INITIAL,
        GENERIC_ERROR,
        BRAINTREE_ERROR,
        BRAINTREE_ERROR_BACK,
        LOADING,
        SUCCESS
    }

    /**
     * Each ViewModel has a different scope: the loaders belong to this fragment, the event
     * selection to the activity and the pager model to the parent fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Card details are on screen: keep them out of screenshots and the recents preview
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Reads false when there are no arguments or the key is absent.
        createVault = arguments?.getBoolean("param_create_vault") ?: false
        clientTokenViewModel = ViewModelProvider(this, viewModelFactory)[ClientTokenLoader::class.java]
        addPaymentMethodViewModel = ViewModelProvider(this, viewModelFactory)[UpdatePaymentMethodLoader::class.java]
        eventSelectionViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EventSelectionViewModel::class.java]
        // Shared with the hosting pager, which shows or hides its back button from billsPagerItems.
        paymentMethodEventViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[BillsPagerViewModel::class.java]
        // Both observers are bound to the fragment's own lifecycle, not the view's. They stay
        // registered across view recreation until the fragment is destroyed.
        with(addPaymentMethodViewModel) {
            mutableResult.observe(this@AddPaymentMethodFragment, AddPaymentMethodObserver(this@AddPaymentMethodFragment))
        }
        // The observer is attached before requestData, so the token result has a live observer.
        // Because this runs in onCreate, a recreated view does not request a new token.
        with(clientTokenViewModel) {
            mutableResult.observe(this@AddPaymentMethodFragment, ClientTokenObserver(this@AddPaymentMethodFragment))
            requestData()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        binding = EditFormBinding.inflate(inflater, container, attachToRoot)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again for each view, since onDestroyView clears it and onCreate may not run again.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Rebuilds the screen from the state left before the view was destroyed. The SUCCESS
        // branch needs paymentMethodsDetails to be assigned, because it is lateinit and reading it
        // unset throws. INITIAL falls through to a fresh form.
        when (contentMode) {
            ContentMode.GENERIC_ERROR -> showErrorState()
            ContentMode.BRAINTREE_ERROR,
            ContentMode.BRAINTREE_ERROR_BACK -> handleServerError(serverError)
            ContentMode.LOADING -> showLoading()
            ContentMode.SUCCESS -> onPaymentMethodsUpdated(paymentMethodsDetails)
            else -> setupForm()
        }
        // This fixed name is tracked once per view. onResume tracks a second screen event, so a
        // first display records both.
        analyticsTracker.trackScreenLoaded(screenName = "Card details update form")
    }

    override fun onDestroyView() {
        // Cleared before super so the window stays secure until the form view is gone.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Detaches this fragment so that Braintree callbacks stop reaching it once it is
        // destroyed.
        braintreeClient?.removeListener(this)
        super.onDestroy()
    }

    /**
     * The back button is hidden only in the generic error state. Every other mode, including both
     * Braintree error modes, keeps it.
     */
    override fun shouldShowBackButton() = contentMode != ContentMode.GENERIC_ERROR

    /**
     * Returns true when it handled back itself. Generic and Braintree errors close the modal.
     * BRAINTREE_ERROR_BACK returns to a blank form, unless forceClose is set, in which case it
     * yields false. SUCCESS refreshes and closes. INITIAL and LOADING return false and leave back
     * to the caller.
     */
    override fun handleBackPressed(forceClose: Boolean): Boolean {
        when (contentMode) {
            ContentMode.BRAINTREE_ERROR,
            ContentMode.GENERIC_ERROR -> closeParentModal()
            ContentMode.BRAINTREE_ERROR_BACK -> {
                if (forceClose) {
                    return false
                } else {
                    setupForm()
                    progressBarView.showContent()
                    contentMode = ContentMode.INITIAL
                }
            }
            ContentMode.SUCCESS -> refreshSubscriptionEvents()
            else -> return false
        }
        return true
    }

    /**
     * Any Braintree error, whatever the exception, ends in the generic error state. Only the
     * generic title string is sent to analytics.
     */
    override fun onError(error: Exception?) {
        analyticsTracker.trackWithExtras(
            "error",
            "Card details update error",
            getString(R.string.generic_error_title),
            null,
            null
        )
        contentMode = ContentMode.GENERIC_ERROR
        showErrorState()
    }

    /**
     * A cancelled Braintree flow is treated the same as an error and shows the generic error
     * state.
     */
    override fun onCancel(requestCode: Int) {
        contentMode = ContentMode.GENERIC_ERROR
        showErrorState()
    }

    override fun getSettingsTitleRes() = R.string.add_payment_method

    override fun getInteractionName() = "update_payment_method"

    /**
     * The nonce string and this fragment are handed to DeviceDataCollectedListener, which takes
     * over the submission.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        val nonce = paymentMethodNonce.nonce
        val braintree = braintreeClient
        // Collect device data once the configuration is available, then submit the nonce
        DataCollector.collectDeviceData(braintree!!, DeviceDataCollectedListener(this, nonce))
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(screenName = getString(R.string.add_payment_method))
    }

    /**
     * Three outcomes. A granted camera permission starts the scanner. A denial where the system
     * will no longer show a rationale, as after "don't ask again", opens a dialog. A plain denial
     * that still allows a rationale does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CAMERA -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCardScanner()
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    val activity = requireActivity()
                    val title = activity.getString(R.string.turn_on_camera)
                    val message = activity.getString(R.string.camera_permissions_information)
                    val preferredActionText = activity.getString(R.string.app_settings_cta)
                    val secondaryActionText = activity.getString(R.string.dont_allow)
                    val dialogFragment = Dialogs()
                    val bundle = Bundle()
                    bundle.putString("param_title", title)
                    bundle.putString("param_message", message)
                    bundle.putString("param_preferred_action_text", preferredActionText)
                    bundle.putString("param_secondary_action_text", secondaryActionText)
                    bundle.putInt("param_dialog_type", Dialogs.Companion.DialogTypes.CRITICAL_DECISION.type)
                    dialogFragment.arguments = bundle
                    // The secondary action opens this app's system settings page, built from a
                    // package: URI of the app's package name. The preferred action does nothing,
                    // so the dialog only closes.
                    dialogFragment.setListener(object : Dialogs.DialogListener {
                        override fun onSecondaryAction() {
                            val context = requireContext()
                            val uri = Uri.fromParts("package", context.packageName, null)

                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = uri
                            context.startActivity(intent)
                        }

                        override fun onPreferredAction() {}
                    })
                    dialogFragment.show(activity.supportFragmentManager, "camera permission dialog")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Only the scan request code with non-null data is handled. The result code is not checked, so
     * a returned Intent without a scan result, or with an empty card number, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CARD_SCAN_REQUEST_CODE && data != null) {
            val scanResult: CreditCard? = data.getParcelableExtra("io.card.payment.scanResult")

            if (scanResult != null && scanResult.cardNumber.isNotEmpty()) {
                binding.cardNumber.inputText = scanResult.cardNumber
                // A valid expiry is written as a zero-padded month plus the last two digits of the
                // year, so month 7 of 2027 becomes "07" and "27". Otherwise focus moves to the
                // expiry field for manual entry.
                if (scanResult.isExpiryValid) {
                    binding.expiryDate.inputText =
                        getString(R.string.expiry_date, "%02d".format(scanResult.expiryMonth), scanResult.expiryYear.toString().substring(2))
                } else {
                    binding.expiryDate.editText.requestFocus()
                }
                // Focus moves to the security code only when the scanned number passes validation
                // and the expiry is filled and valid. This leaves the user on the field that still
                // needs attention.
                if (binding.cardNumber.validate() && binding.expiryDate.inputText.isNotEmpty()) {
                    if (binding.expiryDate.validate()) {
                        binding.securityCode.editText.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * The extras ask card.io to scan and require an expiry, keep the app theme, hide its logo and
     * skip its manual-entry and confirmation screens. The result comes back through
     * onActivityResult under CARD_SCAN_REQUEST_CODE.
     */
    private fun launchCardScanner() {
        val scanIntent = Intent(activity, CardIOActivity::class.java)
        scanIntent.putExtra("io.card.payment.requireExpiry", true)
        scanIntent.putExtra("io.card.payment.scanExpiry", true)
        scanIntent.putExtra("io.card.payment.keepApplicationTheme", true)
        scanIntent.putExtra("io.card.payment.hideLogo", true)
        scanIntent.putExtra("io.card.payment.suppressManual", true)
        scanIntent.putExtra("io.card.payment.suppressConfirmation", true)
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false)

        startActivityForResult(scanIntent, CARD_SCAN_REQUEST_CODE)
    }

    /**
     * Resets the form: both brand logos at full opacity and the security-code length limit of an
     * unknown card type. Called on first display and when returning from BRAINTREE_ERROR_BACK.
     */
    private fun setupForm() {
        highlightCardBrand(null)

        with(binding) {
            securityCode.setInputFilters(InputFilter.LengthFilter(CardValidator.CardType.UNKNOWN_CARD.securityCodeLength))

            submit.setOnClickListener {
                hideKeyboard()
                // Kotlin's Boolean.and is a plain function, not a short-circuit operator. All
                // three validate calls therefore run and every invalid field shows its error at
                // once.
                val isFirstInputValid = cardNumber.validate()
                val isChainedOne = isFirstInputValid.and(expiryDate.validate())
                val isValid = securityCode.validate().and(isChainedOne)

                if (isValid) {
                    val cardBuilder = CardBuilder()
                    cardBuilder.cardNumber(if (TextUtils.isEmpty(cardNumber.inputText)) null else cardNumber.inputText)
                    // Characters 0-1 are taken as the month and everything from index 3 as the
                    // year, skipping the single character between them. The expiry text must be at
                    // least three characters long, or substring throws.
                    cardBuilder.expirationMonth(if (TextUtils.isEmpty(expiryDate.inputText.substring(0, 2))) null else expiryDate.inputText.substring(0, 2))
                    cardBuilder.expirationYear(if (TextUtils.isEmpty(expiryDate.inputText.substring(3))) null else expiryDate.inputText.substring(3))
                    cardBuilder.cvv(if (TextUtils.isEmpty(securityCode.inputText)) null else securityCode.inputText)

                    // LOADING is set before tokenizing so a view rebuilt mid-request shows the
                    // spinner. The result arrives asynchronously through
                    // onPaymentMethodNonceCreated, onError or onCancel.
                    contentMode = ContentMode.LOADING
                    showLoading()
                    val braintree = braintreeClient
                    Card.tokenize(braintree, cardBuilder)
                    // The fields are emptied as soon as tokenize is called. The entered card data
                    // does not stay on screen while the request runs.
                    cardNumber.inputText = ""
                    expiryDate.inputText = ""
                    securityCode.inputText = ""
                }
            }

            // The watcher reformats the number and swaps security-code rules and brand highlight.
            // The camera icon starts a scan through ScanIconClickListener.
            cardNumber.setListener(CardNumberTextWatcher(binding, this@AddPaymentMethodFragment))
            cardNumber.setRightIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera)!!)
            cardNumber.rightImageView?.contentDescription = getString(R.string.scan_credit_card_button)
            cardNumber.rightImageView?.setOnClickListener(ScanIconClickListener(binding, this@AddPaymentMethodFragment))
        }
    }

    /**
     * Always sets the pager item to (true, false) and the mode to GENERIC_ERROR. Callers that need
     * another mode or pager item must assign it after this call, or it is overwritten.
     */
    private fun showErrorState(
        errorImage: Drawable? = null,
        errorTitle: String? = null,
        errorMessage: String? = null,
        actionText: String = "",
        errorActionListener: View.OnClickListener? = null,
        actionId: Int = View.NO_ID
    ) {
        paymentMethodEventViewModel.billsPagerItems.value = (BillsPagerItem(true, false))
        contentMode = ContentMode.GENERIC_ERROR
        showProgressError(errorImage, errorTitle, errorMessage, actionText, errorActionListener, actionId)
    }

    private fun trackPaymentError(errorMessage: String, errorCode: String) {
        analyticsTracker.trackScreenLoaded(
            actionType = "error",
            screenName = getString(R.string.add_payment_method),
            dataMap = hashMapOf("pageInfo.errorMessage" to errorMessage, "pageInfo.errorCode" to errorCode)
        )
    }

    /**
     * Marks both the payment-setting and subscription events for refresh through the
     * activity-scoped model, then closes the modal.
     */
    private fun refreshSubscriptionEvents() {
        eventSelectionViewModel.refreshableEvents.value = (
            hashSetOf(
                EventSelectionViewModel.RefreshableEvent.PAYMENT_SETTING,
                EventSelectionViewModel.RefreshableEvent.SUBSCRIPTION
            )
        )
        closeParentModal()
    }

    /**
     * A null error does nothing. Otherwise only the first service error's code is read, so an
     * empty serviceErrors list throws. Codes 3001, 3002, 3003 and 3005 set BRAINTREE_ERROR_BACK,
     * where back returns to the form. Code 3004 and unknown codes set BRAINTREE_ERROR, where back
     * closes the modal.
     */
    fun handleServerError(serverError: Failure.ServerError?) {
        serverError?.let {
            when (it.serviceErrors[0].code) {
                3001 -> {
                    // Set both before and after showErrorState because that call resets the pager
                    // item to (true, false). The second assignment is the one that remains.
                    paymentMethodEventViewModel.billsPagerItems.value = (BillsPagerItem(true, true))
                    showErrorState(errorMessage = getString(R.string.add_payment_issue_with_card_error_message))
                    contentMode = ContentMode.BRAINTREE_ERROR_BACK
                    paymentMethodEventViewModel.billsPagerItems.value = (BillsPagerItem(true, true))
                    trackPaymentError(
                        getString(R.string.add_payment_issue_with_card_error_message),
                        3001.toString()
                    )
                }
                3002 -> {
                    // The help button switches the main bottom navigation to the support
                    // destination and closes the modal. It casts the activity to MainActivity
                    // without a check.
                    showErrorState(errorMessage = it.message, actionText = getString(R.string.get_help), errorActionListener = View.OnClickListener {
                        val activity: MainActivity = activity as MainActivity
                        val view: BottomNavigationView = activity.binding.bottomNavigationView
                        view.selectedItemId = R.id.supportDest
                        closeParentModal()
                    }, actionId = R.id.progressErrorButton3)
                    contentMode = ContentMode.BRAINTREE_ERROR_BACK
                    paymentMethodEventViewModel.billsPagerItems.value = (BillsPagerItem(true, false))
                    trackPaymentError(it.message.toString(), 3002.toString())
                }
                3003 -> {
                    paymentMethodEventViewModel.billsPagerItems.value = (BillsPagerItem(true, true))
                    showErrorState(errorMessage = it.message)
                    contentMode = ContentMode.BRAINTREE_ERROR_BACK
                    paymentMethodEventViewModel.billsPagerItems.value = (BillsPagerItem(true, true))
                    trackPaymentError(it.message.toString(), 3003.toString())
                }
                3004 -> {
                    // The value equals what showErrorState sets anyway. This case keeps the pager
                    // item at (true, false).
                    paymentMethodEventViewModel.billsPagerItems.value = (BillsPagerItem(true, false))
                    showErrorState(
                        errorImage = ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_error),
                        errorMessage = getString(R.string.add_payment_insufficient_funds_error_message)
                    )
                    contentMode = ContentMode.BRAINTREE_ERROR
                    trackPaymentError(
                        getString(R.string.add_payment_insufficient_funds_error_message),
                        3004.toString()
                    )
                }
                3005 -> {
                    showErrorState(
                        errorImage = ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_error),
                        errorMessage = getString(R.string.add_payment_invalid_card_error_message)
                    )
                    contentMode = ContentMode.BRAINTREE_ERROR_BACK
                    paymentMethodEventViewModel.billsPagerItems.value = (BillsPagerItem(true, false))
                    trackPaymentError(
                        getString(R.string.add_payment_invalid_card_error_message),
                        3005.toString()
                    )
                }
                else -> {
                    showErrorState(errorMessage = it.message)
                    contentMode = ContentMode.BRAINTREE_ERROR
                    // Unknown codes are tracked under the fixed code "500", whatever code the
                    // server sent.
                    trackPaymentError(it.message.toString(), "500")
                }
            }
        }
    }

    /**
     * On the payment-method screen, posts a card-added event with the new payment method and
     * closes the modal first. On every path a snackbar is then shown and refreshSubscriptionEvents
     * closes the modal again.
     */
    fun onPaymentMethodsUpdated(paymentMethodsDetails: UpdatedPaymentMethodsDetails) {
        if (isPaymentMethodScreen) {
            eventViewModel.eventLiveData.postValue(Event(EventType.PAYMENTS_CARD_ADDED, paymentMethodsDetails.paymentMethod))
            closeParentModal()
        }
        // The server's alert message wins. The built-in success text is used only when there is no
        // alert or its message is null.
        val message = paymentMethodsDetails.alert?.message ?: getString(R.string.payment_method_update_successful_text)

        val mainActivity = activity as? MainActivity
        mainActivity?.binding?.bottomNavigationView?.let {
            val duration = SnackbarDuration.LENGTH_DEFAULT
            val preferences = PreferenceManager.getDefaultSharedPreferences(it.context)
            // A true "isPersistentSnackbarEnabled" flag in the default preferences keeps the
            // snackbar until dismissed. Otherwise the default duration applies.
            val durationValue =
                if (preferences.getBoolean("isPersistentSnackbarEnabled", false)) SnackbarDuration.LENGTH_INDEFINITE else duration
            val snack = Snackbar.make(it, message, durationValue.timeInMs)
            // Lets a long alert message wrap instead of being cut to one line.
            snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setSingleLine(false)
            val closeText = it.resources.getString(R.string.closeButton)
            snack.setAction(closeText) { snack.dismiss() }
            snack.setActionTextColor(ContextCompat.getColor(snack.context, R.color.duckegg))
            // These two View properties only exist from API 28, so older devices skip them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                snack.view.isScreenReaderFocusable = true
                snack.view.isKeyboardNavigationCluster = true
            }
            snack.show()
        }
        refreshSubscriptionEvents()

        val pageName = getString(if (isPaymentMethodScreen) R.string.confirm_and_set else R.string.payment_settings)
        analyticsTracker.trackScreenLoaded(
            screenName = pageName,
            componentName = "Access alert",
            dataMap = hashMapOf("pageInfo.alertMessage" to message, "pageInfo.alertReason" to "Add new card success")
        )
    }

    /**
     * Null restores both logos to full opacity. Otherwise both are dimmed to 0.2 and the given one
     * is set back to 1.0; this must come after the dimming because it is one of the two logos.
     */
    private fun highlightCardBrand(imageView: ImageView?) {
        imageView?.let {
            with(binding) {
                masterCard.alpha = 0.2f
                visaCard.alpha = 0.2f
                it.alpha = 1.0f
            }
        } ?: run {
            with(binding) {
                masterCard.alpha = 1.0f
                visaCard.alpha = 1.0f
            }
        }
    }

    /**
     * Acts only while the right icon is still the camera drawable. This is checked by comparing
     * constant states, because the Drawable instances differ.
     */
    private class ScanIconClickListener(private val formBinding: EditFormBinding, private val fragment: AddPaymentMethodFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (formBinding.cardNumber.rightImageView?.drawable?.constantState == ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_camera)!!.constantState) {
                fragment.analyticsTracker.trackAction(
                    screenName = fragment.getString(R.string.card_enter_message),
                    actionName = "camera"
                )
                // With permission already granted, the scanner opens directly. Otherwise the
                // answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CAMERA.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    fragment.launchCardScanner()
                } else {
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        PERMISSION_REQUEST_CAMERA
                    )
                }
            }
        }
    }

    private class CardNumberTextWatcher(private val formBinding: EditFormBinding, private val fragment: AddPaymentMethodFragment) : SymetiaEditText.EditTextListener() {
        /**
         * Only card-number validation results matter here. Old security-code validators are
         * cleared before the new one is added, so repeated results do not stack validators. The
         * length filter follows the detected card type's securityCodeLength.
         */
        override fun onValidationResult(isValid: Boolean, validator: InputValidator) {
            if (validator is CardValidator) {
                val cardType = validator.cardType
                with(formBinding) {
                    securityCode.validators.clear()

                    when (cardType) {
                        CardValidator.CardType.MASTER_CARD -> fragment.highlightCardBrand(masterCard)
                        CardValidator.CardType.VISA_CARD -> fragment.highlightCardBrand(visaCard)
                        else -> fragment.highlightCardBrand(null)
                    }
                    securityCode.addValidators(RegexValidator("^\\d{3}$"))
                    securityCode.setInputFilters(InputFilter.LengthFilter(cardType.securityCodeLength))
                }
            }
        }

        /**
         * Spaces are drawn with spans rather than inserted, so the Editable text and its
         * validation keep only the typed characters.
         */
        override fun afterTextChanged(s: Editable) {
            val cardNumber = formBinding.cardNumber
            val inputValidators = cardNumber.validators

            for (validator in inputValidators) {
                if (validator is CardValidator) {
                    // Show the card number in groups by adding a space after each group
                    val spans = s.getSpans(0, s.length, SuffixSpan::class.java)

                    // Old spans are removed first. Otherwise spans from a longer earlier entry or
                    // another card type would remain after deleting or a type change.
                    for (aSpan in spans) {
                        s.removeSpan(aSpan)
                    }

                    val length = s.length

                    val cardType = validator.cardType

                    // Each space index puts a suffix on the character before it. For example,
                    // index 4 with a text length of at least 4 sets a span on character 3. Indices
                    // beyond the current length are skipped until enough characters are typed.
                    for (spaceIndex in cardType.spaceIndices) {
                        if (spaceIndex <= length) {
                            s.setSpan(SuffixSpan(" "), spaceIndex - 1, spaceIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    // Only the first CardValidator in the list sets the grouping.
                    break
                }
            }
        }
    }

    companion object {
        /**
         * Request codes that route the scan result and permission result back to the matching
         * handlers.
         */
        private const val CARD_SCAN_REQUEST_CODE = 999
        private const val PERMISSION_REQUEST_CAMERA = 6
    }
}
