/*
 * Shows a wallet card with up to five wallets in orderNo order and a bottom sheet listing every
 * wallet, sorted by name and searchable. Tapping a card slot animates a confirm card into view.
 * When that animation ends, a convenience-fee request runs, and its result sets the shared amount
 * and the pay button label. The sheet has its own fee path, which updates the adapter's
 * descriptions instead. Both paths write the same amount field, and submitPayment passes that
 * field to onSubmit along with a PaymentRequestModel built from the payment request and the
 * merchant setting.
 */
package app.payment.netbanking

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.ui.WalletAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import databinding.WalletCardBinding
import databinding.WalletBottomSheetBinding
import app.injection.LibraryInjector
import javax.inject.Inject
import net.lordenix.payments.R
import net.lordenix.payments.data.model.WalletModel
import net.lordenix.payments.data.remote.request.ConvenienceFeeRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.TenderInfo
import net.lordenix.payments.data.remote.response.ConvenienceFeeResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.data.remote.response.SubProcessResponseModel
import net.lordenix.payments.domain.enums.OperationType
import net.lordenix.payments.domain.enums.ProcessMethod
import net.lordenix.payments.domain.enums.SourceType
import net.lordenix.payments.domain.enums.TransactionOrigin
import net.lordenix.payments.domain.enums.UserType
import net.lordenix.payments.domain.service.PaymentRequest
import network.result.ApiResult
import theme.ThemeProvider
import util.PaymentHelper
import util.WalletMapper
import viewmodel.PaymentViewModel
import app.viewstate.ViewModelBinder

/**
 * Manages the wallet selection UI.
 *
 * Renders the first five wallets on the host card and shows the full wallet list
 * inside a bottom sheet that opens from the "more" view. It fetches convenience fees
 * through the injected view model and submits payment requests built as
 * [PaymentRequestModel].
 */
