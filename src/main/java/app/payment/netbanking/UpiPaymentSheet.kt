/*
 * Shows a bottom sheet where the user enters a UPI id, checks it through PaymentViewModel, looks
 * up a convenience fee and hands a built PaymentRequestModel plus the amount to charge to
 * onSubmit. Editing the id resets verification and filters the suffix chips. Leaving the field or
 * tapping verify runs verifyUpi. An accepted id leads to fetchConvenienceFee, which sets
 * convenienceFee and totalAmount and relabels the pay button. Tapping pay goes through
 * submitIfVerified, which submits only while upiVerifyStarted and upiValid are both true. These
 * flags and both amounts are shared mutable state that the listeners and network callbacks update
 * in whatever order results arrive.
 */
package app.payment.netbanking

import android.content.Context
import android.content.res.ColorStateList
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.UpiIdBottomSheetBinding
import viewmodel.PaymentViewModel
import app.injection.LibraryInjector
import app.payment.ui.UpiChipAdapter
import theme.ThemeProvider
import util.AppConfig
import util.PaymentHelper
import util.UpiUtils
import app.viewstate.ViewModelBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import javax.inject.Inject
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.request.ConvenienceFeeRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.TenderInfo
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.domain.enums.OperationType
import net.lordenix.payments.domain.enums.ProcessMethod
import net.lordenix.payments.domain.enums.SourceType
import net.lordenix.payments.domain.enums.TransactionOrigin
import net.lordenix.payments.domain.enums.UpiValidationStatus
import net.lordenix.payments.domain.enums.UserType
import net.lordenix.payments.domain.service.PaymentRequest
import network.result.ApiResult

/**
 * Builds its whole view and dialog during construction, so the host fragment must already have a
 * context and a created view. The owner calls showSheet and hideSheet, and receives the result
 * through onSubmit.
 */
