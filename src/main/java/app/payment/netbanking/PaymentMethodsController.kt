/*
 * Shows the customer's saved payment accounts in two lists, UPI IDs and cards, and turns the
 * account the user picks into a payment submission. Picking an account refreshes the other list,
 * tells the host, then asks the injected view model for a convenience fee. The result is written
 * into that adapter's pay button as a fee line and a total. Pressing pay builds a
 * PaymentRequestModel from the PaymentRequest's billing details and a Gson-serialized TenderInfo,
 * then passes it, the shown total and the process method to onSubmit. The "add new" entries open a
 * UPI or card sheet whose submissions reach the same onSubmit.
 */
package app.payment.netbanking

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import databinding.SavedOptionsBinding
import dialog.LoadingDialog
import util.PaymentHelper
import app.injection.LibraryInjector
import javax.inject.Inject
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.request.ConvenienceFeeRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.TenderInfo
import net.lordenix.payments.data.remote.response.ConvenienceFeeResponseModel
import net.lordenix.payments.data.remote.response.CustomerADResponseModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.domain.enums.OperationType
import net.lordenix.payments.domain.enums.ProcessMethod
import net.lordenix.payments.domain.enums.SourceType
import net.lordenix.payments.domain.enums.TransactionOrigin
import net.lordenix.payments.domain.enums.UserType
import net.lordenix.payments.domain.service.PaymentRequest
import network.result.ApiResult
import theme.ThemeProvider
import app.payment.ui.CardAccountAdapter
import app.payment.ui.UpiAccountAdapter
import viewmodel.PaymentViewModel

/**
 * onSubmit receives the total to charge, the built request and the process method (UPI or
 * CardNotPresent). onItemSelection runs on every account selection and every "add new" tap, before
 * any fee request starts.
 */