class WalletSelectionSheet(
    private val host: Fragment,
    private val binding: WalletCardBinding,
    private val paymentRequest: PaymentRequest,
    private val merchantSetting: SettingResponseModel,
    enableList: List<SubProcessResponseModel.SubProcessMethod>,
    private val onSubmit: (amount: Double, request: PaymentRequestModel) -> Unit,
    private val onSelection: () -> Unit
) : ViewModelBinder() {

    /**
     * Filled by LibraryInjector as the first step of init, before any fee request can use it.
     */
    @Inject
    lateinit var viewModel: PaymentViewModel
    /**
     * Inflated when the object is constructed, because setupBottomSheet in init sets it as the
     * dialog's content.
     */
    private var contentBinding: WalletBottomSheetBinding = WalletBottomSheetBinding.inflate(LayoutInflater.from(hostContext))
    /**
     * Created in setupBottomSheet during init, so it exists before any click listener can show or
     * dismiss it.
     */
    private lateinit var bottomSheet: BottomSheetDialog
    /**
     * Assigned only in setupWalletList, which showWallets calls only when there are more than five
     * wallets; each call replaces the previous adapter.
     */
    private lateinit var listAdapter: WalletAdapter

    /**
     * Holds wallets in orderNo order, so card slot N always shows wallets[N - 1].
     */
    private var wallets: List<WalletModel> = emptyList()
    /**
     * Set by selectWallet and read by onPayClicked and the toggle check in onWalletClicked.
     * hideSelectedWallet leaves it unchanged.
     */
    private var selectedWallet: WalletModel? = null
    /**
     * Total handed to onSubmit: base amount plus any positive fee. Both the card fee path and the
     * sheet fee path write it, so the result that arrived last wins.
     */
    private var amount = 0.0
    /**
     * Written only by the card fee path, and used there to build the pay button label.
     */
    private var convenienceFee = 0.0

    // Lifecycle owner of the host fragment's view, captured at construction.
    private val lifecycleOwner: LifecycleOwner = host.viewLifecycleOwner
    /**
     * Exposes the lifecycle captured at construction. Reading viewLifecycleOwner then requires
     * that the host's view already exists, otherwise Fragment throws.
     */
    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    // Context of the host fragment, captured at construction.
    private val context: Context = host.requireContext()
    /**
     * Returns the context captured at construction, not a fresh requireContext() result.
     */
    override fun getContext(): Context = context

    /**
     * Property initializers above run before this block. Injection comes first so viewModel is
     * ready, and the bottom sheet is built before the listeners that show or dismiss it are
     * attached.
     */
    init {
        LibraryInjector.getLibraryComponent().inject(this)
        setupBottomSheet()
        setupClickListeners()
        setupSearchFilter()
        showWallets(enableList)
        applyThemeColors()
    }

    /**
     * A getter with no backing field, so every access calls requireContext() on the host again.
     */
    private val hostContext: Context
        get() = host.requireContext()

    /**
     * Tints the search field's box stroke and hint with the merchant's primary color.
     */
    private fun applyThemeColors() {
        // When no merchant theme is set, the search field keeps its default colors.
        ThemeProvider.merchantTheme?.let { theme ->
            contentBinding.textInputLayoutSearch.setBoxStrokeColor(theme.primaryColorInt)
            contentBinding.textInputLayoutSearch.hintTextColor =
                ColorStateList.valueOf(theme.primaryColorInt)
        }
    }

    /**
     * Shows up to five wallets on the card and, when there are more than five, builds the full
     * list for the sheet.
     */
    fun showWallets(walletList: List<SubProcessResponseModel.SubProcessMethod>?) {
        val wallets = walletList?.let { WalletMapper.toWalletModels(it) }
        // Only a null result hides the whole card. A non-null but empty list leaves the card
        // visible with no slots filled.
        if (wallets == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        // sortedWith is stable, so wallets with equal orderNo keep the order the mapper produced.
        this.wallets = wallets.sortedWith(OrderNoComparator())

        // index + 1 selects the slot. For example, the third wallet (index 2) fills layoutItem3,
        // imgItem03 and tvItem03.
        this.wallets.take(5).forEachIndexed { index, data ->
            when (index + 1) {
                1 -> {
                    binding.layoutItem1.visibility = View.VISIBLE
                    // The shimmer placeholder shows until Picasso finishes loading the image.
                    binding.imgItem01.let {
                        Picasso
                            .get()
                            .load(data.imageUrl)
                            .placeholder(PaymentHelper.createShimmerDrawable())
                            .into(it)
                    }
                    // Each slot's name label is shortened through
                    // PaymentHelper.truncateWithEllipsis with a limit of 14.
                    binding.tvItem01.text = PaymentHelper.truncateWithEllipsis(data.name, 14)
                }

                2 -> {
                    binding.layoutItem2.visibility = View.VISIBLE
                    binding.imgItem02.let {
                        Picasso
                            .get()
                            .load(data.imageUrl)
                            .placeholder(PaymentHelper.createShimmerDrawable())
                            .into(it)
                    }
                    binding.tvItem02.text = PaymentHelper.truncateWithEllipsis(data.name, 14)
                }

                3 -> {
                    binding.layoutItem3.visibility = View.VISIBLE
                    binding.imgItem03.let {
                        Picasso
                            .get()
                            .load(data.imageUrl)
                            .placeholder(PaymentHelper.createShimmerDrawable())
                            .into(it)
                    }
                    binding.tvItem03.text = PaymentHelper.truncateWithEllipsis(data.name, 14)
                }

                4 -> {
                    binding.layoutItem4.visibility = View.VISIBLE
                    binding.imgItem04.let {
                        Picasso
                            .get()
                            .load(data.imageUrl)
                            .placeholder(PaymentHelper.createShimmerDrawable())
                            .into(it)
                    }
                    binding.tvItem04.text = PaymentHelper.truncateWithEllipsis(data.name, 14)
                }

                5 -> {
                    binding.layoutItem5.visibility = View.VISIBLE
                    binding.imgItem05.let {
                        Picasso
                            .get()
                            .load(data.imageUrl)
                            .placeholder(PaymentHelper.createShimmerDrawable())
                            .into(it)
                    }
                    binding.tvItem05.text = PaymentHelper.truncateWithEllipsis(data.name, 14)
                }
            }
        }
        // When there are more than five wallets, the sheet receives the full list sorted by name,
        // including the five already on the card.
        if (this.wallets.size > 5) {
            // The more link becomes visible only here, so onMoreWalletsClicked can rely on
            // listAdapter having been assigned.
            binding.textViewMore.visibility = View.VISIBLE
            setupWalletList(this.wallets.sortedBy { it.name })
        }
    }

    /**
     * Creates the sheet's adapter with three callbacks: selection fetches a fee, pay submits, and
     * the no-record state toggles the empty view.
     */
    fun setupWalletList(wallets: List<WalletModel>) {
        listAdapter = WalletAdapter(wallets,
            onSelection = { selectedItem, position ->
                fetchConvenienceFee(selectedItem.id) { fee, isError ->
                    val layoutManager =
                        contentBinding.recyclerView.layoutManager as LinearLayoutManager
                    // Redraws the selected row and scrolls it to the top of the list, so its
                    // updated descriptions are in view.
                    listAdapter.notifyItemChanged(position)
                    layoutManager.scrollToPositionWithOffset(position, 0)
                    // isError is true only when the fee request failed. The label then shows the
                    // base amount with no fee line, and amount is the base amount.
                    if (isError) {
                        amount = paymentRequest.amount
                        val template = hostContext.getString(R.string.str_format_ap_pay_)
                        // Only the pay description changes here. The fee description is not
                        // touched by this branch.
                        listAdapter.setPayDescription(
                            payDescription = String.format(
                                template,
                                PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
                            )
                        )
                    } else {
                        // Example: a base amount of 100.0 and a fee of 2.5 make amount 102.5. The
                        // fee line then formats 2.5 and the pay line formats 102.5.
                        if (fee > 0) {
                            amount = paymentRequest.amount + fee
                            val feeTemplate =
                                hostContext.getString(R.string.str_format_ap_convenience_fee_of_)
                            val payTemplate = hostContext.getString(R.string.str_format_ap_pay_)
                            listAdapter.setDescriptions(
                                feeDescription = String.format(
                                    feeTemplate,
                                    PaymentHelper.formatAmount(fee, merchantSetting)
                                ),
                                payDescription = String.format(
                                    payTemplate,
                                    PaymentHelper.formatAmount(amount, merchantSetting)
                                )
                            )
                        } else {
                            // A fee of zero or less clears the fee line and pays the base amount
                            // only.
                            amount = paymentRequest.amount
                            val payTemplate = hostContext.getString(R.string.str_format_ap_pay_)
                            listAdapter.setDescriptions(
                                feeDescription = "",
                                payDescription = String.format(
                                    payTemplate,
                                    PaymentHelper.formatAmount(amount, merchantSetting)
                                )
                            )
                        }
                    }
                }
            },
            onPay = { selectedItem ->
                bottomSheet.dismiss()
                // Handle Pay button click
                submitPayment(selectedItem.id)
            },
            onNoRecordStateListener = {
                if (it) {
                    // INVISIBLE rather than GONE keeps the list's layout space while the no-record
                    // view shows.
                    contentBinding.recyclerView.visibility = View.INVISIBLE
                    contentBinding.layoutNoRecord.visibility = View.VISIBLE
                } else {
                    contentBinding.recyclerView.visibility = View.VISIBLE
                    contentBinding.layoutNoRecord.visibility = View.INVISIBLE
                }
            }
        )
        // The layout manager set here is the one the selection callback casts to
        // LinearLayoutManager.
        val layoutManager = LinearLayoutManager(hostContext)
        contentBinding.recyclerView.layoutManager = layoutManager
        contentBinding.recyclerView.adapter = listAdapter
    }

    private fun setupSearchFilter() {
        contentBinding.textInputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed before text changes
            }

            // Filtering runs on every text change. This includes the clear done by
            // onMoreWalletsClicked, which refilters with empty text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Delegates filtering to the adapter on every keystroke.
                listAdapter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
                // No custom behaviour is required after the text field settles.
            }
        })
    }

    private fun setupBottomSheet() {
        // Built once, and its content view is the contentBinding inflated at construction.
        bottomSheet = BottomSheetDialog(hostContext, R.style.ThemeOverlay_App_BottomSheetDialogTheme)
        bottomSheet.setContentView(contentBinding.root)
        bottomSheet.setCancelable(true)
        // Resize mode makes the sheet shrink when the keyboard opens for the search field.
        bottomSheet.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Peek height is 90% of the screen height in pixels. For example, a 2000 px display gives
        // 1800.
        bottomSheet.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels * 90 / 100

        // window is nullable, so the PaymentHelper secure-flag call runs only when the dialog has
        // a window.
        bottomSheet.window?.let { window ->
            PaymentHelper.applySecureFlag(window)
        }
    }

    private fun setupClickListeners() {
        binding.buttonPay.setOnClickListener { onPayClicked(it) }
        binding.layoutItem1.setOnClickListener { onFirstWalletClicked(it) }
        binding.layoutItem2.setOnClickListener { onSecondWalletClicked(it) }
        binding.layoutItem3.setOnClickListener { onThirdWalletClicked(it) }
        binding.layoutItem4.setOnClickListener { onFourthWalletClicked(it) }
        binding.layoutItem5.setOnClickListener { onFifthWalletClicked(it) }
        binding.textViewMore.setOnClickListener { onMoreWalletsClicked(it) }
        contentBinding.layoutImgClose.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Submits the wallet shown on the card. With no wallet selected, it shows a short toast
     * instead.
     */
    private fun onPayClicked(view: View) {
        selectedWallet?.let { wallet ->
            submitPayment(wallet.id)
        } ?: Toast.makeText(
            hostContext,
            hostContext.getString(R.string.str_ap_unknown_wallet_selected),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The isNotEmpty check does not check the index. Slot N is expected to be visible only when
     * wallets[N - 1] exists.
     */
    private fun onFirstWalletClicked(view: View) {
        if (wallets.isNotEmpty()) onWalletClicked(wallets[0])
    }

    private fun onSecondWalletClicked(view: View) {
        if (wallets.isNotEmpty()) onWalletClicked(wallets[1])
    }

    private fun onThirdWalletClicked(view: View) {
        if (wallets.isNotEmpty()) onWalletClicked(wallets[2])
    }

    private fun onFourthWalletClicked(view: View) {
        if (wallets.isNotEmpty()) onWalletClicked(wallets[3])
    }

    private fun onFifthWalletClicked(view: View) {
        if (wallets.isNotEmpty()) onWalletClicked(wallets[4])
    }

    /**
     * Clearing the search text fires the TextWatcher, so the sheet reopens with an unfiltered list
     * and no highlighted row.
     */
    private fun onMoreWalletsClicked(view: View) {
        contentBinding.textInputSearch.text?.clear()
        listAdapter.clearSelection()
        bottomSheet.show()
        // Hides the card's confirm section but keeps selectedWallet, then notifies the host
        // through onSelection.
        resetWalletSelection()
        onSelection.invoke()
    }

    private fun onCloseClicked(view: View) {
        bottomSheet.dismiss()
    }

    /**
     * Acts as a toggle: tapping the wallet already shown in a visible confirm card hides that
     * card. Any other tap selects the wallet and loads its fee.
     */
    fun onWalletClicked(selectedWallet: WalletModel) {
        val alreadySelectedWallet = this.selectedWallet

        // Check if user clicked on the same wallet that's already displayed
        if (alreadySelectedWallet != null && alreadySelectedWallet.id == selectedWallet.id && binding.materialCardConfirm.visibility == View.VISIBLE) {
            // Hide the selected wallet if it's currently visible
            hideSelectedWallet()
            // After hiding, the confirm card is GONE, so tapping the same wallet again fails the
            // check and reselects it, which triggers a new fee request.
            return
        }

        // Show the newly selected wallet
        selectWallet(selectedWallet) {
            loadConvenienceFee(selectedWallet.id)
        }
    }

    /**
     * Sets the selection, puts the pay button into its loading state and hides the old fee text
     * before the animation starts.
     */
    fun selectWallet(wallet: WalletModel?, onCompletion: () -> Unit) {
        selectedWallet = wallet
        binding.buttonPay.setLoading(true)
        binding.tvConvenienceFee.visibility = View.GONE

        // onCompletion runs only from onTransitionEnd. The fee request therefore starts after the
        // show or hide animation finishes.
        val transition = AutoTransition().apply {
            addListener(object : android.transition.Transition.TransitionListener {
                override fun onTransitionStart(transition: android.transition.Transition) {}
                override fun onTransitionEnd(transition: android.transition.Transition) {
                    onCompletion()
                }

                override fun onTransitionCancel(transition: android.transition.Transition) {}
                override fun onTransitionPause(transition: android.transition.Transition) {}
                override fun onTransitionResume(transition: android.transition.Transition) {}
            })
        }

        if (wallet != null) {
            Picasso.get().load(wallet.imageUrl).into(binding.imgSelectedItemIcon)
            binding.tvSelectedItemName.text = wallet.name
            // beginDelayedTransition must come before the visibility changes, because it animates
            // the changes made after the call.
            TransitionManager.beginDelayedTransition(binding.root, transition)
            binding.materialCardConfirm.visibility = View.VISIBLE
            binding.imgSelectedItemIcon.visibility = View.VISIBLE
            binding.tvSelectedItemName.visibility = View.VISIBLE
            // onSelection is called only when a wallet is shown, not when the selection is
            // cleared.
            onSelection.invoke()
        } else {
            TransitionManager.beginDelayedTransition(binding.root, transition)
            binding.imgSelectedItemIcon.visibility = View.GONE
            binding.tvSelectedItemName.visibility = View.GONE
            binding.materialCardConfirm.visibility = View.GONE
        }
    }

    /**
     * Only hides views. selectedWallet, amount and the pay button label keep their current values.
     */
    fun hideSelectedWallet() {
        // Animate hiding the Card
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
        binding.materialCardConfirm.visibility = View.GONE
        binding.imgSelectedItemIcon.visibility = View.GONE
        binding.tvSelectedItemName.visibility = View.GONE
    }

    fun resetWalletSelection() {
        hideSelectedWallet()
    }

    /**
     * Builds the request from the payment request and the merchant setting, then hands it to
     * onSubmit together with the current amount.
     */
    private fun submitPayment(id: String) {
        val billingContact = PaymentRequestModel.BillingContact(
            billingName = PaymentRequestModel.BillingContact.BillingName(
                title = paymentRequest.title,
                firstName = paymentRequest.firstName,
                middleName = paymentRequest.middleName,
                lastName = paymentRequest.lastName
            ),
            phone = paymentRequest.phone,
            email = paymentRequest.email
        )
        // The tender amount is the base amount as a string. The amount passed to onSubmit can
        // include the fee: with 100.0 and a 2.5 fee, TenderInfo holds "100.0" and onSubmit gets
        // 102.5.
        val tenderInfo = TenderInfo(
            walletProvider = id,
            amount = paymentRequest.amount.toString()
        )
        val paymentRequestModel = PaymentRequestModel(
            merchantId = merchantSetting.merchant.merchantId,
            userType = UserType.Merchant.value,
            operationType = OperationType.Sale.value,
            transactionOrigin = TransactionOrigin.WebForm.value,
            processMethod = ProcessMethod.Wallets.value,
            sourceType = SourceType.None.value,
            billingContact = billingContact,
            encryptedTenderInfo = Gson().toJson(tenderInfo),
            orderId = paymentRequest.orderId,
            paymentToken = merchantSetting.merchant.token,
            referenceNumber = paymentRequest.referenceNumber
        )
        // The wallet id is cached through ThemeProvider before the host receives the request.
        ThemeProvider.cacheTransactionId(id)
        onSubmit.invoke(amount, paymentRequestModel)
    }

    /**
     * Used by the sheet. It reports the fee and an error flag to the caller instead of updating
     * the card.
     */
    fun fetchConvenienceFee(walletId: String, onFeeUpdated: (Double, Boolean) -> Unit) {
        viewModel.startLoading()

        val requestModel = ConvenienceFeeRequestModel(
            walletProvider = walletId,
            amount = paymentRequest.amount
        )

        // Each call observes the returned result with the host view's lifecycle, so every call
        // adds another observer.
        viewModel
            .getConvenienceFee(
                PaymentHelper.getConvenienceFeeUrl(merchantSetting.merchant.merchantId),
                ProcessMethod.Wallets.value.toString(),
                requestModel
            )
            .observe(host.viewLifecycleOwner) { result ->
                notifyFeeResult(onFeeUpdated, result)
            }
    }

    /**
     * Used by the card. The same request as fetchConvenienceFee, but the result goes to
     * onFeeResult, which updates the card views.
     */
    fun loadConvenienceFee(walletId: String) {
        viewModel.startLoading()

        val requestModel = ConvenienceFeeRequestModel(
            walletProvider = walletId,
            amount = paymentRequest.amount
        )

        viewModel
            .getConvenienceFee(
                PaymentHelper.getConvenienceFeeUrl(merchantSetting.merchant.merchantId),
                ProcessMethod.Wallets.value.toString(),
                requestModel
            )
            .observe(host.viewLifecycleOwner) { result ->
                onFeeResult(result)
            }
    }

    /**
     * A failed request reports (0.0, true), and a success with null data (0.0, false).
     */
    private fun notifyFeeResult(onFeeUpdated: (Double, Boolean) -> Unit, result: ApiResult<ConvenienceFeeResponseModel>) {
        when (result) {
            is ApiResult.ApiException -> onFeeUpdated(0.0, true)
            is ApiResult.ApiError -> onFeeUpdated(0.0, true)
            is ApiResult.ApiSuccess -> {
                // A successful result may carry null data, and that case is reported as no fee
                // rather than an error.
                val data = result.data as ConvenienceFeeResponseModel?
                data?.let {
                    onFeeUpdated(it.convenienceFee, false)
                } ?: onFeeUpdated(0.0, false)
            }
        }
    }

    /**
     * Every branch ends in a method that clears the pay button's loading state set by
     * selectWallet.
     */
    private fun onFeeResult(result: ApiResult<ConvenienceFeeResponseModel>) {
        when (result) {
            is ApiResult.ApiException,
            is ApiResult.ApiError -> showFeeError()

            is ApiResult.ApiSuccess -> {
                val data = result.data as ConvenienceFeeResponseModel?
                if (data != null) {
                    applyConvenienceFee(data.convenienceFee)
                } else {
                    resetConvenienceFee()
                }
            }
        }
    }

    /**
     * Falls back to the base amount and shows a could-not-fetch message where the fee line would
     * appear.
     */
    private fun showFeeError() {
        convenienceFee = 0.0
        amount = paymentRequest.amount

        binding.tvConvenienceFee.visibility = View.VISIBLE
        binding.tvConvenienceFee.text =
            hostContext.getString(R.string.str_ap_could_not_fetch_convenience_fee)
        binding.buttonPay.text = String.format(
            hostContext.getString(R.string.str_format_ap_pay_),
            PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
        )
        binding.buttonPay.setLoading(false)
    }

    /**
     * Public entry point that also handles a zero or negative fee, by resetting to the base
     * amount.
     */
    fun applyConvenienceFee(fee: Double) {
        if (fee > 0) {
            convenienceFee = fee
            // Example: a base amount of 50.0 and a fee of 1.25 set amount to 51.25, and the pay
            // button shows the formatted 51.25.
            amount = paymentRequest.amount + convenienceFee

            // Show the convenience fee
            binding.tvConvenienceFee.visibility = View.VISIBLE
            binding.tvConvenienceFee.text = String.format(
                hostContext.getString(R.string.str_format_ap_convenience_fee_of_),
                PaymentHelper.formatAmount(convenienceFee, merchantSetting)
            )

            // Update pay button text
            binding.buttonPay.text = String.format(
                hostContext.getString(R.string.str_format_ap_pay_),
                PaymentHelper.formatAmount(paymentRequest.amount + convenienceFee, merchantSetting)
            )
            binding.buttonPay.setLoading(false)
        } else {
            resetConvenienceFee()
        }
    }

    /**
     * Clears the fee state and label, so the button shows only the base amount.
     */
    private fun resetConvenienceFee() {
        convenienceFee = 0.0
        amount = paymentRequest.amount

        binding.tvConvenienceFee.visibility = View.GONE
        binding.tvConvenienceFee.text = ""
        binding.buttonPay.text = String.format(
            hostContext.getString(R.string.str_format_ap_pay_),
            PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
        )
        binding.buttonPay.setLoading(false)
    }

    /**
     * Sorts ascending by orderNo using compareValues, and the resulting order decides which
     * wallets take the five card slots.
     */
    private class OrderNoComparator : Comparator<WalletModel> {
        override fun compare(a: WalletModel, b: WalletModel): Int {
            return compareValues(a.orderNo, b.orderNo)
        }
    }
}
