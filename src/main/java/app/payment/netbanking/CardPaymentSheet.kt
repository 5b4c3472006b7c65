/*
 * Collects card details in a bottom-sheet dialog shown over a fragment, formats and checks them as
 * the user types, and passes a finished payment request to onSubmit. Typing a complete card number
 * starts a remote check of the number's prefix, then a convenience-fee lookup through the injected
 * PaymentViewModel. The fee result sets payableAmount and the pay button label. Tapping pay checks
 * each field again, runs the same two remote steps if the number has not passed yet, and then
 * calls itself again to build the request. The shared fields cardLength, cvvLength, cardType and
 * cardValidated tie the text watchers, the focus checks and the submit path together.
 */
package app.payment.netbanking

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import viewmodel.PaymentViewModel
import app.viewstate.ViewModelBinder
import net.lordenix.payments.data.remote.request.CardBinValidationRequestModel
import databinding.CardBottomSheetBinding
import app.injection.LibraryInjector
import network.result.ApiResult

import net.lordenix.payments.R
import net.lordenix.payments.data.remote.request.ConvenienceFeeRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.TenderInfo
import net.lordenix.payments.data.remote.response.ErrorModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.domain.enums.Countries
import net.lordenix.payments.domain.enums.OperationType
import net.lordenix.payments.domain.enums.ProcessMethod
import net.lordenix.payments.domain.enums.SourceType
import net.lordenix.payments.domain.enums.TransactionOrigin
import net.lordenix.payments.domain.enums.UserType
import net.lordenix.payments.domain.service.PaymentRequest
import net.lordenix.payments.ui.CardScanActivity

import config.FeatureFlags
import theme.ThemeProvider
import util.PaymentHelper
import util.CardUtils

import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Construct only while the host fragment is attached and its view exists, because the binding, the
 * context and viewLifecycleOwner are all read from the host at construction. onSubmit receives the
 * amount to charge, including any convenience fee, and the built request.
 */
