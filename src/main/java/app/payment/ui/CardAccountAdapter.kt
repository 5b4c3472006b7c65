/*
 * Drives a saved-card list where one card at a time is selected and then paid with a CVV. A row
 * click stores the card, resets the fee and pay texts, rebinds every row and reports the card
 * through onItemSelectionCallback. The caller answers with setFeeAndPay or setPay, which fill the
 * shared texts and amount, update the selected row through updateRow and close the loading dialog.
 * The Pay button checks the CVV length before handing card, CVV and amount to onPay.
 */
package app.payment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SavedCardItemBinding
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.response.CustomerADResponseModel
import util.CardUtils
import theme.ThemeProvider

/**
 * One selectable row per saved card; the last row also offers a new card. The selected row shows
 * the CVV field, the fee and the pay button, whose amount comes from setPay or setFeeAndPay.
 */
@SuppressLint("NotifyDataSetChanged")
class CardAccountAdapter(
    private val items: List<CustomerADResponseModel.CustomerAccount>,
    private val onItemSelectionCallback: (CustomerADResponseModel.CustomerAccount) -> Unit,
    private val hideLoadingDialogCallback: () -> Unit,
    private val onPay: (CustomerADResponseModel.CustomerAccount, String, Double) -> Unit,
    private val onAddNew: () -> Unit
) : RecyclerView.Adapter<CardAccountAdapter.CardViewHolder>() {

    /**
     * Binding of the row that shows the selected card. bind sets it so that setPay and
     * setFeeAndPay can update that row in place. A new selection clears it until the rebind sets
     * it again.
     */
    private var selectedBinding: SavedCardItemBinding? = null
    private var selectedAccount: CustomerADResponseModel.CustomerAccount? = null
    private var feeDescription = ""
    private var payDescription = ""
    /**
     * Null until the fee for the selected card arrives; Pay does nothing before then.
     */
    private var payAmount: Double? = null
    /**
     * Taken from the parent in onCreateViewHolder and used for string lookups. It stays null until
     * the first row is created.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = SavedCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount() = items.size

    inner class CardViewHolder(private val binding: SavedCardItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bind(item: CustomerADResponseModel.CustomerAccount, position: Int) {
            binding.tvCardName.text = item.accountHolderName
            binding.tvCardNo.text = item.maskedCardNumber
            binding.tvCardBank.text = item.cardBankName
            binding.imgCard.setImageResource(CardUtils.getCardIcon(item.cardType))
            // Only the last row shows the add-new-card link. With a single card, that row holds
            // both the card and the link.
            binding.layoutAddNewCard.visibility = if (position == items.size - 1) View.VISIBLE else View.GONE
            ThemeProvider.merchantTheme?.let { theme ->
                binding.buttonPay.setBackgroundTint(theme.primaryColorInt)
                binding.buttonPay.setTextColor(theme.colorOnPrimaryInt)
                binding.buttonPay.setIconTint(theme.colorOnPrimaryInt)
                binding.tvConvenienceFee.setTextColor(theme.primaryColorInt)
            }

            // Matched by id, so a recycled row of the selected card opens again with its texts.
            val isSelected = selectedAccount?.id == item.id
            binding.rbSelect.setImageResource(
                if (isSelected) android.R.drawable.radiobutton_on_background
                else android.R.drawable.radiobutton_off_background
            )
            val detailsVisibility = if (isSelected) View.VISIBLE else View.GONE
            binding.tvCvvLabel.visibility = detailsVisibility
            binding.textInputLayoutCVV.visibility = detailsVisibility
            binding.imgCvvInfoButton.visibility = detailsVisibility
            binding.buttonPay.visibility = detailsVisibility
            // The error and fee lines start hidden on every bind. For the selected row, updateRow
            // shows the fee line again when its text is not empty.
            binding.tvCvvError.visibility = View.GONE
            binding.tvConvenienceFee.visibility = View.GONE
            if (isSelected) {
                selectedBinding = binding
                updateRow(binding)
            } else {
                // Clears any CVV typed into a row that is not selected, so a recycled view does
                // not carry it to another card.
                binding.textInputCVV.setText("")
            }

            binding.layoutMainContentContainer.setOnClickListener {
                // A click on the card that is already selected does nothing, so the callback fires
                // once per change of selection.
                if (selectedAccount?.id != item.id) {
                    selectedAccount = item
                    // The state is reset before notifyDataSetChanged. That way the rebind of the
                    // new row finds payAmount null and shows the loading button. The callback runs
                    // last.
                    selectedBinding = null
                    feeDescription = ""
                    payDescription = ""
                    payAmount = null
                    notifyDataSetChanged()
                    onItemSelectionCallback(item)
                }
            }
            binding.layoutAddNewCard.setOnClickListener { onAddNew() }
            binding.buttonPay.setOnClickListener {
                val amount = payAmount ?: return@setOnClickListener
                val cvv = binding.textInputCVV.text.toString().trim()
                // The CVV is trimmed first, so spaces around it do not count toward the length.
                // The card type is compared without regard to case, so "amex" also uses the AMEX
                // length.
                val cvvLength =
                    if (item.cardType.equals("AMEX", ignoreCase = true)) CardUtils.AMEX_CVV_LENGTH else CardUtils.CVV_LENGTH
                if (cvv.length != cvvLength) {
                    binding.tvCvvError.text = context?.getString(R.string.str_ap_invalid_cvv)
                    binding.tvCvvError.visibility = View.VISIBLE
                } else {
                    binding.tvCvvError.visibility = View.GONE
                    onPay(item, cvv, amount)
                }
            }
        }
    }

    // Until a fee result arrives the pay button shows its loading state.
    private fun updateRow(binding: SavedCardItemBinding) {
        if (payAmount == null) {
            binding.tvConvenienceFee.visibility = View.GONE
            binding.buttonPay.setLoading(true)
            return
        }
        binding.tvConvenienceFee.text = feeDescription
        // A blank fee text keeps the fee line hidden while the button still becomes active. For
        // example, setFeeAndPay("", "Pay", 100.0) shows only the button.
        binding.tvConvenienceFee.visibility =
            if (binding.tvConvenienceFee.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.buttonPay.setText(payDescription)
        binding.buttonPay.setLoading(false)
    }

    /**
     * The fee could not be fetched: the plain amount is paid and a fallback message is shown.
     */
    fun setPay(payBtnTitleText: String, amount: Double) {
        payDescription = payBtnTitleText
        // If no row has been created yet, context is null. The message then falls back to an empty
        // string, and updateRow hides the fee line.
        feeDescription = context?.getString(R.string.str_ap_could_not_fetch_convenience_fee).orEmpty()
        payAmount = amount
        // When the selected row is not bound at this moment, the values wait in the fields and are
        // applied on that row's next bind.
        selectedBinding?.let { updateRow(it) }
        hideLoadingDialogCallback()
    }

    fun setFeeAndPay(convenienceFeeText: String, payBtnTitleText: String, amount: Double) {
        feeDescription = convenienceFeeText
        payDescription = payBtnTitleText
        payAmount = amount
        selectedBinding?.let { updateRow(it) }
        hideLoadingDialogCallback()
    }

    /**
     * Clears the selection, closing the selected row.
     */
    fun refresh() {
        // The fee and pay texts are left as they are, but a new selection clears them before they
        // can be shown.
        selectedAccount = null
        selectedBinding = null
        payAmount = null
        notifyDataSetChanged()
    }
}