internal class UpiPaymentSheet(
    val host: Fragment,
    val paymentRequest: PaymentRequest,
    val merchantSetting: SettingResponseModel,
    val onSubmit: (Double, PaymentRequestModel) -> Unit
) : ViewModelBinder() {

    /**
     * Set by LibraryInjector in init; it must be injected before the observe calls that follow in
     * init touch it.
     */
    @Inject
    lateinit var viewModel: PaymentViewModel

    /**
     * Inflated as soon as the object is constructed, using the host's context; requireContext
     * throws if the fragment is not attached.
     */
    val binding = UpiIdBottomSheetBinding.inflate(LayoutInflater.from(host.requireContext()))

    /**
     * Captured once at construction; Fragment.getViewLifecycleOwner throws if the host's view does
     * not exist yet.
     */
    private val lifecycleOwner = host.viewLifecycleOwner

    /**
     * Assigned in setupBottomSheet during init, so it is ready before any public method can run.
     */
    lateinit var upiBottomSheetDialog: BottomSheetDialog

    /**
     * The amount passed to onSubmit. It is written only by applyConvenienceFee,
     * clearConvenienceFee and showFeeError, each of which sets it to the request amount plus the
     * current fee.
     */
    var totalAmount: Double = 0.00

    var convenienceFee: Double = 0.00

    /**
     * Meaningful only together with upiVerifyStarted; both are cleared on every text edit by
     * resetVerification.
     */
    var upiValid = false

    /**
     * Set as soon as an online verification begins, even for blank input. submitIfVerified uses it
     * to tell "never checked" apart from "checked and rejected".
     */
    var upiVerifyStarted = false

    private lateinit var upiChipAdapter: UpiChipAdapter

    private val context: Context = host.requireContext()

    override fun getLifecycleOwner() = lifecycleOwner

    override fun getContext() = context

    init {
        // Injection comes first because the four observe calls below read from viewModel.
        LibraryInjector.getLibraryComponent().inject(this)
        initViews()
        observeViewModelMessage(viewModel.getViewModelMessage())
        observeViewModelState(viewModel.getViewModelState())
        observeNetworkException(viewModel.getNetworkException())
        observeApiError(viewModel.getApiError())
    }

    /**
     * setupChipList must run before bindListeners so the text watcher's filterUpiChips finds an
     * initialised upiChipAdapter.
     */
    private fun initViews() {
        updatePayAmount()
        setupBottomSheet()
        setupChipList()
        bindListeners()
        applyUpiTheme()
        showSaveUpiCheckbox()
    }

    private fun showSaveUpiCheckbox() {
        // find returns the first UPI entry, or null when the merchant does not allow UPI; in that
        // case the checkbox keeps its layout visibility.
        val upiSetting = merchantSetting.allowedProcessMethods
            .find { it.processMethod == ProcessMethod.UPI.value }

        if (upiSetting?.tokenizationSupport == true) {
            binding.checkBox.visibility = View.VISIBLE
        }
    }

    private fun applyUpiTheme() {
        // Without a merchant theme, every widget keeps the colours defined in the layout.
        ThemeProvider.merchantTheme?.let { theme ->
            binding.buttonPay.setBackgroundTint(theme.primaryColorInt)
            binding.buttonPay.setTextColor(theme.colorOnPrimaryInt)
            binding.buttonPay.setIconTint(theme.colorOnPrimaryInt)
            binding.cpiVerifyUpi.setIndicatorColor(theme.primaryColorInt)
            binding.tvVerifyUPI.setTextColor(theme.primaryColorInt)
            binding.textInputLayoutUpiId.setBoxStrokeColor(theme.primaryColorInt)
            binding.textInputLayoutUpiId.setHintTextColor(
                ColorStateList.valueOf(theme.primaryColorInt)
            )
            binding.tvConvenienceFree.setTextColor(theme.primaryColorInt)
        }
    }


    private fun bindListeners() = with(binding) {

        buttonPay.setOnClickListener(::onPayClick)

        layoutImgClose.setOnClickListener(::onCloseClick)

        imgExpandCollapse.setOnClickListener(::onToggleInfo)

        textInputUpiId.setOnFocusChangeListener(::onUpiFocusChanged)

        // Any edit, including setText from applyUpiSuffix, drops the previous verification so a
        // stale "valid" result cannot be used to pay with a different id.
        textInputUpiId.doAfterTextChanged {
            resetVerification()
            it?.let { text ->
                filterUpiChips(text.toString())
            }
            // Clears a field error left by an earlier attempt once the user starts typing again.
            if (textInputLayoutUpiId.isErrorEnabled) {
                textInputLayoutUpiId.isErrorEnabled = false
            }
        }

        tvVerifyUPI.setOnClickListener(::onVerifyClick)

        // The Paytm and PhonePe help panels replace the main content; the close buttons below swap
        // it back.
        imageViewPayTm.setOnClickListener(::showFindUpiPaytm)

        imageViewPhonePe.setOnClickListener(::showFindUpiPhonePe)

        buttonCloseFindUpiIdPaytm.setOnClickListener(::closeFindUpiPaytm)

        buttonCloseFindUpiIdPhonePe.setOnClickListener(::closeFindUpiPhonePe)
    }


    /**
     * Shows only the base request amount; a fee is added to the label later by
     * applyConvenienceFee.
     */
    private fun updatePayAmount() {
        binding.buttonPay.text = String.format(
            context.getString(R.string.str_format_ap_pay_),
            PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
        )
    }

    private fun setupBottomSheet() {
        upiBottomSheetDialog = BottomSheetDialog(
            host.requireContext(),
            R.style.ThemeOverlay_App_BottomSheetDialogTheme
        )
        upiBottomSheetDialog.setContentView(binding.root)
        // Back press and outside taps may close the sheet, but drag-to-dismiss is turned off
        // below.
        upiBottomSheetDialog.setCancelable(true)
        upiBottomSheetDialog.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Opening fully expanded and non-draggable keeps the input and pay button visible and
        // stops a swipe from closing the sheet mid-verification.
        upiBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        upiBottomSheetDialog.behavior.isDraggable = false
        // The window is only passed to PaymentHelper.applySecureFlag when the dialog has one.
        upiBottomSheetDialog.window?.let { PaymentHelper.applySecureFlag(it) }
    }

    private fun filterUpiChips(upiId: String) {
        // Until the id contains AT_SIGN there is no suffix to match, so the adapter receives an
        // empty filter.
        if (upiId.isBlank() || !upiId.contains(AppConfig.AT_SIGN)) {
            upiChipAdapter.filter("")
            return
        }

        val upiSuffix = UpiUtils.getUpiSuffix(upiId)

        // When UpiUtils yields a blank suffix the adapter is not called, so it keeps its previous
        // filter.
        if (upiSuffix.isNotBlank()) {
            upiChipAdapter.filter(upiSuffix)
        }
    }

    /**
     * Assembles the payment from the caller's PaymentRequest, the merchant setting and the entered
     * id, then closes the sheet and reports back.
     */
    private fun submitPayment() {
        val billingContact = PaymentRequestModel.BillingContact(
            billingName = PaymentRequestModel.BillingContact.BillingName(
                title = paymentRequest.title,
                firstName = paymentRequest.firstName,
                middleName = paymentRequest.middleName,
                lastName = paymentRequest.lastName,
            ),
            phone = paymentRequest.phone,
            email = paymentRequest.email
        )

        // The tender amount is the base request amount; the fee-inclusive total travels separately
        // to onSubmit as totalAmount.
        val tenderInfo = TenderInfo(
            createAccountToken = binding.checkBox.isChecked,
            amount = paymentRequest.amount.toString(),
            upiId = binding.textInputUpiId.text.toString()
        )

        val paymentRequestModel = PaymentRequestModel(
            merchantId = merchantSetting.merchant.merchantId,
            userType = UserType.Merchant.value,
            operationType = OperationType.Sale.value,
            transactionOrigin = TransactionOrigin.WebForm.value,
            processMethod = ProcessMethod.UPI.value,
            sourceType = SourceType.None.value,
            billingContact = billingContact,
            encryptedTenderInfo = Gson().toJson(tenderInfo),
            orderId = paymentRequest.orderId,
            paymentToken = merchantSetting.merchant.token,
            referenceNumber = paymentRequest.referenceNumber
        )

        // Stores the entered id through ThemeProvider.rememberSelection before the sheet closes.
        ThemeProvider.rememberSelection(binding.textInputUpiId.text.toString())

        upiBottomSheetDialog.dismiss()
        onSubmit.invoke(
            totalAmount,
            paymentRequestModel
        )
    }

    /**
     * Resets to the main panel so reopening never lands on a help panel left open from an earlier
     * session.
     */
    fun showSheet() {
        binding.layoutMainContentContainer.visibility = View.VISIBLE
        binding.layoutFindUpiPaytm.visibility = View.GONE
        binding.layoutFindUpiPhonePe.visibility = View.GONE

        upiBottomSheetDialog.show()
    }

    fun hideSheet() {
        upiBottomSheetDialog.dismiss()
    }


    // Submits only after a verification has run and accepted the UPI id.
    internal fun submitIfVerified() {
        // A verified but rejected id does nothing here and leaves the existing error message
        // showing. An id that was never checked gets a prompt to verify first.
        if (upiVerifyStarted) {
            if (upiValid) {
                upiBottomSheetDialog.dismiss()
                submitPayment()
            }
        } else {
            binding.tvValidUPI.visibility = View.GONE
            binding.tvInvalidUPI.visibility = View.VISIBLE
            binding.tvInvalidUPI.text = context.getString(R.string.str_ap_verify_upi_id)
        }
    }

    private fun onPayClick(view: View) {
        submitIfVerified()
    }

    private fun onCloseClick(view: View) {
        // Guards the lateinit dialog; it is always set in init, so the check only matters if this
        // runs before setupBottomSheet.
        if (::upiBottomSheetDialog.isInitialized) {
            upiBottomSheetDialog.dismiss()
        }
    }

    private fun onToggleInfo(view: View) {
        with(binding) {
            if (layoutInformation.isVisible) {
                // beginDelayedTransition must come before the visibility change so AutoTransition
                // animates the collapse; the icon then shows the expand action.
                TransitionManager
                    .beginDelayedTransition(
                        layoutMainContentContainer,
                        AutoTransition()
                    )

                layoutInformation.visibility = View.GONE

                imgExpandCollapse.setImageResource(R.drawable.ic_lib_expand)

            } else {

                // Same order for expanding: start the transition first, then reveal the panel and
                // switch the icon to collapse.
                TransitionManager
                    .beginDelayedTransition(
                        layoutMainContentContainer,
                        AutoTransition()
                    )

                layoutInformation.visibility = View.VISIBLE

                imgExpandCollapse.setImageResource(R.drawable.ic_lib_collapse)
            }
        }
    }

    private fun onUpiFocusChanged(
        view: View,
        hasFocus: Boolean
    ) {
        // Losing focus triggers verification automatically, so the user does not have to tap
        // verify.
        if (!hasFocus) {
            verifyUpi()
        }
    }

    private fun onVerifyClick(view: View) {
        verifyUpi()
    }

    private fun showFindUpiPaytm(view: View) {
        binding.layoutMainContentContainer.visibility = View.GONE
        binding.layoutFindUpiPaytm.visibility = View.VISIBLE
    }

    private fun showFindUpiPhonePe(view: View) {
        binding.layoutMainContentContainer.visibility = View.GONE
        binding.layoutFindUpiPhonePe.visibility = View.VISIBLE
    }

    private fun closeFindUpiPaytm(view: View) {
        binding.layoutMainContentContainer.visibility = View.VISIBLE
        binding.layoutFindUpiPaytm.visibility = View.GONE
    }

    private fun closeFindUpiPhonePe(view: View) {
        binding.layoutMainContentContainer.visibility = View.VISIBLE
        binding.layoutFindUpiPhonePe.visibility = View.GONE
    }

    /**
     * Called from the text watcher and usable by the owner; it hides both result labels so no
     * outdated verdict stays on screen.
     */
    internal fun resetVerification() {
        upiValid = false
        upiVerifyStarted = false

        with(binding) {
            tvValidUPI.visibility = View.GONE
            tvInvalidUPI.visibility = View.GONE
        }
    }

    /**
     * Does nothing on blank input. Otherwise the suffix is combined by UpiUtils and the cursor
     * is moved to the end. setText triggers the text watcher, so verification is reset and the
     * chips re-filter.
     */
    internal fun applyUpiSuffix(
        suffix: String
    ) {
        val current =
            binding.textInputUpiId.text.toString().trim()

        if (current.isBlank()) return

        val newValue =
            UpiUtils.withUpiSuffix(
                upiId = current,
                suffix = suffix
            )

        binding.textInputUpiId.setText(newValue)
        binding.textInputUpiId.setSelection(newValue.length)
    }


    /**
     * Chips come from UpiUtils and scroll horizontally. Tapping one passes its chipName to
     * applyUpiSuffix, which edits the field and so re-runs verification reset and filtering.
     */
    internal fun setupChipList() {
        val chips = UpiUtils.getUpiChips()

        binding.recyclerViewUPIChip.layoutManager =
            LinearLayoutManager(
                host.requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

        upiChipAdapter = UpiChipAdapter(
            list = chips
        ) { chip ->
            applyUpiSuffix(chip.chipName)
        }

        binding.recyclerViewUPIChip.adapter =
            upiChipAdapter
    }


    // Validates the entered UPI id and, once accepted, fetches the convenience fee.
    internal fun verifyUpi(
        onCompletion: () -> Unit = {}
    ) {

        // When offline, upiVerifyStarted is left unchanged and onCompletion is not called.
        // showFeeError resets the totals to the base amount.
        if (!PaymentHelper.isOnline(context)) {

            with(binding) {

                tvValidUPI.visibility = View.GONE

                tvInvalidUPI.visibility = View.VISIBLE

                tvInvalidUPI.text =
                    context.getString(
                        R.string.str_ap_unable_to_verify_upi_id
                    )
            }

            showFeeError()

            return
        }

        // Marked before the blank check, so a blank id counts as a failed verification and pay
        // stays silent instead of prompting.
        upiVerifyStarted = true

        val upiId =
            binding.textInputUpiId.text.toString()

        if (upiId.isBlank()) {

            upiValid = false

            with(binding) {

                tvValidUPI.visibility = View.GONE

                tvInvalidUPI.visibility = View.VISIBLE

                tvInvalidUPI.text =
                    context.resources.getString(
                        R.string.str_ap_enter_valid_upi
                    )
            }

            onCompletion.invoke()

            return
        }

        // Swaps the verify text for a progress indicator until a result arrives; the end of the
        // observer swaps them back.
        with(binding) {

            cpiVerifyUpi.visibility = View.VISIBLE

            tvVerifyUPI.visibility = View.GONE
        }

        val urlPath =
            PaymentHelper.getValidateUpiUrl(
                merchantId = merchantSetting.merchant.merchantId,
                upiID = upiId
            )

        viewModel.startLoading()

        // Each call to verifyUpi registers a new observer bound to the host's view lifecycle
        // owner.
        viewModel
            .validateUpi(urlPath)
            .observe(host.viewLifecycleOwner) { result ->

                when (result) {

                    is ApiResult.ApiSuccess -> {

                        result.data?.let { response ->

                            when (response.status) {

                                // Accepted: shows the valid label, then fetches the fee;
                                // onCompletion waits until the fee request succeeds.
                                UpiValidationStatus.Valid.value -> {

                                    binding.tvValidUPI.visibility = View.VISIBLE

                                    binding.tvInvalidUPI.visibility = View.GONE

                                    upiValid = true

                                    fetchConvenienceFee {
                                        onCompletion.invoke()
                                    }
                                }

                                // The id could not be confirmed but is still treated as usable, so
                                // upiValid becomes true and payment can proceed after the fee
                                // lookup, while a warning stays visible.
                                UpiValidationStatus.NotAbleToVerify.value -> {

                                    binding.tvValidUPI.visibility = View.GONE

                                    binding.tvInvalidUPI.visibility = View.VISIBLE

                                    binding.tvInvalidUPI.text =
                                        context.getString(
                                            R.string.str_ap_unable_to_verify_upi_moment2
                                        )

                                    upiValid = true

                                    fetchConvenienceFee {
                                        onCompletion.invoke()
                                    }
                                }

                                // Rejected ids skip the fee lookup, so convenienceFee and
                                // totalAmount keep whatever values they held before.
                                UpiValidationStatus.Invalid.value -> {

                                    upiValid = false

                                    binding.tvValidUPI.visibility = View.GONE

                                    binding.tvInvalidUPI.visibility = View.VISIBLE

                                    binding.tvInvalidUPI.text =
                                        context.getString(
                                            R.string.str_ap_enter_valid_upi
                                        )

                                    onCompletion.invoke()
                                }
                            }

                        } ?: run {

                            upiValid = false

                            binding.tvValidUPI.visibility = View.GONE

                            binding.tvInvalidUPI.visibility = View.VISIBLE

                            binding.tvInvalidUPI.text =
                                context.getString(
                                    R.string.str_ap_unable_to_verify_upi_moment
                                )

                            showFeeError()

                            onCompletion.invoke()
                        }
                    }

                    is ApiResult.ApiError,
                    is ApiResult.ApiException -> {

                        upiValid = false

                        binding.tvValidUPI.visibility = View.GONE

                        binding.tvInvalidUPI.visibility = View.VISIBLE

                        binding.tvInvalidUPI.text =
                            context.getString(
                                R.string.str_ap_unable_to_verify_upi_moment
                            )

                        showFeeError()
                    }

                    else -> Unit
                }

                // Runs after every emitted result, including ones that fall into the else branch,
                // so the spinner is hidden even then.
                binding.cpiVerifyUpi.visibility = View.GONE

                binding.tvVerifyUPI.visibility = View.VISIBLE
            }
    }

    /**
     * Shows a loading pay button while the fee is requested for the base amount. The callback
     * receives convenienceFee after applyConvenienceFee has updated it.
     */
    private fun fetchConvenienceFee(
        onCompletion: (Double) -> Unit
    ) {

        with(binding) {

            buttonPay.setLoading(true)

            // INVISIBLE rather than GONE keeps the fee line's space so the layout does not jump
            // while loading.
            tvConvenienceFree.visibility = View.INVISIBLE
        }

        viewModel.startLoading()

        with(viewModel) {

            getConvenienceFee(
                endPoint =
                    PaymentHelper.getConvenienceFeeUrl(
                        merchantId =
                            merchantSetting.merchant.merchantId
                    ),

                processMethod =
                    ProcessMethod.UPI.value.toString(),

                request =
                    ConvenienceFeeRequestModel(
                        amount = paymentRequest.amount
                    )

            ).observe(host.viewLifecycleOwner) { result ->

                when (result) {

                    is ApiResult.ApiSuccess -> {

                        // A response without data counts as no fee.
                        applyConvenienceFee(
                            result.data?.convenienceFee ?: 0.0
                        )

                        // Only the success path calls onCompletion; on failure showFeeError stops
                        // the loading state without calling back.
                        onCompletion.invoke(convenienceFee)
                    }

                    is ApiResult.ApiError,
                    is ApiResult.ApiException -> {

                        showFeeError()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Falls back to charging the base amount and explains that the fee is unknown. For example,
     * with amount 500.0 the button shows 500.0 and totalAmount becomes 500.0.
     */
    private fun showFeeError() {

        convenienceFee = 0.0

        totalAmount = paymentRequest.amount

        with(binding) {

            tvConvenienceFree.visibility = View.VISIBLE

            tvConvenienceFree.text =
                context.getString(
                    R.string.str_ap_could_not_fetch_convenience_fee
                )
            buttonPay.text =
                String.format(
                    context.getString(R.string.str_format_ap_pay_),
                    PaymentHelper.formatAmount(
                        paymentRequest.amount,
                        merchantSetting
                    )
                )

            buttonPay.setLoading(false)
        }
    }

    /**
     * Used when the fee is zero or negative: same totals as showFeeError, but the fee line is
     * hidden and emptied instead of showing an error.
     */
    private fun clearConvenienceFee() {

        convenienceFee = 0.0

        totalAmount = paymentRequest.amount

        with(binding) {

            tvConvenienceFree.visibility = View.GONE

            tvConvenienceFree.text = ""

            buttonPay.text =
                String.format(
                    context.getString(R.string.str_format_ap_pay_),
                    PaymentHelper.formatAmount(
                        paymentRequest.amount,
                        merchantSetting
                    )
                )

            buttonPay.setLoading(false)
        }
    }

    /**
     * A positive fee is added to the base amount. With amount 500.0 and fee 10.0, totalAmount
     * becomes 510.0, the fee label shows 10.0 and the button shows 510.0. Any fee of 0 or below
     * clears it.
     */
    private fun applyConvenienceFee(
        fee: Double
    ) {

        if (fee > 0) {

            convenienceFee = fee

            totalAmount =
                paymentRequest.amount + fee

            binding.tvConvenienceFree.visibility = View.VISIBLE

            binding.tvConvenienceFree.text =
                String.format(
                    context.getString(R.string.str_format_ap_convenience_fee_of_),
                    PaymentHelper.formatAmount(
                        convenienceFee,
                        merchantSetting
                    )
                )

            binding.buttonPay.text =
                String.format(
                    context.getString(R.string.str_format_ap_pay_),
                    PaymentHelper.formatAmount(
                        paymentRequest.amount + convenienceFee,
                        merchantSetting
                    )
                )

            binding.buttonPay.setLoading(false)

        } else {

            clearConvenienceFee()
        }
    }

}
