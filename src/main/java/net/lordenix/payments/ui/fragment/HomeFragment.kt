/*
 * Drives the home screen through a chain of requests: the SDK end points, a version check, the
 * merchant's settings, and then the sub-process methods and the customer's saved accounts. Each
 * response is observed on the view's lifecycle and passed through onResult, so only successes move
 * the chain on. The card and UPI options appear once settings arrive, while net banking, wallets
 * and saved options appear later as their own responses come in. The three selection holders share
 * clearing callbacks, so a choice in one resets the others. Every submit navigates to the waiting
 * screen with the request and its method.
 */
package net.lordenix.payments.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.injection.LibraryInjector
import app.payment.netbanking.CardPaymentSheet
import app.payment.netbanking.CustomerProfileSheet
import app.payment.netbanking.NetBankingDialog
import app.payment.netbanking.PaymentMethodsController
import app.payment.netbanking.UpiPaymentSheet
import app.payment.netbanking.WalletSelectionSheet
import app.payment.view.PaymentScreen
import app.viewstate.BaseFragment
import databinding.FragmentHomeBinding
import javax.inject.Inject
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.request.CustomerADRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.SettingRequestModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.domain.enums.ProcessMethod
import network.result.ApiResult
import util.AppConfig
import util.PaymentHelper
import theme.ThemeProvider
import viewmodel.PaymentViewModel

/**
 * The home screen: fetches the SDK end points, the merchant's settings, the customer's saved
 * accounts and the sub-process methods, and offers the ways to pay that the merchant allows. Every
 * submit goes on to the processing screen.
 */
class HomeFragment : BaseFragment() {

    /**
     * Set by the injection in onCreateView, so it must not be touched before that has run.
     */
    @Inject
    lateinit var viewModel: PaymentViewModel

    /**
     * A host activity that is not a PaymentScreen throws ClassCastException on first access.
     */
    override val delegate: PaymentScreen
        get() = requireActivity() as PaymentScreen

