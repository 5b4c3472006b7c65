/*
 * Shows a net banking card with up to five quick-pick banks, plus a bottom sheet listing every
 * bank when there are more than five, and turns the chosen bank into a PaymentRequestModel handed
 * to onSubmit. Picking a bank on the card opens a confirm panel, and when its animation ends a
 * convenience fee is requested. Picking a bank in the sheet requests the fee at once and pushes
 * the texts into the adapter. Fee results set totalAmount, and that total is what onSubmit
 * receives. Construct this only while the host fragment is attached and has a view, because the
 * property initializers and init read its context and view lifecycle owner.
 */
package app.payment.netbanking

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.NetBankingBottomSheetBinding
import databinding.NetBankingCardBinding
import viewmodel.PaymentViewModel
import app.injection.LibraryInjector
import app.payment.ui.BankListAdapter
import theme.ThemeProvider
import util.BankMapper
import util.PaymentHelper
import app.viewstate.ViewModelBinder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import javax.inject.Inject
import net.lordenix.payments.R
import net.lordenix.payments.data.model.BankModel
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

/**
 * onSelection runs when a card bank is selected and when the sheet opens, and onSubmit receives
 * the total including any fee together with the request model.
 */
class NetBankingDialog(
    private val host: Fragment,
    private val binding: NetBankingCardBinding,
    private val paymentRequest: PaymentRequest,
    private val merchantSetting: SettingResponseModel,
    enabledBanksList: List<SubProcessResponseModel.SubProcessMethod>,
    private val onSubmit: (totalAmount: Double, paymentRequestModel: PaymentRequestModel) -> Unit,
    private val onSelection: () -> Unit
) : ViewModelBinder() {

    /**
     * Filled by the inject call in init, which runs before any fee request can read it.
     */
    @Inject
    lateinit var viewModel: PaymentViewModel

    /**
     * Inflated while the object is being built; requireContext throws IllegalStateException if the
     * host is not attached.
     */
    private var viewBinding = NetBankingBottomSheetBinding.inflate(LayoutInflater.from(host.requireContext()))
    private lateinit var netBankingBottomSheet: BottomSheetDialog
    private lateinit var bankListAdapter: BankListAdapter

    /**
     * Banks sorted by orderNo; indexes 0 to 4 back the five card slots.
     */
    private var banks: List<BankModel> = emptyList()
    /**
     * Set by selectBank and read by the pay button; starts null.
     */
    private var selectedBank: BankModel? = null
    private var convenienceFee = 0.0
    /**
     * Stays 0.0 until a fee result or a fee error arrives, so it is only meaningful after one of
     * them.
     */
    private var totalAmount = 0.0

    /**
     * Captured once; viewLifecycleOwner throws if the host's view does not exist yet.
     */
    private val lifecycleOwner: LifecycleOwner = host.viewLifecycleOwner
    private val context: Context = host.requireContext()

    /**
     * Property initializers run first, so viewBinding, context and lifecycleOwner are already set
     * here.
     */
    init {
        // Injection must come before anything that can reach viewModel.
        LibraryInjector.getLibraryComponent().inject(this)
        setupBottomSheet()
        bindClickListeners()
        bindSearchFilter()
        renderBankList(enabledBanksList)
        updateColors()
    }

    /* ---------- Presentation ---------- */
    private fun updateColors() {
        ThemeProvider.merchantTheme?.let {
            viewBinding.textInputLayoutSearch.setBoxStrokeColor(it.primaryColorInt)
            viewBinding.textInputLayoutSearch.setHintTextColor(ColorStateList.valueOf(it.primaryColorInt))
        }
    }

    /**
     * A null list, or a null result from the mapper, hides the whole card through the run branch.
     */
    private fun renderBankList(enabledBankList: List<SubProcessResponseModel.SubProcessMethod>?) {
        enabledBankList?.let { BankMapper.toBankModels(it) }?.let { list ->
            binding.rootLayout.visibility = View.VISIBLE
            // Sorting by orderNo decides which banks get the card slots; the sheet later re-sorts
            // the full list by name.
            banks = list.sortedWith(OrderNoComparator())
            // Only the first five banks get a quick-pick slot on the card
            for ((index, bankModel) in banks.withIndex()) {
                // Slots are 1-based, so index 0 fills slot 1; only slots that get a bank are made
                // visible.
                when (index + 1) {
                    1 -> {
                        binding.layoutBankItem1.visibility = View.VISIBLE
                        Picasso.get().load(bankModel.imageUrl).placeholder(PaymentHelper.createShimmerDrawable()).into(binding.imgBankItem01)
                        binding.tvBankItem01.text = bankModel.bankName
                    }
                    2 -> {
                        binding.layoutBankItem2.visibility = View.VISIBLE
                        Picasso.get().load(bankModel.imageUrl).placeholder(PaymentHelper.createShimmerDrawable()).into(binding.imgBankItem02)
                        binding.tvBankItem02.text = bankModel.bankName
                    }
                    3 -> {
                        binding.layoutBankItem3.visibility = View.VISIBLE
                        Picasso.get().load(bankModel.imageUrl).placeholder(PaymentHelper.createShimmerDrawable()).into(binding.imgBankItem03)
                        binding.tvBankItem03.text = bankModel.bankName
                    }
                    4 -> {
                        binding.layoutBankItem4.visibility = View.VISIBLE
                        Picasso.get().load(bankModel.imageUrl).placeholder(PaymentHelper.createShimmerDrawable()).into(binding.imgBankItem04)
                        binding.tvBankItem04.text = bankModel.bankName
                    }
                    5 -> {
                        binding.layoutBankItem5.visibility = View.VISIBLE
                        Picasso.get().load(bankModel.imageUrl).placeholder(PaymentHelper.createShimmerDrawable()).into(binding.imgBankItem05)
                        binding.tvBankItem05.text = bankModel.bankName
                    }
                }
                // Stops after the fifth bank, so at most five slots are filled.
                if (index + 1 >= 5) {
                    break
                }
            }
            // With 7 banks, slots 1 to 5 show the first five by orderNo, and the sheet lists all 7
            // by name, the first five included.
            if (banks.size > 5) {
                binding.textViewMoreBank.visibility = View.VISIBLE
                setupBankList(banks)
            }
        } ?: run {
            binding.rootLayout.visibility = View.GONE
        }
    }

    /* ---------- Setup ---------- */
    private fun setupBankList(enabledBankList: List<BankModel>) {
        // The adapter is created only on this path, when there are more than five banks.
        bankListAdapter = BankListAdapter(
            list = enabledBankList.sortedWith(BankNameComparator()),
            onSelection = { bank, position ->
                fetchConvenienceFee(bank.bankId) { convenienceFee, isError ->
                    val layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
                    // The row is redrawn with its new texts, then scrolled to the top of the list.
                    bankListAdapter.notifyItemChanged(position)
                    layoutManager.scrollToPositionWithOffset(position, 0)
                    // On an error the row shows only the base amount and no fee line.
                    if (isError) {
                        totalAmount = paymentRequest.amount
                        val pay = String.format(
                            requireHostContext().getString(R.string.str_format_ap_pay_),
                            PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
                        )
                        bankListAdapter.setPayDescription(pay)
                        return@fetchConvenienceFee
                    }

                    // Here convenienceFee is the lambda parameter, which shadows the field, so
                    // this path updates only totalAmount and the adapter texts, not the field.
                    val desc: String
                    val pay: String
                    // Amount 100.0 with fee 2.5 gives totalAmount 102.5, with the fee line and a
                    // pay label for 102.5.
                    if (convenienceFee > 0.0) {
                        totalAmount = paymentRequest.amount + convenienceFee
                        desc = String.format(
                            requireHostContext().getString(R.string.str_format_ap_convenience_fee_of_),
                            PaymentHelper.formatAmount(convenienceFee, merchantSetting)
                        )
                        pay = String.format(
                            requireHostContext().getString(R.string.str_format_ap_pay_),
                            PaymentHelper.formatAmount(totalAmount, merchantSetting)
                        )
                    } else {
                        totalAmount = paymentRequest.amount
                        desc = ""
                        pay = String.format(
                            requireHostContext().getString(R.string.str_format_ap_pay_),
                            PaymentHelper.formatAmount(totalAmount, merchantSetting)
                        )
                    }
                    bankListAdapter.setDescriptions(desc, pay)
                }
            },
            onBankPay = { bank ->
                netBankingBottomSheet.dismiss()
                submitPayment(bankId = bank.bankId)
            },
            onNoRecordStateListener = { showNoRecord ->
                if (showNoRecord) {
                    // INVISIBLE keeps the list's space in the layout while the no-record view
                    // shows.
                    viewBinding.recyclerView.visibility = View.INVISIBLE
                    viewBinding.layoutNoRecord.visibility = View.VISIBLE
                } else {
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    viewBinding.layoutNoRecord.visibility = View.INVISIBLE
                }
            }
        )
        // The layout manager is set here, so the cast inside the fee callback finds a
        // LinearLayoutManager.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireHostContext())
        viewBinding.recyclerView.adapter = bankListAdapter
    }

    private fun bindSearchFilter() {
        viewBinding.textInputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke refilters the adapter; clearing the text in onMoreBanksClicked
                // also comes through here.
                bankListAdapter.filterBanks(query)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupBottomSheet() {
        // The sheet is built once and reused for every show and dismiss.
        netBankingBottomSheet = BottomSheetDialog(requireHostContext(), R.style.ThemeOverlay_App_BottomSheetDialogTheme).apply {
            setContentView(viewBinding.rootLayout)
            setCancelable(true)
            // The window resizes when the keyboard opens, so the search field and list stay in
            // view.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Multiplying before dividing keeps the integer result accurate: a 2000 px tall screen
            // gives a peek height of 1800.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels * 90 / 100
        }.also { it.window?.let { window -> PaymentHelper.applySecureFlag(window) } }
    }

    /* ---------- Click Listeners ---------- */
    private fun bindClickListeners() {
        // Each view gets a function reference, and each slot maps to a fixed index in banks.
        binding.buttonBankPay.setOnClickListener(::onPayClicked)
        binding.layoutBankItem1.setOnClickListener(::onFirstBankClicked)
        binding.layoutBankItem2.setOnClickListener(::onSecondBankClicked)
        binding.layoutBankItem3.setOnClickListener(::onThirdBankClicked)
        binding.layoutBankItem4.setOnClickListener(::onFourthBankClicked)
        binding.layoutBankItem5.setOnClickListener(::onFifthBankClicked)
        binding.textViewMoreBank.setOnClickListener(::onMoreBanksClicked)
        viewBinding.layoutImgClose.setOnClickListener(::onCloseClicked)
    }

    /* ---------- Logic ---------- */
    private fun selectBank(bank: BankModel, onTransitionEnd: () -> Unit) {
        // The button shows loading and the old fee line is hidden until the next fee result resets
        // both.
        selectedBank = bank
        binding.buttonBankPay.setLoading(true)
        binding.tvBankConvenienceFee.visibility = View.GONE
        val autoTransition = AutoTransition().apply {
            addListener(object : Transition.TransitionListener {
                // The callback runs only at the end of the transition, so the fee request starts
                // after the panel has finished animating in.
                override fun onTransitionEnd(transition: Transition) {
                    onTransitionEnd.invoke()
                }

                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }

        selectedBank?.let {
            Picasso.get().load(it.imageUrl).into(binding.imgBankIcon)
            binding.tvBankName.text = it.bankName
            // The delayed transition must begin before the visibility changes, so that they
            // animate.
            TransitionManager.beginDelayedTransition(binding.rootLayout, autoTransition)
            binding.materialCardBankConfirm.visibility = View.VISIBLE
            binding.imgBankIcon.visibility = View.VISIBLE
            binding.tvBankName.visibility = View.VISIBLE
            // The host is told about the selection as soon as the panel starts to open.
            onSelection.invoke()
        } ?: run {
            TransitionManager.beginDelayedTransition(binding.rootLayout, autoTransition)
            binding.imgBankIcon.visibility = View.GONE
            binding.tvBankName.visibility = View.GONE
            binding.materialCardBankConfirm.visibility = View.GONE
        }
    }

    private fun onBankClicked(bank: BankModel) {
        // Tapping the selected bank while its panel is open closes the panel; any other tap
        // selects and fetches a fee.
        if (selectedBank?.bankId == bank.bankId && binding.materialCardBankConfirm.visibility == View.VISIBLE) {
            hideBankDetails()
        } else {
            selectBank(bank) { refreshConvenienceFee(bankId = bank.bankId) }
        }
    }

    private fun hideBankDetails() {
        val autoTransition = AutoTransition()
        TransitionManager.beginDelayedTransition(binding.rootLayout, autoTransition)
        binding.materialCardBankConfirm.visibility = View.GONE
        binding.imgBankIcon.visibility = View.GONE
        binding.tvBankName.visibility = View.GONE
    }

    private fun requireHostContext() = host.requireContext()

    /**
     * Builds the request from the payment data and merchant settings, then passes it with
     * totalAmount to onSubmit.
     */
    private fun submitPayment(bankId: String) {
        val billingName = PaymentRequestModel.BillingContact.BillingName(
            title = paymentRequest.title,
            firstName = paymentRequest.firstName,
            middleName = paymentRequest.middleName,
            lastName = paymentRequest.lastName
        )
        val billingContact = PaymentRequestModel.BillingContact(
            billingName,
            paymentRequest.phone,
            paymentRequest.email
        )
        // The tender amount is the base amount without the fee; the total travels separately as
        // onSubmit's first argument.
        val tenderInfo = TenderInfo(
            paymentCode = bankId,
            amount = paymentRequest.amount.toString()
        )
        // encryptedTenderInfo holds the Gson JSON of tenderInfo as built above.
        val paymentRequestModel = PaymentRequestModel(
            merchantId = merchantSetting.merchant.merchantId,
            userType = UserType.Merchant.value,
            operationType = OperationType.Sale.value,
            transactionOrigin = TransactionOrigin.WebForm.value,
            processMethod = ProcessMethod.NetBanking.value,
            sourceType = SourceType.None.value,
            billingContact = billingContact,
            encryptedTenderInfo = Gson().toJson(tenderInfo),
            orderId = paymentRequest.orderId,
            paymentToken = merchantSetting.merchant.token,
            referenceNumber = paymentRequest.referenceNumber
        )
        // The selection is recorded before the host gets the request.
        ThemeProvider.rememberSelection(bankId)
        onSubmit(totalAmount, paymentRequestModel)
    }

    /**
     * Used by the sheet's list; each call observes a new LiveData from getConvenienceFee, and
     * results go to the caller's callback.
     */
    private fun fetchConvenienceFee(bankId: String, onCompletion: (Double, Boolean) -> Unit) {
        viewModel.startLoading()
        viewModel.getConvenienceFee(
            endPoint = PaymentHelper.getConvenienceFeeUrl(merchantId = merchantSetting.merchant.merchantId),
            processMethod = ProcessMethod.NetBanking.value.toString(),
            request = ConvenienceFeeRequestModel(
                paymentCode = bankId,
                amount = paymentRequest.amount
            )
        ).observe(host.viewLifecycleOwner) { result ->
            notifyFeeCallback(onCompletion, result)
        }
    }

    /**
     * Same request as fetchConvenienceFee, but the result updates the card's fee line and pay
     * button.
     */
    private fun refreshConvenienceFee(bankId: String) {
        viewModel.startLoading()
        viewModel.getConvenienceFee(
            endPoint = PaymentHelper.getConvenienceFeeUrl(merchantId = merchantSetting.merchant.merchantId),
            processMethod = ProcessMethod.NetBanking.value.toString(),
            request = ConvenienceFeeRequestModel(
                paymentCode = bankId,
                amount = paymentRequest.amount
            )
        ).observe(host.viewLifecycleOwner) { result ->
            handleFeeResult(result)
        }
    }

    /**
     * On error the fee counts as zero, and the pay button shows the base amount beside an error
     * message.
     */
    private fun showConvenienceFeeError() {
        convenienceFee = 0.0
        totalAmount = paymentRequest.amount
        binding.tvBankConvenienceFee.visibility = View.VISIBLE
        binding.tvBankConvenienceFee.text = requireHostContext().getString(R.string.str_ap_could_not_fetch_convenience_fee)
        binding.buttonBankPay.text = String.format(
            requireHostContext().getString(R.string.str_format_ap_pay_),
            PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
        )
        binding.buttonBankPay.setLoading(false)
    }

    /**
     * With amount 100.0 and fee 2.5, the button reads the pay format with 102.5; a fee of zero or
     * less goes to the reset path.
     */
    private fun showConvenienceFee(fee: Double) {
        if (fee > 0.0) {
            convenienceFee = fee
            totalAmount = paymentRequest.amount + convenienceFee
            binding.tvBankConvenienceFee.visibility = View.VISIBLE
            binding.tvBankConvenienceFee.text = String.format(
                requireHostContext().getString(R.string.str_format_ap_convenience_fee_of_),
                PaymentHelper.formatAmount(convenienceFee, merchantSetting)
            )
            binding.buttonBankPay.text = String.format(
                requireHostContext().getString(R.string.str_format_ap_pay_),
                PaymentHelper.formatAmount(paymentRequest.amount + convenienceFee, merchantSetting)
            )
            binding.buttonBankPay.setLoading(false)
        } else {
            resetConvenienceFee()
        }
    }

    /**
     * Puts the card back to the no-fee state and stops the button's loading.
     */
    private fun resetConvenienceFee() {
        convenienceFee = 0.0
        totalAmount = paymentRequest.amount
        binding.tvBankConvenienceFee.visibility = View.GONE
        binding.tvBankConvenienceFee.text = ""
        binding.buttonBankPay.text = String.format(
            requireHostContext().getString(R.string.str_format_ap_pay_),
            PaymentHelper.formatAmount(paymentRequest.amount, merchantSetting)
        )
        binding.buttonBankPay.setLoading(false)
    }

    /* ---------- Click Handlers ---------- */
    private fun onPayClicked(view: View) {
        // Submits with whatever totalAmount the last fee result left; with no bank selected a
        // toast is shown.
        selectedBank?.let {
            submitPayment(it.bankId)
        } ?: run {
            Toast.makeText(requireHostContext(), requireHostContext().getString(R.string.str_ap_unknown_bank_selected), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Slot 1 maps to banks[0]; the other handlers use indexes 1 to 4 the same way.
     */
    private fun onFirstBankClicked(view: View) {
        if (banks.isNotEmpty()) {
            onBankClicked(banks[0])
        }
    }

    private fun onSecondBankClicked(view: View) {
        if (banks.isNotEmpty()) {
            onBankClicked(banks[1])
        }
    }

    private fun onThirdBankClicked(view: View) {
        if (banks.isNotEmpty()) {
            onBankClicked(banks[2])
        }
    }

    private fun onFourthBankClicked(view: View) {
        if (banks.isNotEmpty()) {
            onBankClicked(banks[3])
        }
    }

    private fun onFifthBankClicked(view: View) {
        if (banks.isNotEmpty()) {
            onBankClicked(banks[4])
        }
    }

    /**
     * The search text is cleared first, so the watcher resets the filter before the sheet opens
     * with no selection.
     */
    private fun onMoreBanksClicked(view: View) {
        viewBinding.textInputSearch.text?.clear()
        bankListAdapter.resetSelection()
        netBankingBottomSheet.show()
        // Also collapses the card's confirm panel, so the card and the sheet do not show a
        // selection at the same time.
        clearSelection()
        onSelection.invoke()
    }

    private fun onCloseClicked(view: View) {
        netBankingBottomSheet.dismiss()
    }

    /* ---------- Helpers ---------- */
    private fun notifyFeeCallback(
        onCompletion: (Double, Boolean) -> Unit,
        result: ApiResult<ConvenienceFeeResponseModel?>
    ) {
        // Errors and exceptions report a zero fee with the flag set, which the list shows as the
        // base amount. A success with null data reports a zero fee without the flag.
        when (result) {
            is ApiResult.ApiError, is ApiResult.ApiException -> onCompletion(0.0, true)
            is ApiResult.ApiSuccess -> {
                result.data?.let { data ->
                    onCompletion(data.convenienceFee, false)
                } ?: onCompletion(0.0, false)
            }

            else -> {}
        }
    }

    /**
     * A success with null data or a null fee counts as zero and resets the card; any other result
     * state is ignored.
     */
    private fun handleFeeResult(result: ApiResult<ConvenienceFeeResponseModel?>) {
        when (result) {
            is ApiResult.ApiError, is ApiResult.ApiException -> showConvenienceFeeError()
            is ApiResult.ApiSuccess -> {
                result.data?.convenienceFee?.let {
                    showConvenienceFee(it)
                } ?: resetConvenienceFee()
            }

            else -> {}
        }
    }

    /**
     * Hides only the confirm panel; selectedBank, convenienceFee and totalAmount keep their
     * values.
     */
    fun clearSelection() {
        hideBankDetails()
    }

    /**
     * Returns the owner captured at construction, not a fresh read from the host.
     */
    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getContext(): Context = context

    /**
     * Orders the sheet list by bankName; compareValues puts nulls first.
     */
    class BankNameComparator : Comparator<BankModel> {
        override fun compare(
            a: BankModel,
            b: BankModel
        ): Int = compareValues(a.bankName, b.bankName)
    }

    /**
     * Orders the card slots by orderNo, lowest first; compareValues puts nulls first.
     */
    class OrderNoComparator : Comparator<BankModel> {
        override fun compare(
            a: BankModel,
            b: BankModel
        ): Int = compareValues(a.orderNo, b.orderNo)
    }
}
