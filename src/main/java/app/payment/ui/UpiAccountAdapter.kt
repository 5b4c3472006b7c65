package app.payment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SavedUpiItemBinding
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.response.CustomerADResponseModel
import theme.ThemeProvider

/**
 * One selectable row per saved UPI id; the last row also offers a new UPI id. The selected row
 * shows the fee and the pay button, whose amount comes from setPay or setFeeAndPay.
 */
@SuppressLint("NotifyDataSetChanged")
class UpiAccountAdapter(
    private val items: List<CustomerADResponseModel.CustomerAccount>,
    private val onItemSelectionCallback: (CustomerADResponseModel.CustomerAccount) -> Unit,
    private val onPayClicked: (CustomerADResponseModel.CustomerAccount, Double) -> Unit,
    private val onAddNew: () -> Unit
) : RecyclerView.Adapter<UpiAccountAdapter.UpiViewHolder>() {

    private var selectedBinding: SavedUpiItemBinding? = null
    private var selectedAccount: CustomerADResponseModel.CustomerAccount? = null
    private var feeDescription = ""
    private var payDescription = ""
    /**
     * Null until the fee for the selected UPI id arrives; Pay does nothing before then.
     */
    private var payAmount: Double? = null
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiViewHolder {
        val binding = SavedUpiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return UpiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UpiViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount() = items.size

    inner class UpiViewHolder(private val binding: SavedUpiItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bind(item: CustomerADResponseModel.CustomerAccount, position: Int) {
            binding.tvUpiId.text = item.upiId
            binding.layoutAddNewUpi.visibility = if (position == items.size - 1) View.VISIBLE else View.GONE
            ThemeProvider.merchantTheme?.let { theme ->
                binding.buttonPay.setBackgroundTint(theme.primaryColorInt)
                binding.buttonPay.setTextColor(theme.colorOnPrimaryInt)
                binding.buttonPay.setIconTint(theme.colorOnPrimaryInt)
                binding.tvConvenienceFee.setTextColor(theme.primaryColorInt)
            }

            // Matched by id, so a recycled row of the selected UPI id opens again with its texts.
            val isSelected = selectedAccount?.id == item.id
            binding.rbSelect.setImageResource(
                if (isSelected) android.R.drawable.radiobutton_on_background
                else android.R.drawable.radiobutton_off_background
            )
            binding.buttonPay.visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.tvConvenienceFee.visibility = View.GONE
            if (isSelected) {
                selectedBinding = binding
                updateRow(binding)
            }

            binding.layoutMainContentContainer.setOnClickListener {
                if (selectedAccount?.id != item.id) {
                    selectedAccount = item
                    selectedBinding = null
                    feeDescription = ""
                    payDescription = ""
                    payAmount = null
                    notifyDataSetChanged()
                    onItemSelectionCallback(item)
                }
            }
            binding.layoutAddNewUpi.setOnClickListener { onAddNew() }
            binding.buttonPay.setOnClickListener {
                val amount = payAmount ?: return@setOnClickListener
                onPayClicked(item, amount)
            }
        }
    }

    // Until a fee result arrives the pay button shows its loading state.
    private fun updateRow(binding: SavedUpiItemBinding) {
        if (payAmount == null) {
            binding.tvConvenienceFee.visibility = View.GONE
            binding.buttonPay.setLoading(true)
            return
        }
        binding.tvConvenienceFee.text = feeDescription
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
        feeDescription = context?.getString(R.string.str_ap_could_not_fetch_convenience_fee).orEmpty()
        payAmount = amount
        selectedBinding?.let { updateRow(it) }
    }

    fun setFeeAndPay(convenienceFeeText: String, payBtnTitleText: String, amount: Double) {
        feeDescription = convenienceFeeText
        payDescription = payBtnTitleText
        payAmount = amount
        selectedBinding?.let { updateRow(it) }
    }

    /**
     * Clears the selection, closing the selected row.
     */
    fun refresh() {
        selectedAccount = null
        selectedBinding = null
        payAmount = null
        notifyDataSetChanged()
    }
}