@Suppress("DEPRECATION")
class CardPaymentSheet(
    private val host: Fragment,
    private val paymentRequest: PaymentRequest,
    private val merchantSetting: SettingResponseModel,
    private val sdkConfig: SdkEndPointsResponseModel,
    private val onSubmit: (Double, PaymentRequestModel) -> Unit
) : ViewModelBinder() {

    /**
     * Filled by LibraryInjector in init. It is first used when a remote check starts, never during
     * setup.
     */
    @Inject
    lateinit var viewModel: PaymentViewModel

    private val binding = CardBottomSheetBinding.inflate(LayoutInflater.from(host.requireContext()))
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Expected digit count for the current card. onCardNumberChanged switches it between the AMEX
     * length and the general maximum. Both the focus check and submitPayment compare against it.
     */
    private var cardLength = CardUtils.CARD_NUMBER_MAX_LENGTH
    /**
     * Digit count of MMYY. The expiry watcher rejects a fifth digit and moves focus to the CVV
     * field once four digits are entered.
     */
    private var expiryLength = 4
    /**
     * Switched together with cardLength. The CVV focus check, the submit check and the CVV
     * auto-advance all compare against it.
     */
    private var cvvLength = CardUtils.CVV_LENGTH
    /**
     * Starts empty so that the first detected type always counts as a change, which loads the
     * matching card icon.
     */
    private var cardType = ""
    /**
     * Amount passed to onSubmit. It becomes the request amount plus any positive fee, or the bare
     * amount when the fee is zero, missing or failed.
     */
    private var payableAmount = 0.0
    private var convenienceFee = 0.0
    /**
     * True only after the remote prefix check succeeds for the current number. validateCardBin
     * clears it at the start of every check.
     */
    private var cardValidated = false
    private val lifecycleOwner = host.viewLifecycleOwner
    private val context = host.requireContext()

    /**
     * Injection runs before setupView, so viewModel is set before any listener can fire.
     */
    init {
        LibraryInjector.getLibraryComponent().inject(this)
        setupView()
    }

    /**
     * setupBottomSheet has to run here before show or dismiss can be called, since
     * bottomSheetDialog is lateinit.
     */
    private fun setupView() {
        applyThemeColors()
        setupBottomSheet()
        updatePayButtonText()
        hideSaveCardForNonIndia()
        bindListeners()
        attachTextWatchers()
        showSaveCardCheckbox()
        disableSelectionMenus()
    }

    /**
     * With the flag on, the card number and expiry fields get a callback whose prepare step
     * empties the menu and returns false, so no copy, cut or paste actions are offered. All other
     * fields keep the default menu.
     */
    private fun disableSelectionMenus() {
        if (FeatureFlags.isCustomSelectionEnabled()) {
            // Card EditText
            binding.textInputCardNo.customSelectionActionModeCallback =
                object : ActionMode.Callback {
                    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true
                    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                        menu?.clear(); return false
                    }

                    override fun onActionItemClicked(
                        mode: ActionMode?,
                        item: MenuItem?
                    ): Boolean = false

                    override fun onDestroyActionMode(mode: ActionMode?) {}
                }

            // Expiry date EditText
            binding.textInputExpiryDate.customSelectionActionModeCallback =
                object : ActionMode.Callback {
                    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true
                    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                        menu?.clear(); return false
                    }

                    override fun onActionItemClicked(
                        mode: ActionMode?,
                        item: MenuItem?
                    ): Boolean = false

                    override fun onDestroyActionMode(mode: ActionMode?) {}
                }
        }
    }

    private fun showSaveCardCheckbox() {
        // The container is only ever made visible here. When no matching method supports
        // tokenization, it keeps the visibility set in the layout.
        if (hasTokenizationSupport())
            binding.containerSaveCard.visibility = View.VISIBLE
    }

    /**
     * Returns the tokenization flag of the first allowed method that is card-not-present or
     * card-present, and ignores any later match. An empty list, or one with neither method, gives
     * false.
     */
    private fun hasTokenizationSupport(): Boolean {
        for (method in merchantSetting.allowedProcessMethods) {
            if (method.processMethod == ProcessMethod.CardNotPresent.value || method.processMethod == ProcessMethod.CardPresent.value) {
                return method.tokenizationSupport
            }
        }
        return false
    }

    private fun applyThemeColors() {
        // Without a merchant theme, every view keeps the colors from the layout.
        val theme = ThemeProvider.merchantTheme ?: return

        // Pay button
        binding.buttonPay.setBackgroundTint(theme.primaryColorInt)
        binding.buttonPay.setTextColor(theme.colorOnPrimaryInt)
        binding.buttonPay.setIconTint(theme.colorOnPrimaryInt)

        // Close CVV popup button
        binding.buttonCloseCvvInfo.backgroundTintList =
            ColorStateList.valueOf(theme.primaryColorInt)
        binding.buttonCloseCvvInfo.setTextColor(theme.colorOnPrimaryInt)

        // Input field outlines
        binding.textInputLayoutCardNo.setBoxStrokeColor(theme.primaryColorInt)
        binding.textInputLayoutCardNo.setHintTextColor(
            ColorStateList.valueOf(
                theme.primaryColorInt
            )
        )

        binding.textInputLayoutExpiryDate.setBoxStrokeColor(theme.primaryColorInt)
        binding.textInputLayoutExpiryDate.setHintTextColor(
            ColorStateList.valueOf(
                theme.primaryColorInt
            )
        )

        binding.textInputLayoutCVV.setBoxStrokeColor(theme.primaryColorInt)
        binding.textInputLayoutCVV.setHintTextColor(ColorStateList.valueOf(theme.primaryColorInt))

        binding.textInputLayoutNameOnCard.setBoxStrokeColor(theme.primaryColorInt)
        binding.textInputLayoutNameOnCard.setHintTextColor(
            ColorStateList.valueOf(
                theme.primaryColorInt
            )
        )

        // Checkbox tint
        binding.checkBox.buttonTintList = ColorStateList.valueOf(theme.primaryColorInt)

        // Convenience fee text
        binding.tvConvenienceFree.setTextColor(theme.primaryColorInt)
    }

    /**
     * The sheet opens fully expanded and cannot be dragged, so it closes only by cancel or
     * dismiss. Resize mode keeps the fields above the soft keyboard.
     */
    private fun setupBottomSheet() {
        bottomSheetDialog =
            BottomSheetDialog(host.requireContext(), R.style.ThemeOverlay_App_BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(binding.rootLayout)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isDraggable = false
        // Applied once to the dialog's window. If the window is null, the helper is not called.
        bottomSheetDialog.window?.let { PaymentHelper.applySecureFlag(it) }
    }

    /**
     * The shimmer drawable stays as a placeholder until Picasso finishes loading the icon for the
     * given card type.
     */
    private fun loadCardIcon(url: String) {
        Picasso.get().load(CardUtils.getCardIcon(url))
            .placeholder(PaymentHelper.createShimmerDrawable())
            .into(binding.imgCardLogo)
    }

    /**
     * Wires every click, focus and error-clearing listener. The formatting watchers are added
     * separately in attachTextWatchers, so several fields carry more than one watcher, and all of
     * them run on each edit.
     */
    private fun bindListeners() = binding.apply {
        layoutImgClose.setOnClickListener { dismiss() }
        buttonPay.setOnClickListener { submitPayment() }
        imgScanCard.setOnClickListener { scanCard() }
        // Swaps the form for the CVV help panel and hides the close control. The panel can then be
        // left only through buttonCloseCvvInfo, whose listener below restores each view.
        imgCvvInfoButton.setOnClickListener {
            layoutMainContentContainer.visibility = View.GONE
            layoutCvvInfoContainer.visibility = View.VISIBLE
            tvTitle.visibility = View.INVISIBLE
            tvCVVTitle.visibility = View.VISIBLE
            layoutImgClose.visibility = View.GONE
        }
        buttonCloseCvvInfo.setOnClickListener {
            layoutMainContentContainer.visibility = View.VISIBLE
            layoutCvvInfoContainer.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            tvCVVTitle.visibility = View.GONE
            layoutImgClose.visibility = View.VISIBLE
        }
        // Clearing fires the card watcher, which runs onCardNumberChanged with an empty number and
        // hides this button again.
        imgClearCard.setOnClickListener { textInputCardNo.text?.clear() }
        textInputExpiryDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Any edit removes a shown expiry error. The error comes back only on the next focus
            // loss or submit.
            override fun afterTextChanged(editable: Editable?) {
                if (textInputLayoutExpiryDate.isErrorEnabled) textInputLayoutExpiryDate.isErrorEnabled =
                    false
            }
        })

        // EXPIRY DATE
        textInputExpiryDate.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // On focus loss, an empty field clears the error and any other text runs the full
                // validateExpiry.
                val exp = textInputExpiryDate.text.toString()
                if (exp.isBlank()) {
                    textInputLayoutExpiryDate.error = ""
                    textInputLayoutExpiryDate.isErrorEnabled = false
                } else validateExpiry()
            }
        }

        // CARD NUMBER
        textInputCardNo.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Only spaces are removed before counting. A blank field clears the error, and a
                // number shorter than cardLength shows the incomplete message. A full-length
                // number gets no error here, because the remote check runs from the card watcher
                // instead.
                val digits = CardUtils.removeSpaces(textInputCardNo.text.toString().trim())
                if (textInputCardNo.text.toString().trim().isBlank()) {
                    textInputLayoutCardNo.error = ""
                    textInputLayoutCardNo.isErrorEnabled = false
                } else if (digits.length < cardLength) {
                    textInputLayoutCardNo.error =
                        context.getString(R.string.str_ap_incomplete_card_number)
                    textInputLayoutCardNo.setErrorIconDrawable(null)
                }
            }
        }

        // CVV
        textInputCVV.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Same pattern as the card number: blank clears the error, fewer than cvvLength
                // characters shows the invalid message, and a full CVV is left as it is.
                val cvv = textInputCVV.text.toString().trim()
                if (cvv.isBlank()) {
                    textInputLayoutCVV.error = ""
                    textInputLayoutCVV.isErrorEnabled = false
                } else if (textInputCVV.text.toString().length < cvvLength) {
                    textInputLayoutCVV.error = context.getString(R.string.str_ap_invalid_cvv)
                    textInputLayoutCVV.setErrorIconDrawable(null)
                }
            }
        }

        // When typing CVV/NameOnCard, clear existing errors
        textInputCVV.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing clears the error. The move to the name field on a full CVV is done by a
                // separate watcher in attachTextWatchers.
                if (textInputLayoutCVV.isErrorEnabled) textInputLayoutCVV.isErrorEnabled = false
            }
        })
        textInputNameOnCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (textInputLayoutNameOnCard.isErrorEnabled) textInputLayoutNameOnCard.isErrorEnabled =
                    false
            }
        })

        // RBI link
        tvKnowMore.setOnClickListener {
            // Opens a fixed web page in whatever app handles ACTION_VIEW. hideSaveCardForNonIndia
            // hides this text for a known non-India country.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://rbi.org.in/Scripts/NotificationUser.aspx?Id=12159")
            )
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * Checks run in this order and stop at the first failure: card number, expiry, CVV, holder
     * name, then connectivity. If the number has not passed the remote check, this runs
     * validateCardBin and then fetchConvenienceFee, and calls submitPayment again only when the
     * fee response carries data. By then cardValidated is true, so the second pass builds the
     * request. A fee error or an empty fee response shows the bare amount and waits for another
     * tap.
     */
    private fun submitPayment() {
        val cardNo = CardUtils.removeSpaces(binding.textInputCardNo.text.toString())
        when {
            cardNo.trim().isBlank() -> {
                binding.textInputLayoutCardNo.error =
                    context.getString(R.string.str_ap_please_enter_valid_card_number)
                binding.textInputLayoutCardNo.setErrorIconDrawable(null)
                return
            }

            // Rejecting numbers shorter than cardLength here also means validateCardBin receives a
            // number that has passed this length check before it takes the six-character prefix.
            cardNo.length < cardLength -> {
                binding.textInputLayoutCardNo.error =
                    context.getString(R.string.str_ap_incomplete_card_number)
                binding.textInputLayoutCardNo.setErrorIconDrawable(null)
                return
            }
        }

        if (!validateExpiry()) return

        // The length is compared on the untrimmed text, so spaces count toward cvvLength.
        if (binding.textInputCVV.text.toString()
                .trim().isBlank() || binding.textInputCVV.text.toString().length < cvvLength
        ) {
            binding.textInputLayoutCVV.error = context.getString(R.string.str_ap_invalid_cvv)
            binding.textInputLayoutCVV.setErrorIconDrawable(null)
            return
        }

        if (binding.textInputNameOnCard.text.toString().trim().isBlank()) {
            binding.textInputLayoutNameOnCard.error =
                context.getString(R.string.str_ap_please_enter_card_holder_name)
            binding.textInputLayoutNameOnCard.setErrorIconDrawable(null)
            return
        }

        // Connectivity is checked last, so field errors still show while offline.
        if (!PaymentHelper.isOnline(context)) {
            Toast.makeText(
                context,
                context.getString(R.string.str_ap_no_internet_access),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }

        // cardValidated resets whenever validateCardBin starts, so this branch also covers a
        // number that was edited after an earlier successful check.
        if (!cardValidated)
            validateCardBin(cardNo) { isValid, _ ->
                if (isValid) fetchConvenienceFee(cardNo) { submitPayment() }
            }
        else buildPaymentRequest { amount, request, info ->
            dismiss()
            // With tokenization supported and the box unticked, the confirmation sheet decides.
            // Its result goes into createAccountToken, and the tender info JSON is rebuilt to
            // replace the one set in buildPaymentRequest.
            if (hasTokenizationSupport() && !binding.checkBox.isChecked)
                SaveCardBottomSheet(
                    host, false
                ) {
                    // copy keeps every other tender field, so only createAccountToken differs from
                    // the JSON built in buildPaymentRequest.
                    request.encryptedTenderInfo = Gson().toJson(info.copy(createAccountToken = it))
                    onSubmit(amount, request)
                }.show()
            else onSubmit(amount, request)
        }
    }

    /**
     * Sets the first label from the bare request amount, and loads the neutral icon before any
     * number is typed.
     */
    private fun updatePayButtonText() {
        binding.buttonPay.setText(
            String.format(
                context.getString(R.string.str_format_ap_pay_),
                PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
            )
        )
        loadCardIcon("Neutral")
    }

    /**
     * A null country id leaves the India wording and tvKnowMore visible. Only a known country
     * other than India switches the label and hides that text.
     */
    private fun hideSaveCardForNonIndia() {
        val countryId = merchantSetting.countryStaticData?.countryId
        if (countryId != null && countryId != Countries.INDIA.id) {
            binding.checkBox.text = context.getString(R.string.save_card)
            binding.tvKnowMore.visibility = View.GONE
        }
    }

    /**
     * Builds the request from the current field text and the payment data. The card fields go into
     * TenderInfo, which Gson serializes into the request as a JSON string. The callback gets
     * payableAmount, so a fee shown earlier is included in the charged amount, while TenderInfo
     * carries only the bare request amount as text.
     */
    private fun buildPaymentRequest(onSuccess: (Double, PaymentRequestModel, TenderInfo) -> Unit) {
        val billingContact = PaymentRequestModel.BillingContact(
            PaymentRequestModel.BillingContact.BillingName(
                paymentRequest.title,
                paymentRequest.firstName,
                paymentRequest.middleName,
                paymentRequest.lastName
            ),
            paymentRequest.phone,
            paymentRequest.email
        )
        val tenderInfo = TenderInfo(
            CardUtils.removeSpaces(binding.textInputCardNo.text.toString()),
            CardUtils.getExpiryMonth(binding.textInputExpiryDate.text.toString()),
            CardUtils.getExpiryYear(binding.textInputExpiryDate.text.toString()),
            binding.textInputCVV.text.toString(),
            binding.textInputNameOnCard.text.toString(),
            binding.checkBox.isChecked,
            paymentRequest.amount.toString()
        )
        val request = PaymentRequestModel(
            merchantSetting.merchant.merchantId,
            UserType.Merchant.value,
            OperationType.Sale.value,
            TransactionOrigin.WebForm.value,
            ProcessMethod.CardNotPresent.value,
            SourceType.None.value,
            billingContact,
            Gson().toJson(tenderInfo),
            paymentRequest.orderId,
            merchantSetting.merchant.token,
            paymentRequest.referenceNumber
        )
        // Passes the detected card type, not a number prefix, to recordCardBin before the callback
        // runs.
        ThemeProvider.recordCardBin(
            CardUtils.detectCardType(
                CardUtils.removeSpaces(binding.textInputCardNo.text.toString())
            )
        )
        onSuccess(payableAmount, request, tenderInfo)
    }

    /**
     * Returns false and sets a specific error for the first rule that fails: text too short, month
     * outside 1 to 12, year below 1, or expired according to CardUtils.isExpired. For example,
     * "13/26" fails on the month, and "12/00" fails on the year.
     */
    private fun validateExpiry(): Boolean {
        val exp = binding.textInputExpiryDate.text.toString()
        // MM/YY including the separator
        if (exp.isBlank() || exp.trim().length < 5) {
            binding.textInputLayoutExpiryDate.error =
                context.getString(R.string.str_ap_invalid_card_expiry_date)
            binding.textInputLayoutExpiryDate.setErrorIconDrawable(null)
            return false
        }

        val month = CardUtils.getExpiryMonth(exp).toInt()
        val year = CardUtils.getExpiryYear(exp).toInt()
        when {
            month < 1 || month > 12 -> {
                binding.textInputLayoutExpiryDate.error =
                    context.getString(R.string.str_ap_invalid_expiry_month)
                binding.textInputLayoutExpiryDate.setErrorIconDrawable(null)
                return false
            }

            year < 1 -> {
                binding.textInputLayoutExpiryDate.error =
                    context.getString(R.string.str_ap_invalid_expiry_year)
                binding.textInputLayoutExpiryDate.setErrorIconDrawable(null)
                return false
            }

            CardUtils.isExpired(exp) -> {
                binding.textInputLayoutExpiryDate.error =
                    context.getString(R.string.str_ap_card_has_expired)
                binding.textInputLayoutExpiryDate.setErrorIconDrawable(null)
                return false
            }
        }
        return true
    }

    /**
     * Each formatting watcher remembers its last output. Replacing the editable fires the watcher
     * again, and the equality check ends that second pass without reformatting.
     */
    private fun attachTextWatchers() {
        binding.textInputCardNo.addTextChangedListener(object : TextWatcher {
            private var lastFormatted = ""
            private val digitsRegex = "[^\\d]".toRegex()
            override fun onTextChanged(s: CharSequence, st: Int, b: Int, c: Int) {}
            override fun beforeTextChanged(s: CharSequence, st: Int, c: Int, a: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Non-digits are stripped and the digits are regrouped in fours, so "41111111"
                // becomes "4111 1111". Input longer than cardLength is rejected by writing
                // lastFormatted back, which restores the previous text.
                if (editable.toString() != lastFormatted) {
                    val digits = editable.toString().replace(digitsRegex, "")
                    if (digits.length <= cardLength) {
                        if (binding.textInputLayoutCardNo.isErrorEnabled) binding.textInputLayoutCardNo.isErrorEnabled =
                            false
                        lastFormatted = digits.chunked(4).joinToString(" ")
                        // Clearing the filters keeps any input filter on the text from altering
                        // the replacement below.
                        editable.filters = emptyArray()
                        // Called with the text as typed, before the replace below.
                        // onCardNumberChanged removes spaces itself.
                        onCardNumberChanged(editable.toString())
                    }
                    editable.replace(0, editable.length, lastFormatted, 0, lastFormatted.length)
                }
            }
        })
        binding.textInputExpiryDate.addTextChangedListener(object : TextWatcher {
            private var lastFormatted = ""
            private val digitsRegex = "[^\\d]".toRegex()
            override fun onTextChanged(s: CharSequence, st: Int, b: Int, c: Int) {}
            override fun beforeTextChanged(s: CharSequence, st: Int, c: Int, a: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString() != lastFormatted) {
                    val digits = editable.toString().replace(digitsRegex, "")
                    // Digits are regrouped in pairs, so "1226" becomes "12/26" and "122" becomes
                    // "12/2". A fifth digit is rejected by restoring lastFormatted.
                    if (digits.length <= expiryLength) {
                        lastFormatted = digits.chunked(2).joinToString("/")
                        editable.filters = emptyArray()
                    }
                    editable.replace(0, editable.length, lastFormatted, 0, lastFormatted.length)
                    // Focus moves on at exactly four digits, including when the text is set by
                    // prefillCardDetails.
                    if (digits.length == expiryLength) binding.textInputCVV.requestFocus()
                }
            }
        })
        binding.textInputCVV.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A null editable never equals cvvLength, so focus stays where it is.
                if (editable?.length == cvvLength) binding.textInputNameOnCard.requestFocus()
            }
        })
    }

    /**
     * Runs on every accepted card edit. A change of detected type clears the CVV, expiry and name
     * fields and loads the new icon. The method then applies the length rules for the type, and
     * either starts the remote check when the number is complete or drops any fee. Last, it
     * reloads the CVV help image and shows or hides the clear and info buttons.
     */
    private fun onCardNumberChanged(number: String) {
        val digits = CardUtils.removeSpaces(number)
        val type = CardUtils.detectCardType(digits)
        if (type != cardType) {
            cardType = type
            binding.textInputCVV.text?.clear()
            binding.textInputExpiryDate.text?.clear()
            binding.textInputNameOnCard.text?.clear()
            loadCardIcon(type)
        }
        // The type comparison ignores case. An AMEX number longer than the AMEX length is cut to
        // that length through setText, which fires the card watcher again, and the CVV field is
        // limited to the AMEX CVV length. Any other type returns to the general limits.
        if (type.uppercase(Locale.ROOT) == "AMEX") {
            if (digits.length > CardUtils.AMEX_NUMBER_LENGTH)
                binding.textInputCardNo.setText(digits.subSequence(0, CardUtils.AMEX_NUMBER_LENGTH))
            cardLength = CardUtils.AMEX_NUMBER_LENGTH
            cvvLength = CardUtils.AMEX_CVV_LENGTH
            binding.textInputCVV.filters = arrayOf(InputFilter.LengthFilter(CardUtils.AMEX_CVV_LENGTH))
        } else {
            cardLength = CardUtils.CARD_NUMBER_MAX_LENGTH
            cvvLength = CardUtils.CVV_LENGTH
            binding.textInputCVV.filters = arrayOf(InputFilter.LengthFilter(CardUtils.CVV_LENGTH))
        }

        // Completing the number starts the prefix check. On success the fee is fetched and focus
        // moves to the expiry field. Any shorter number resets the fee, so deleting a digit
        // removes a fee shown earlier.
        if (digits.length == cardLength) {
            validateCardBin(digits) { isValid, _ ->
                if (isValid) {
                    fetchConvenienceFee(digits) {}
                    binding.textInputExpiryDate.requestFocus()
                } else showFeeError()
            }
        } else resetConvenienceFee()

        // The CVV help image follows the detected type and is reloaded on every edit.
        Picasso.get().load(CardUtils.getCvvImageUrl(CardUtils.detectCardType(digits)))
            .placeholder(PaymentHelper.createShimmerDrawable())
            .into(binding.imgCvvInfo)
        if (digits.isBlank()) {
            binding.imgClearCard.visibility = View.INVISIBLE
            binding.imgCvvInfo.visibility = View.INVISIBLE
        } else {
            binding.imgClearCard.visibility = View.VISIBLE
            binding.imgCvvInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Puts the pay button in its loading state. Each result branch clears that state through
     * showConvenienceFee, resetConvenienceFee or showFeeError. onSuccess runs only after a fee
     * response with data has been shown.
     */
    private fun fetchConvenienceFee(cardNumber: String, onSuccess: () -> Unit) {
        binding.buttonPay.setLoading(true)
        viewModel.startLoading()
        viewModel.getConvenienceFee(
            PaymentHelper.getConvenienceFeeUrl(merchantSetting.merchant.merchantId),
            ProcessMethod.CardNotPresent.value.toString(),
            ConvenienceFeeRequestModel(
                cardNumber = cardNumber,
                amount = paymentRequest.amount
            )
        ).observe(host.viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.ApiException, is ApiResult.ApiError -> showFeeError()
                is ApiResult.ApiSuccess -> {
                    // onSuccess runs only when the response carries data; without data there is
                    // no fee.
                    result.data?.let {
                        showConvenienceFee(it.convenienceFee)
                        onSuccess()
                    } ?: resetConvenienceFee()
                }
            }
        }
    }

    /**
     * Precondition: cardNumber has at least six characters, because the request carries its first
     * six. Both callers pass numbers already checked against cardLength. While offline, the check
     * fails at once without a network call.
     */
    private fun validateCardBin(
        cardNumber: String,
        onValidationResult: (Boolean, String) -> Unit
    ) {
        // Cleared first, so while the check is pending, submitPayment treats the number as
        // unchecked.
        cardValidated = false
        if (!PaymentHelper.isOnline(context)) {
            binding.textInputLayoutCardNo.error =
                context.getString(R.string.str_ap_unable_to_verify_card_number)
            binding.textInputLayoutCardNo.setErrorIconDrawable(null)
            showFeeError()
            onValidationResult(false, cardNumber)
            return
        }

        val request = CardBinValidationRequestModel(
            merchantSetting.merchant.merchantId,
            cardNumber.substring(0, 6)
        )
        binding.buttonPay.setLoading(true)
        viewModel.startLoading()
        viewModel.validateCardBin(
            sdkConfig.urls.cardBinLookup, request
        ).observe(host.viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.ApiError -> {
                    // The server's error body decides the card-number message, and the fee line is
                    // marked as unavailable.
                    showResponseError(result.errorModel)
                    showFeeError()
                    onValidationResult(false, cardNumber)
                }

                is ApiResult.ApiException -> {
                    binding.textInputLayoutCardNo.error =
                        context.getString(R.string.str_ap_unable_to_verify_card_moment)
                    binding.textInputLayoutCardNo.setErrorIconDrawable(null)
                    showFeeError()
                    onValidationResult(false, cardNumber)
                }

                is ApiResult.ApiSuccess -> {
                    // Only an explicit isValid of true passes. Missing data or false shows the
                    // invalid-card message. Unlike the error branches, this one does not call
                    // showFeeError; onCardNumberChanged does that through its callback.
                    if (result.data?.isValid == true) {
                        cardValidated = true
                        binding.textInputLayoutCardNo.isErrorEnabled = false
                        onValidationResult(true, cardNumber)
                    } else {
                        binding.textInputLayoutCardNo.error =
                            context.getString(R.string.str_ap_invalid_card)
                        binding.textInputLayoutCardNo.setErrorIconDrawable(null)
                        onValidationResult(false, cardNumber)
                    }
                }
            }
            // Runs after each branch has called onValidationResult.
            binding.buttonPay.setLoading(false)
        }
    }

    /**
     * A 400 status with at least one error shows the first error's message, or the generic message
     * if that message is null. Any other status, or a null or empty error list, shows the generic
     * message.
     */
    private fun showResponseError(response: ErrorModel) {
        val errors = response.errors
        when {
            response.statusCode == 400 && errors != null && errors.isNotEmpty() -> {
                val msg = errors.first().message
                    ?: context.getString(R.string.str_ap_unable_to_verify_card_moment)
                binding.textInputLayoutCardNo.error = msg
                binding.textInputLayoutCardNo.setErrorIconDrawable(null)
            }

            else -> {
                binding.textInputLayoutCardNo.error =
                    context.getString(R.string.str_ap_unable_to_verify_card_moment)
                binding.textInputLayoutCardNo.setErrorIconDrawable(null)
            }
        }
    }

    /**
     * This method and resetConvenienceFee both drop the fee and charge the bare amount. This one
     * keeps the fee line visible with a failure message, while resetConvenienceFee hides it.
     */
    private fun showFeeError() {
        convenienceFee = 0.0
        payableAmount = paymentRequest.amount
        binding.tvConvenienceFree.visibility = View.VISIBLE
        binding.tvConvenienceFree.setText(context.getString(R.string.str_ap_could_not_fetch_convenience_fee))
        binding.buttonPay.setText(
            String.format(
                context.getString(R.string.str_format_ap_pay_),
                PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
            )
        )
        binding.buttonPay.setLoading(false)
    }

    private fun resetConvenienceFee() {
        convenienceFee = 0.0
        payableAmount = paymentRequest.amount
        binding.tvConvenienceFree.visibility = View.GONE
        binding.tvConvenienceFree.setText("")
        binding.buttonPay.setText(
            String.format(
                context.getString(R.string.str_format_ap_pay_),
                PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
            )
        )
        binding.buttonPay.setLoading(false)
    }

    /**
     * Only a positive fee is applied. With an amount of 100.0 and a fee of 2.5, payableAmount
     * becomes 102.5 and both labels show the formatted values. A fee of zero or below goes to
     * resetConvenienceFee.
     */
    private fun showConvenienceFee(fee: Double) {
        if (fee > 0) {
            convenienceFee = fee
            payableAmount = paymentRequest.amount + fee
            binding.tvConvenienceFree.visibility = View.VISIBLE
            binding.tvConvenienceFree.text = String.format(
                context.getString(R.string.str_format_ap_convenience_fee_of_),
                PaymentHelper.formatAmount(convenienceFee, merchantSetting)
            )
            binding.buttonPay.setText(
                String.format(
                    context.getString(R.string.str_format_ap_pay_),
                    PaymentHelper.formatAmount(paymentRequest.amount + convenienceFee, merchantSetting)
                )
            )
            binding.buttonPay.setLoading(false)
        } else resetConvenienceFee()
    }

    /** Opens the scan screen; the card text it reads fills the number and expiry. */
    private fun scanCard() {
        // lateinit lets the result callback refer to its own launcher, so it can unregister after
        // one result. Registering through activityResultRegistry with a key does not depend on the
        // fragment's creation phase, so a tap at any time can open the scanner.
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = host.requireActivity().activityResultRegistry.register(
            "card_scan", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            // A cancelled scan or a missing extra leaves the fields unchanged.
            result.data?.getStringExtra(CardScanActivity.EXTRA_CARD_TEXT)?.let { prefillCardDetails(it) }
        }
        launcher.launch(Intent(context, CardScanActivity::class.java))
    }

    /**
     * Takes the first run of 16 digits that is not followed by another digit, written either as
     * four groups of four joined by spaces or hyphens, or as one unbroken block. It also takes the
     * first date of two digits, a slash and two digits between word boundaries. For
     * "4111-1111-1111-1111 12/26", the card watcher turns the number into "4111 1111 1111 1111"
     * and the expiry field gets "12/26". Numbers of other lengths, such as 15 digits, do not
     * match.
     */
    fun prefillCardDetails(cardDetail: String) {
        val matcherCardNo = Pattern.compile("((?:(?:\\d{4}[- ]){3}\\d{4}|\\d{16}))(?![\\d])")
            .matcher(cardDetail)
        if (matcherCardNo.find()) binding.textInputCardNo.setText(matcherCardNo.group(0))
        val matcherDate = Pattern.compile("\\b\\d{2}/\\d{2}\\b").matcher(cardDetail)
        if (matcherDate.find()) binding.textInputExpiryDate.setText(matcherDate.group(0))
    }

    /**
     * Return the owner and context captured at construction for the ViewModelBinder base.
     */
    override fun getLifecycleOwner() = lifecycleOwner
    override fun getContext() = context

    /**
     * show and dismiss act on the dialog built in setupBottomSheet. dismiss is also called by the
     * close control and before the request is handed on after a submit.
     */
    fun show() = bottomSheetDialog.show()
    fun dismiss() = bottomSheetDialog.dismiss()

}
