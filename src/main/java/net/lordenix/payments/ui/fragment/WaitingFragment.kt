/*
 * Runs one payment from submission to result. onViewCreated encrypts the tender info and posts the
 * request. An error response fails at once; otherwise the response goes either to a WebView
 * gateway page (with SMS OTP autofill for card-not-present) or to a UPI countdown plus status
 * polling. The gateway and UPI paths both end in loadReceipt, then showResult, which hands the
 * receipt to the activity directly or after a success or failure screen. The finished flag is the
 * shared state: once set, it stops polling, blocks a second UPI settlement and keeps the OTP
 * prompt from opening.
 */
package net.lordenix.payments.ui.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import app.injection.LibraryInjector
import app.payment.view.PaymentScreen
import app.viewstate.BaseFragment
import databinding.ReceiptBinding
import databinding.TransactionFailedBinding
import databinding.TransactionSuccessBinding
import databinding.WaitingFragmentBinding
import java.io.File
import javax.inject.Inject
import otp.AutoOtpController
import otp.OtpListeners
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.request.PaymentReceiptRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.UpdateUpiStatusRequestModel
import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel
import net.lordenix.payments.data.remote.response.PaymentResponseModel
import net.lordenix.payments.domain.enums.PaymentStatus
import net.lordenix.payments.domain.enums.ProcessMethod
import network.result.ApiResult
import util.PaymentHelper
import util.toDefaultValueMap
import theme.ThemeProvider
import viewmodel.WaitingViewModel

/**
 * The processing screen: makes the payment, follows it in the gateway's page (card, net banking,
 * wallet) or by polling its status while the customer approves it (UPI), then fetches the receipt
 * and hands the result to the activity.
 */
class WaitingFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: WaitingViewModel

    override val delegate: PaymentScreen
        get() = requireActivity() as PaymentScreen

    private lateinit var binding: WaitingFragmentBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set once a result path starts and never cleared; pollStatus, settleUpi and the WebView's
     * onPageFinished all check it.
     */
    private var finished = false
    private lateinit var method: ProcessMethod
    private var otpController: AutoOtpController? = null
    /**
     * Registered as a field because AndroidX requires registerForActivityResult before the
     * fragment is created; results go to whichever controller exists at that moment.
     */
    private val otpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { otpController?.onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fills viewModel before onViewCreated first uses it.
        LibraryInjector.getLibraryComponent().inject(this)
        binding = WaitingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.showWaitingToolbar()
        showLayout(binding.layoutInitialize)
        val request = requireArguments().getSerializable(ARG_REQUEST) as PaymentRequestModel
        method = requireArguments().getSerializable(ARG_METHOD) as ProcessMethod
        // Replaces the field in place with its encryption under the merchant key;
        // getMerchantSetting()!! throws if no setting is loaded.
        request.encryptedTenderInfo = PaymentHelper.encryptWithPublicKey(
            request.encryptedTenderInfo.toByteArray(), getMerchantSetting()!!.merchant.key
        )
        request.customFields = ThemeProvider.additionalProfiles.toDefaultValueMap()
        // Observing with viewLifecycleOwner stops these callbacks once the view is destroyed.
        viewModel.makePayment(getSdkConfig()!!.urls.payments, request).observe(viewLifecycleOwner) { result ->
            onResult(result) { payment ->
                when {
                    // On error, responseMessage carries the failure text; otherwise, for gateway
                    // methods, it is the page URL loaded in openGatewayPage.
                    payment.isError -> finish(payment.responseMessage)
                    method == ProcessMethod.UPI -> followUpi(payment)
                    else -> openGatewayPage(payment)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops any queued pollStatus so no request starts after the view is gone.
        handler.removeCallbacksAndMessages(null)
        // Stops the clock so its end listener cannot call settleUpi without a view.
        binding.countdownClock.cancelCountDown()
        delegate.restoreToolbar()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openGatewayPage(payment: PaymentResponseModel) {
        showLayout(binding.layoutWebViewContainer)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Matching is by prefix, so a redirect with extra path or query after a listed
                // prefix still counts; success and failure both load the receipt, whose status
                // decides the outcome.
                val done = PaymentHelper.getSuccessUrls().any { url.startsWith(it) } ||
                    PaymentHelper.getFailureUrls().any { url.startsWith(it) }
                if (done) loadReceipt(payment.paymentId)
                // Returning true keeps the WebView from loading the redirect itself.
                return done
            }

            override fun onPageFinished(view: WebView, url: String) {
                // onPageFinished fires for every page, but otpController is never reset to null,
                // so the prompt opens at most once per fragment.
                if (method == ProcessMethod.CardNotPresent && otpController == null && !finished) showOtpPrompt()
            }
        }
        binding.webView.loadUrl(payment.responseMessage)
    }

    /** The gateway's card page asks for an OTP: the SMS consent prompt reads it and fills it in. */
    private fun showOtpPrompt() {
        otpController = AutoOtpController(requireContext(), binding.layoutAutoOtp, object : OtpListeners {
            override val launcher = otpLauncher

            override fun onOtpReceived(otp: String) {
                // Writes the OTP into the page's element with id otp.
                binding.webView.evaluateJavascript("document.getElementById('otp').value='$otp';", null)
                otpController?.hideOtpPrompt()
            }
        })
        otpController?.showOtpPrompt()
    }

    private fun followUpi(payment: PaymentResponseModel) {
        showLayout(binding.layoutUpi)
        // Reaching zero counts as a failed payment.
        binding.countdownClock.setCountdownListener { settleUpi(payment.paymentId, false) }
        binding.countdownClock.startCountDown(UPI_TIMEOUT)
        // Polling and the countdown run side by side; whichever settles first wins.
        pollStatus(payment.paymentId)
    }

    private fun pollStatus(paymentId: String) {
        // Each response either settles the payment or schedules the next poll; an API error or a
        // null status is treated like Pending and retried rather than failing the screen.
        val url = PaymentHelper.getTransactionStatusUrl(getMerchantSetting()!!.merchant.merchantId, paymentId)
        viewModel.getTransactionStatus(url).observe(viewLifecycleOwner) { result ->
            val status = (result as? ApiResult.ApiSuccess)?.data?.transactionStatus
            // Every status other than Pending or Created is final, and only Success settles as
            // success. For example, a final status such as a decline settles as failed.
            if (status != null && status != PaymentStatus.Pending.value && status != PaymentStatus.Created.value) {
                binding.countdownClock.cancelCountDown()
                settleUpi(paymentId, status == PaymentStatus.Success.value)
            } else if (!finished) {
                // At POLL_INTERVAL of 3 s, the 5 minute countdown allows about 100 polls before
                // the timeout settles it.
                handler.postDelayed({ pollStatus(paymentId) }, POLL_INTERVAL)
            }
        }
    }

    private fun settleUpi(paymentId: String, success: Boolean) {
        // Guards against a poll result and the countdown end both arriving.
        if (finished) return
        finished = true
        handler.removeCallbacksAndMessages(null)
        val update = UpdateUpiStatusRequestModel(
            getMerchantSetting()!!.merchant.merchantId, paymentId, if (success) "SUCCESS" else "FAILED"
        )
        // The receipt is fetched only after the status update succeeds; if the update fails,
        // onResult reports a failure instead.
        viewModel.updateUpiStatus(getSdkConfig()!!.urls.updateStatus, update).observe(viewLifecycleOwner) { result ->
            onResult(result) { loadReceipt(paymentId) }
        }
    }

    private fun loadReceipt(transactionId: String) {
        // Stops later OTP prompts and pending polls from acting once the receipt is on its way.
        finished = true
        // hideOtpPrompt unregisters the SMS receiver. The visibility check skips a second
        // unregister after "enter manually" has already hidden the prompt.
        if (binding.layoutAutoOtp.root.isVisible) otpController?.hideOtpPrompt()
        val receiptRequest = PaymentReceiptRequestModel(
            getPaymentRequest().requestType.value, getMerchantSetting()!!.merchant.token, transactionId
        )
        viewModel.getPaymentReceipt(getSdkConfig()!!.urls.paymentReceipt, receiptRequest).observe(viewLifecycleOwner) { result ->
            onResult(result) { receipt -> showResult(receipt) }
        }
    }

    /** With showReceipt on, the result shows here first; OK hands it to the activity. */
    private fun showResult(receipt: PaymentReceiptResponseModel) {
        // Any status other than Success shows the failure screen.
        val success = receipt.transactionStatus == PaymentStatus.Success.value
        if (!getPaymentRequest().showReceipt) return handOver(receipt, success)
        // Replaces the whole processing layout, so the views showLayout toggles are detached from
        // here on.
        binding.root.removeAllViews()
        if (success) {
            val result = TransactionSuccessBinding.inflate(layoutInflater, binding.root, true)
            result.tvTransactionId.text = receipt.transactionId
            result.tvSuccessDesc.text = getString(
                R.string.str_format_ap_payment_successful,
                PaymentHelper.formatAmount(receipt.tenderInfo.captureAmount, getMerchantSetting()!!)
            )
            result.imgCopy.setOnClickListener { copyTransactionId(receipt.transactionId) }
            result.tvMoreDetail.setOnClickListener { showReceiptDetail(receipt, true) }
            result.buttonOk.setOnClickListener { handOver(receipt, true) }
        } else {
            val result = TransactionFailedBinding.inflate(layoutInflater, binding.root, true)
            result.tvTransactionId.text = receipt.transactionId
            result.tvFailureReason.text = receipt.reasonMessage
            result.imgCopy.setOnClickListener { copyTransactionId(receipt.transactionId) }
            result.tvMoreDetail.setOnClickListener { showReceiptDetail(receipt, false) }
            result.buttonOk.setOnClickListener { handOver(receipt, false) }
        }
    }

    /**
     * The detail screen replaces the result screen; its back button hands the result over rather
     * than returning to the previous screen.
     */
    private fun showReceiptDetail(receipt: PaymentReceiptResponseModel, success: Boolean) {
        val text = if (success) PaymentHelper.buildSuccessReceipt(receipt, getMerchantSetting()!!)
        else PaymentHelper.buildFailureReceipt(receipt, getMerchantSetting()!!)
        binding.root.removeAllViews()
        val detail = ReceiptBinding.inflate(layoutInflater, binding.root, true)
        detail.successReceipt.root.isVisible = success
        detail.failureReceipt.root.isVisible = !success
        (if (success) detail.successReceipt.tvReceipt else detail.failureReceipt.tvReceipt).text = text
        detail.buttonShare.setOnClickListener { shareReceipt(receipt.transactionId, text) }
        detail.imgBack.setOnClickListener { handOver(receipt, success) }
    }

    private fun handOver(receipt: PaymentReceiptResponseModel, success: Boolean) {
        // A failure with no reason message reports an empty string.
        if (success) reportSuccess(receipt) else finish(receipt.reasonMessage.orEmpty())
    }

    private fun copyTransactionId(transactionId: String) {
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.str_ap_transaction_id), transactionId))
    }

    /** Shares the receipt text as a file through ReceiptProvider. */
    private fun shareReceipt(transactionId: String, text: String) {
        // One file per transaction id, so sharing the same receipt again overwrites it.
        val file = File(requireContext().cacheDir, "receipts/receipt_$transactionId.txt")
        file.parentFile!!.mkdirs()
        file.writeText(text)
        val uri = FileProvider.getUriForFile(requireContext(), RECEIPT_AUTHORITY, file)
        // The read grant lets the app chosen in the chooser open the content URI without any
        // storage permission.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }

    private fun finish(message: String) {
        // Set before reporting so that no other path starts after the result is handed over.
        finished = true
        reportFailure(message)
    }

    private fun showLayout(layout: View) {
        // Exactly one of the three layouts stays visible; for example, showLayout(layoutUpi) hides
        // the initialize and web view layouts.
        listOf(binding.layoutInitialize, binding.layoutUpi, binding.layoutWebViewContainer).forEach {
            it.isVisible = it == layout
        }
    }

    /**
     * Any error or exception ends the payment as a failure; an exception without a message falls
     * back to its toString.
     */
    private fun <T> onResult(result: ApiResult<T>, onSuccess: (T) -> Unit) {
        when (result) {
            is ApiResult.ApiSuccess -> onSuccess(result.data)
            is ApiResult.ApiError -> finish(result.errorModel.getDisplayMessage(requireContext()))
            is ApiResult.ApiException -> finish(result.exception.message ?: result.exception.toString())
        }
    }

    companion object {
        const val ARG_REQUEST = "request"
        const val ARG_METHOD = "method"
        /**
         * 5 × 60 × 1000 = 300000 ms, the time the customer has to approve a UPI payment.
         */
        private const val UPI_TIMEOUT = 5 * 60 * 1000L
        private const val POLL_INTERVAL = 3000L
        private const val RECEIPT_AUTHORITY = "net.lordenix.payments.receiptprovider"
    }
}