class PaymentMethodsController(
    private val host: Fragment,
    private val binding: SavedOptionsBinding,
    private val paymentRequest: PaymentRequest,
    private val merchantSetting: SettingResponseModel,
    private val sdkConfigNonNull: SdkEndPointsResponseModel,
    private val customerAccounts: List<CustomerADResponseModel.CustomerAccount>,
    private val onSubmit: (Double, PaymentRequestModel, ProcessMethod) -> Unit,
    private val onItemSelection: () -> Unit
) {

    /**
     * Filled by LibraryInjector in init and read only inside the fee fetchers, so it is always set
     * before a selection can reach it.
     */
    @Inject
    lateinit var viewModel: PaymentViewModel

    /**
     * Created only when at least one UPI account exists, and likewise cardAdapter for cards, so
     * either may stay uninitialized for the controller's whole life.
     */
    private lateinit var upiAdapter: UpiAccountAdapter
    private lateinit var cardAdapter: CardAccountAdapter

    // Set when a new card payment sheet is opened; kept for the lifetime of the controller
    private var cardPaymentProcessor: CardPaymentSheet? = null
    /**
     * Built from host.requireContext() during construction, so the controller must be created
     * while the fragment is attached. The card list sets its card type on each selection and hides
     * it through hideLoadingDialogCallback.
     */
    private val loadingDialog: LoadingDialog = LoadingDialog(host.requireContext()).apply {
        setDismissible(false)
    }

    /**
     * Injection runs before the lists are built, so every adapter callback that reaches viewModel
     * finds it set.
     */
    init {
        LibraryInjector.getLibraryComponent().inject(this)
        showAccountsIfAny()
    }

    /**
     * With no accounts the content layout's visibility is left as it was and neither adapter is
     * created.
     */
    private fun showAccountsIfAny() {
        if (customerAccounts.isNotEmpty()) {
            binding.contentLayout.visibility = View.VISIBLE
            splitAccounts(customerAccounts)
        }
    }

    /**
     * Each account lands in exactly one list by isUPIId; for example, three accounts with one UPI
     * ID give two cards and one UPI entry.
     */
    private fun splitAccounts(accounts: List<CustomerADResponseModel.CustomerAccount>) {
        val upiAccounts = accounts.filter { it.isUPIId }
        val cardAccounts = accounts.filter { !it.isUPIId }
        setupCardAccounts(cardAccounts)
        setupUpiAccounts(upiAccounts)
    }

    private fun setupUpiAccounts(upiAccounts: List<CustomerADResponseModel.CustomerAccount>) {
        if (upiAccounts.isNotEmpty()) {
            // Both adapter callbacks refresh the card list first so that only one list reflects a
            // choice.
            upiAdapter = UpiAccountAdapter(
                items = upiAccounts,
                onItemSelectionCallback = {
                    refreshCardAdapter()
                    onItemSelection()
                    // On error the plain amount is shown; a positive fee is added to the total
                    fetchUpiConvenienceFee { convenienceFee, isError ->
                        if (isError) {
                            // setPay takes only the button text and amount, so on a failed fee
                            // request no fee line is given.
                            val payBtnTitleText =
                                host.requireContext().getString(R.string.str_format_ap_pay_)
                            upiAdapter.setPay(
                                String.format(
                                    payBtnTitleText,
                                    PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
                                ), paymentRequest.amount
                            )
                        } else if (convenienceFee > 0.0) {
                            // Worked example: an amount of 100.0 with a fee of 2.5 gives
                            // finalAmount 102.5, and this value is what onPayClicked later hands
                            // to submitUpiPayment.
                            val finalAmount: Double = paymentRequest.amount + convenienceFee
                            val convenienceFeeText =
                                host.requireContext()
                                    .getString(R.string.str_format_ap_convenience_fee_of_)
                            upiAdapter.setFeeAndPay(
                                convenienceFeeText = String.format(
                                    convenienceFeeText,
                                    PaymentHelper.formatAmount(convenienceFee, merchantSetting)
                                ),
                                payBtnTitleText = String.format(
                                    host.requireContext().getString(R.string.str_format_ap_pay_),
                                    PaymentHelper.formatAmount(finalAmount, merchantSetting)
                                ),
                                finalAmount
                            )
                        } else {
                            // A fee of zero or less is never subtracted; the fee text is empty and
                            // the base amount is kept.
                            upiAdapter.setFeeAndPay(
                                convenienceFeeText = "",
                                payBtnTitleText = String.format(
                                    host.requireContext().getString(R.string.str_format_ap_pay_),
                                    PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
                                ),
                                paymentRequest.amount
                            )
                        }
                    }
                },
                onPayClicked = { accountItem, price ->
                    submitUpiPayment(accountItem, price)
                },
                onAddNew = {
                    onItemSelection()
                    refreshCardAdapter()
                    startUpiPayment()
                }
            )
            // The UPI section becomes visible only when the adapter was built, so an empty UPI
            // list keeps it at its layout default.
            binding.savedOptionsUpi.apply {
                rootLayout.visibility = View.VISIBLE
                recyclerSavedUpi.layoutManager = LinearLayoutManager(host.requireContext())
                recyclerSavedUpi.adapter = upiAdapter
            }
        }
    }

    private fun setupCardAccounts(cardAccounts: List<CustomerADResponseModel.CustomerAccount>) {
        if (cardAccounts.isNotEmpty()) {
            // A card selection also passes the card's type to the loading dialog before the fee is
            // fetched.
            cardAdapter = CardAccountAdapter(
                items = cardAccounts,
                onItemSelectionCallback = { item ->
                    refreshUpiAdapter()
                    onItemSelection()
                    loadingDialog.setCardType(item.cardType)
                    // On error the plain amount is shown; a positive fee is added to the total
                    fetchCardConvenienceFee(item) { convenienceFee, isError ->
                        if (isError) {
                            // As with UPI, an error falls back to the plain request amount with no
                            // fee line.
                            val payBtnTitleText =
                                host.requireContext().getString(R.string.str_format_ap_pay_)
                            cardAdapter.setPay(
                                String.format(
                                    payBtnTitleText,
                                    PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
                                ), paymentRequest.amount
                            )
                        } else if (convenienceFee > 0.0) {
                            // Worked example: an amount of 250.0 with a fee of 5.0 gives 255.0,
                            // which the onPay callback later passes to submitCardPayment together
                            // with the CVV.
                            val finalAmount: Double = paymentRequest.amount + convenienceFee
                            val convenienceFeeText =
                                host.requireContext()
                                    .getString(R.string.str_format_ap_convenience_fee_of_)
                            cardAdapter.setFeeAndPay(
                                convenienceFeeText = String.format(
                                    convenienceFeeText,
                                    PaymentHelper.formatAmount(convenienceFee, merchantSetting)
                                ),
                                payBtnTitleText = String.format(
                                    host.requireContext().getString(R.string.str_format_ap_pay_),
                                    PaymentHelper.formatAmount(finalAmount, merchantSetting)
                                ),
                                finalAmount
                            )
                        } else {
                            // Zero or negative fee: empty fee text and the unchanged base amount.
                            cardAdapter.setFeeAndPay(
                                convenienceFeeText = "",
                                payBtnTitleText = String.format(
                                    host.requireContext().getString(R.string.str_format_ap_pay_),
                                    PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
                                ),
                                paymentRequest.amount
                            )
                        }
                    }
                },
                hideLoadingDialogCallback = {
                    loadingDialog.hideLoading()
                },
                onPay = { accountItem, cvv, price ->
                    submitCardPayment(cvv, accountItem, price)
                },
                onAddNew = {
                    onItemSelection()
                    refreshUpiAdapter()
                    startCardNotPresentPayment()
                }
            )
            // The card section is shown only after cardAdapter exists.
            binding.savedOptionsCard.apply {
                rootView.visibility = View.VISIBLE
                recyclerSavedCard.layoutManager = LinearLayoutManager(host.requireContext())
                recyclerSavedCard.adapter = cardAdapter
            }
        }
    }

    /**
     * The isInitialized guard is needed because a customer with no cards never gets a cardAdapter,
     * and touching it would throw UninitializedPropertyAccessException.
     */
    private fun refreshCardAdapter() {
        if (::cardAdapter.isInitialized)
            cardAdapter.refresh()
    }

    private fun refreshUpiAdapter() {
        if (::upiAdapter.isInitialized)
            upiAdapter.refresh()
    }

    /**
     * Works when either or both adapters were never created, since each helper checks
     * initialization first.
     */
    fun refreshAdapters() {
        refreshCardAdapter()
        refreshUpiAdapter()
    }

    /**
     * A new sheet is created on every call and not retained; its submissions are tagged
     * ProcessMethod.UPI before reaching onSubmit.
     */
    private fun startUpiPayment() {
        UpiPaymentSheet(
            host = host,
            paymentRequest = paymentRequest,
            merchantSetting = merchantSetting,
            onSubmit = { orderAmount, paymentRequest ->
                onSubmit(orderAmount, paymentRequest, ProcessMethod.UPI)
            }).showSheet()
    }

    /**
     * Each call replaces cardPaymentProcessor with the newest sheet; submissions from it are
     * tagged CardNotPresent.
     */
    private fun startCardNotPresentPayment() {
        val cardPaymentSheet = CardPaymentSheet(
            host = host,
            paymentRequest = paymentRequest,
            merchantSetting = merchantSetting,
            sdkConfig = sdkConfigNonNull,
            onSubmit = { orderAmount, paymentRequest ->
                onSubmit(orderAmount, paymentRequest, ProcessMethod.CardNotPresent)
            })
        cardPaymentProcessor = cardPaymentSheet
        cardPaymentSheet.show()
    }

    /**
     * Both fee fetchers call startLoading before the request and observe the returned result with
     * the fragment's viewLifecycleOwner, so each selection adds a new observer tied to the view's
     * lifecycle. The UPI request carries only the order amount and the UPI process method value as
     * a string.
     */
    private fun fetchUpiConvenienceFee(onCompletion: (Double, Boolean) -> Unit) {
        viewModel.startLoading()
        val convenienceFeeUrl =
            PaymentHelper.getConvenienceFeeUrl(merchantId = merchantSetting.merchant.merchantId)
        viewModel.getConvenienceFee(
            convenienceFeeUrl,
            ProcessMethod.UPI.value.toString(),
            request = ConvenienceFeeRequestModel(
                amount = paymentRequest.amount
            )
        ).observe(host.viewLifecycleOwner) { apiResult ->
            handleUpiFeeResult(onCompletion, apiResult)
        }
    }

    private fun fetchCardConvenienceFee(
        selectedAccount: CustomerADResponseModel.CustomerAccount,
        onCompletion: (Double, Boolean) -> Unit
    ) {
        viewModel.startLoading()
        val convenienceFeeUrl =
            PaymentHelper.getConvenienceFeeUrl(merchantId = merchantSetting.merchant.merchantId)
        // Card fees are requested with the CardNotPresent process method and the selected
        // account's category, type and channel. channelType is sent both in the request and as
        // the separate channelType argument.
        viewModel.getConvenienceFee(
            convenienceFeeUrl,
            ProcessMethod.CardNotPresent.value.toString(),
            request = ConvenienceFeeRequestModel(
                amount = paymentRequest.amount,
                cardCategory = selectedAccount.cardCategory,
                cardType = selectedAccount.cardType,
                channelType = selectedAccount.channelType
            ),
            channelType = selectedAccount.channelType.toString()
        ).observe(host.viewLifecycleOwner) { apiResult ->
            handleCardFeeResult(onCompletion, apiResult)
        }
    }

    /**
     * The tender records the base paymentRequest.amount while onSubmit gets finalAmount, which may
     * include the convenience fee; a null upiId becomes an empty string in both the tender and the
     * remembered selection.
     */
    private fun submitUpiPayment(
        account: CustomerADResponseModel.CustomerAccount,
        finalAmount: Double
    ) {
        val contact = PaymentRequestModel.BillingContact(
            billingName = PaymentRequestModel.BillingContact.BillingName(
                paymentRequest.title,
                paymentRequest.firstName,
                paymentRequest.middleName,
                paymentRequest.lastName
            ),
            phone = paymentRequest.phone,
            email = paymentRequest.email,
        )
        val tender = TenderInfo(
            amount = paymentRequest.amount.toString(),
            upiId = account.upiId ?: "",
        )
        // The fourth argument is positional, TransactionOrigin.WebForm; the rest are named. The
        // tender JSON goes into encryptedTenderInfo, and referenceCustomerId comes from the chosen
        // account.
        val request = PaymentRequestModel(
            merchantId = merchantSetting.merchant.merchantId,
            userType = UserType.Merchant.value,
            operationType = OperationType.Sale.value,
            TransactionOrigin.WebForm.value,
            processMethod = ProcessMethod.UPI.value,
            sourceType = SourceType.None.value,
            billingContact = contact,
            encryptedTenderInfo = Gson().toJson(tender),
            orderId = paymentRequest.orderId,
            paymentToken = merchantSetting.merchant.token,
            referenceNumber = paymentRequest.referenceNumber,
            referenceCustomerId = account.customerId
        )
        // The UPI ID is passed to ThemeProvider.rememberSelection before the request leaves this
        // controller.
        ThemeProvider.rememberSelection(account.upiId ?: "")
        onSubmit(finalAmount, request, ProcessMethod.UPI)
    }

    /**
     * Unlike the UPI path, the tender carries the CVV typed into the card row and the account's
     * token instead of a UPI ID.
     */
    private fun submitCardPayment(
        cvv: String,
        method: CustomerADResponseModel.CustomerAccount,
        finalAmount: Double
    ) {
        val contact = PaymentRequestModel.BillingContact(
            billingName = PaymentRequestModel.BillingContact.BillingName(
                paymentRequest.title,
                paymentRequest.firstName,
                paymentRequest.middleName,
                paymentRequest.lastName
            ),
            phone = paymentRequest.phone,
            email = paymentRequest.email,
        )
        val tender = TenderInfo(
            amount = paymentRequest.amount.toString(),
            cvv = cvv,
            accountToken = method.accountToken
        )
        // Card requests also set customerAccountId to the account's id, which the UPI request
        // leaves out.
        val request = PaymentRequestModel(
            merchantId = merchantSetting.merchant.merchantId,
            userType = UserType.Merchant.value,
            operationType = OperationType.Sale.value,
            TransactionOrigin.WebForm.value,
            processMethod = ProcessMethod.CardNotPresent.value,
            sourceType = SourceType.None.value,
            billingContact = contact,
            encryptedTenderInfo = Gson().toJson(tender),
            orderId = paymentRequest.orderId,
            paymentToken = merchantSetting.merchant.token,
            referenceNumber = paymentRequest.referenceNumber,
            referenceCustomerId = method.customerId,
            customerAccountId = method.id
        )
        // The card type, not a card number, is passed to rememberSelection here.
        ThemeProvider.rememberSelection(method.cardType)
        onSubmit(finalAmount, request, ProcessMethod.CardNotPresent)
    }

    /**
     * Both failure kinds report a zero fee with the error flag set, so the selection callback
     * shows the plain amount via setPay.
     */
    private fun handleUpiFeeResult(
        onCompletion: (Double, Boolean) -> Unit,
        result: ApiResult<ConvenienceFeeResponseModel>
    ) {
        when (result) {
            is ApiResult.ApiError -> {
                onCompletion(0.0, true)
            }

            is ApiResult.ApiException -> {
                onCompletion(0.0, true)
            }

            is ApiResult.ApiSuccess -> {
                // An ApiSuccess with null data reports a zero fee.
                result.data?.let {
                    onCompletion(it.convenienceFee, false)
                } ?: onCompletion(0.0, false)
            }
        }
    }

    /**
     * Same mapping as handleUpiFeeResult: ApiError and ApiException give (0.0, true), success
     * gives the returned fee, and a success with null data gives (0.0, false).
     */
    private fun handleCardFeeResult(
        onCompletion: (Double, Boolean) -> Unit,
        result: ApiResult<ConvenienceFeeResponseModel>
    ) {
        when (result) {
            is ApiResult.ApiError -> {
                onCompletion(0.0, true)
            }

            is ApiResult.ApiException -> {
                onCompletion(0.0, true)
            }

            is ApiResult.ApiSuccess -> {
                result.data?.let {
                    onCompletion(it.convenienceFee, false)
                } ?: onCompletion(0.0, false)
            }
        }
    }

}