    private lateinit var binding: FragmentHomeBinding
    /**
     * These three stay null until their response brings data, which is why each clearing callback
     * reaches them through ?. and skips any not yet built.
     */
    private var netBankingDialog: NetBankingDialog? = null
    private var walletSelectionSheet: WalletSelectionSheet? = null
    private var paymentMethodsController: PaymentMethodsController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LibraryInjector.getLibraryComponent().inject(this)
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder is shown before any request, and only showPaymentOptions stops it, so it
        // stays up while end points, the version check, settings or the profile sheet are pending.
        showShimmer(true)
        // With no request the activity's dialog closes the screen, so nothing is fetched.
        val request = ThemeProvider.paymentRequest ?: return
        // Observing with viewLifecycleOwner drops the callback when the view is destroyed, so
        // results never reach a binding from a destroyed view.
        viewModel.getSdkEndPoints(request.secretKey, request.accessKey).observe(viewLifecycleOwner) { result ->
            onResult(result) { sdkConfig ->
                ThemeProvider.sdkEndPoints = sdkConfig
                // The end points are stored and applied before the version check, so they are kept
                // even when the SDK turns out to be unsupported.
                setSdkConfig(sdkConfig)
                if (isSupported(sdkConfig)) loadSettings(sdkConfig)
            }
        }
    }

    private fun isSupported(sdkConfig: SdkEndPointsResponseModel): Boolean {
        // A negative comparison is taken as this build being older than minVersion; the event is
        // reported and settings are never requested.
        if (PaymentHelper.compareVersionStrings(AppConfig.VERSION_NAME, sdkConfig.sdkVersion.minVersion) < 0) {
            reportEvent("APE0003", "SDK version ${AppConfig.VERSION_NAME} is not supported.")
            return false
        }
        // Checked only after the version passes, so at most one of APE0003 and APE0004 is reported
        // per response.
        if (!PaymentHelper.isApiLevelSupported(sdkConfig.sdkVersion.minOSVersion)) {
            reportEvent("APE0004", "${PaymentHelper.getAndroidVersionName(sdkConfig.sdkVersion.minOSVersion)} or later is needed.")
            return false
        }
        return true
    }

    private fun loadSettings(sdkConfig: SdkEndPointsResponseModel) {
        val request = getPaymentRequest()
        val settingRequest = SettingRequestModel(request.requestType.value, request.merchantID)
        viewModel.getSettings(sdkConfig.urls.settings, settingRequest).observe(viewLifecycleOwner) { result ->
            onResult(result) { settings ->
                setMerchantSetting(settings)
                binding.tvAmount.text = PaymentHelper.formatAmount(request.amount, settings)
                // Only the first form configuration is used; an empty list yields null, which
                // skips the profile sheet.
                val profileItems = settings.paymentFormConfiguration.firstOrNull()?.let { PaymentHelper.buildProfileItems(it) }
                // When the sheet is shown, the payment options appear only through its callback,
                // so the placeholder stays until the sheet calls back.
                if (ThemeProvider.askCustomerDetails && profileItems != null) {
                    CustomerProfileSheet(this, profileItems) { showPaymentOptions(settings, sdkConfig) }.show()
                } else {
                    showPaymentOptions(settings, sdkConfig)
                }
            }
        }
    }

    private fun showPaymentOptions(settings: SettingResponseModel, sdkConfig: SdkEndPointsResponseModel) {
        showShimmer(false)
        val request = getPaymentRequest()
        // Membership tests below compare each ProcessMethod's value with these entries, so a
        // method the server lists that has no ProcessMethod counterpart matches nothing.
        val allowed = settings.allowedProcessMethods.map { it.processMethod }
        with(binding) {
            creditDebitCard.root.isVisible = ProcessMethod.CardNotPresent.value in allowed
            creditDebitCard.root.setOnClickListener {
                CardPaymentSheet(this@HomeFragment, request, settings, sdkConfig) { _, model ->
                    openProcessing(model, ProcessMethod.CardNotPresent)
                }.show()
            }
            upiCard.root.isVisible = ProcessMethod.UPI.value in allowed
            upiCard.root.setOnClickListener {
                UpiPaymentSheet(this@HomeFragment, request, settings) { _, model ->
                    openProcessing(model, ProcessMethod.UPI)
                }.showSheet()
            }
            // Hidden here and shown only if the later responses below bring data and the merchant
            // allows the method.
            netBankingCard.root.isVisible = false
            walletCard.root.isVisible = false
            savedOptions.root.isVisible = false
        }
        val merchantId = settings.merchant.merchantId
        // This request and the customer-account one below start together and may finish in either
        // order; the ?. calls in the clearing callbacks allow for that.
        viewModel.getSubProcesses(PaymentHelper.getSubProcessMethodsUrl(merchantId)).observe(viewLifecycleOwner) { result ->
            onResult(result) { subProcesses ->
                val banks = subProcesses.firstOrNull { it.processMethod == ProcessMethod.NetBanking.value }
                // Net banking needs both a sub-process entry from the server and the merchant's
                // permission; either one alone leaves the card hidden.
                if (banks != null && ProcessMethod.NetBanking.value in allowed) {
                    binding.netBankingCard.root.isVisible = true
                    netBankingDialog = NetBankingDialog(
                        this, binding.netBankingCard, request, settings, banks.subProcessMethod,
                        { _, model -> openProcessing(model, ProcessMethod.NetBanking) },
                        { walletSelectionSheet?.resetWalletSelection(); paymentMethodsController?.refreshAdapters() }
                    )
                }
                val wallets = subProcesses.firstOrNull { it.processMethod == ProcessMethod.Wallets.value }
                if (wallets != null && ProcessMethod.Wallets.value in allowed) {
                    binding.walletCard.root.isVisible = true
                    walletSelectionSheet = WalletSelectionSheet(
                        this, binding.walletCard, request, settings, wallets.subProcessMethod,
                        { _, model -> openProcessing(model, ProcessMethod.Wallets) },
                        { netBankingDialog?.clearSelection(); paymentMethodsController?.refreshAdapters() }
                    )
                }
            }
        }
        // Saved accounts are looked up by the email and phone from the payment request; a null or
        // empty list leaves saved options hidden.
        val customer = CustomerADRequestModel(request.email, request.phone)
        viewModel.getCustomerAd(PaymentHelper.getCustomerAccountDetailsUrl(merchantId), customer)
            .observe(viewLifecycleOwner) { result ->
                onResult(result) { details ->
                    if (details.customerAccounts.isNullOrEmpty()) return@onResult
                    binding.savedOptions.root.isVisible = true
                    paymentMethodsController = PaymentMethodsController(
                        this, binding.savedOptions, request, settings, sdkConfig, details.customerAccounts,
                        { _, model, method -> openProcessing(model, method) },
                        { netBankingDialog?.clearSelection(); walletSelectionSheet?.resetWalletSelection() }
                    )
                }
            }
    }

    private fun openProcessing(model: PaymentRequestModel, method: ProcessMethod) {
        // The bundle carries the built request and its method under WaitingFragment's keys for the
        // processing screen to read.
        NavHostFragment.findNavController(this).navigate(
            R.id.action_homeFragment_to_waitingFragment,
            bundleOf(WaitingFragment.ARG_REQUEST to model, WaitingFragment.ARG_METHOD to method)
        )
    }

    /**
     * The content is shown exactly when the placeholder is hidden, and the shimmer animation runs
     * only while the placeholder is visible.
     */
    private fun showShimmer(show: Boolean) {
        binding.shimmerFrameLayout.isVisible = show
        binding.constraintLayout.isVisible = !show
        if (show) binding.shimmerFrameLayout.startShimmer() else binding.shimmerFrameLayout.stopShimmer()
    }

    /** Hands a success to onSuccess; errors and exceptions show through BaseFragment. */
    private fun <T> onResult(result: ApiResult<T>, onSuccess: (T) -> Unit) {
        when (result) {
            is ApiResult.ApiSuccess -> onSuccess(result.data)
            is ApiResult.ApiError -> handleApiError(Pair(result.statusCode, result.errorModel))
            is ApiResult.ApiException -> handleException(result.exception)
        }
    }
}
