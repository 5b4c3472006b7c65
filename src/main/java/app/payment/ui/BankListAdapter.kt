/*
 * Shows a searchable list of banks in which tapping a row expands a confirm area with a pay
 * button, and reports the selection to the caller once the expand animation ends. The caller then
 * supplies texts through setDescriptions or setPayDescription, and updateRow writes them into the
 * expanded row. The pay button shows a loader from the tap until one of those calls arrives.
 * selectedBinding and selectedBank mark the single expanded row, filteredBanks is the visible
 * subset of list, and noRecordShown keeps the empty-state callback from repeating.
 */
package app.payment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import databinding.BankRowBinding
import java.util.Locale
import net.lordenix.payments.R
import net.lordenix.payments.data.model.BankModel
import theme.ThemeProvider

@SuppressLint("NotifyDataSetChanged")
class BankListAdapter(
    private val list: List<BankModel>,
    private val onSelection: (bankModel: BankModel, position: Int) -> Unit,
    private val onBankPay: (bankModel: BankModel) -> Unit,
    private val onNoRecordStateListener: (show: Boolean) -> Unit
) : RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {

    /**
     * Starts as a copy of every bank. The positions passed to onSelection are indexes into this
     * filtered list, not into list.
     */
    private val filteredBanks = list.toMutableList()
    /**
     * Views are recycled, so bind points this back at the right holder whenever the selected bank
     * is bound again.
     */
    private var selectedBinding: BankRowBinding? = null
    private var selectedBank: BankModel? = null
    private var feeDescription: String = ""
    private var payDescription: String = ""
    /**
     * Records which update mode was used last, so a rebind of the selected row redraws it the same
     * way.
     */
    private var payDescriptionOverridden = false
    private var noRecordShown = false
    /**
     * Captured from the parent on every inflate and used only to load a string in updateRow. It is
     * null until the first row is created.
     */
    private var context: Context? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val rowBinding = BankRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        context = parent.context
        return BankViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(filteredBanks[position], position)
    }

    override fun getItemCount() = filteredBanks.size

    /**
     * Clears both the selection and the filter. Until the next tap, later description calls reach
     * no row because selectedBinding is null.
     */
    fun resetSelection() {
        selectedBank = null
        selectedBinding = null
        filteredBanks.clear()
        filteredBanks.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Normal path: the fee text and the pay text are both shown and the loader stops.
     */
    fun setDescriptions(feeDescription: String, payDescription: String) {
        this.feeDescription = feeDescription
        this.payDescription = payDescription
        payDescriptionOverridden = false
        updateRow(selectedBinding, false)
    }

    /**
     * Fallback path: the pay text is set and a fixed string resource takes the place of the fee
     * text.
     */
    fun setPayDescription(payDescription: String) {
        this.payDescription = payDescription
        payDescriptionOverridden = true
        updateRow(selectedBinding, true)
    }

    /**
     * Matching is a case-insensitive substring test with Locale.ROOT, so results don't change with
     * the device language; for example, "sbi" matches "SBI Bank". A null or blank query restores
     * the full list.
     */
    fun filterBanks(sequence: CharSequence?) {
        if (sequence.isNullOrBlank()) {
            filteredBanks.clear()
            filteredBanks.addAll(list)
        } else {
            filteredBanks.clear()
            filteredBanks.addAll(list.filter {
                it.bankName.uppercase(Locale.ROOT)
                    .contains(sequence.toString().uppercase(Locale.ROOT))
            })
        }
        // The listener fires only when the state changes. Typing "zz" and then "zzz" with no
        // matches calls it with true once, and clearing the query calls it with false once.
        if (filteredBanks.isEmpty() && !noRecordShown) {
            noRecordShown = true
            onNoRecordStateListener(true)
        }
        if (filteredBanks.isNotEmpty() && noRecordShown) {
            noRecordShown = false
            onNoRecordStateListener(false)
        }
        notifyDataSetChanged()
    }

    inner class BankViewHolder(private val binding: BankRowBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Every row starts collapsed because holders are reused. Only the row whose bankId equals
         * the selected bank is expanded again and filled with the current texts.
         */
        fun bind(bankModel: BankModel, position: Int) {
            binding.bankNameText.text = bankModel.bankName
            Picasso.get()
                .load(bankModel.imageUrl)
                .error(R.drawable.ic_lib_bank)
                .into(binding.bankIcon)
            binding.confirmLayout.visibility = View.GONE
            // With no merchant theme, the pay button and fee text keep the colours from the
            // layout.
            ThemeProvider.merchantTheme?.let { theme ->
                binding.payButton.setBackgroundTint(theme.primaryColorInt)
                binding.payButton.setTextColor(theme.colorOnPrimaryInt)
                binding.payButton.setIconTint(theme.colorOnPrimaryInt)
                binding.convenienceFeeText.setTextColor(theme.primaryColorInt)
            }
            // The match uses bankId rather than position, because positions shift whenever the
            // filter changes.
            if (selectedBinding != null && selectedBank != null && selectedBank!!.bankId == bankModel.bankId) {
                updateRow(binding, payDescriptionOverridden)
                binding.confirmLayout.visibility = View.VISIBLE
                selectedBinding = binding
            }
            binding.bankRowLayout.setOnClickListener {
                onItemClicked(bankModel, position, it)
            }
            binding.payButton.setOnClickListener {
                onBankPayClicked(bankModel, it)
            }
        }

        private fun onBankPayClicked(bankModel: BankModel, view: View) {
            onBankPay(bankModel)
        }

        /**
         * There are three cases: with no selection the tapped row expands; with a different bank
         * selected, the old row collapses and the tapped row expands; tapping the selected bank
         * again collapses it and clears the selection.
         */
        private fun onItemClicked(bankModel: BankModel, position: Int, view: View) {
            if (selectedBinding != null && selectedBank != null) {
                selectedBinding!!.confirmLayout.visibility = View.GONE
                if (bankModel.bankId != selectedBank!!.bankId) {

                    // While the fee is pending, the fee text is hidden and the pay button shows a
                    // loader; updateRow stops the loader later.
                    binding.convenienceFeeText.visibility = View.GONE
                    binding.payButton.setLoading(true)
                    // The confirm layout is made visible after this call, so the expansion is
                    // animated. onSelection runs only in onTransitionEnd, so the caller is told
                    // only once the animation finishes; onTransitionCancel does nothing.
                    TransitionManager.beginDelayedTransition(
                        binding.rootLayout,
                        AutoTransition().apply {
                            addListener(
                                object : Transition.TransitionListener {
                                    override fun onTransitionStart(transition: Transition) {}
                                    override fun onTransitionEnd(transition: Transition) {
                                        onSelection(bankModel, position)
                                    }

                                    override fun onTransitionCancel(transition: Transition) {}
                                    override fun onTransitionPause(transition: Transition) {}
                                    override fun onTransitionResume(transition: Transition) {}
                                }
                            )
                        }
                    )
                    binding.confirmLayout.visibility = View.VISIBLE
                    selectedBinding = binding
                    selectedBank = bankModel
                } else {
                    // The old confirm layout was already hidden above, so this row simply
                    // collapses and onSelection is not called.
                    binding.convenienceFeeText.visibility = View.GONE
                    binding.payButton.setLoading(false)
                    selectedBinding = null
                    selectedBank = null
                }
            } else {
                binding.convenienceFeeText.visibility = View.GONE
                binding.payButton.setLoading(true)

                TransitionManager.beginDelayedTransition(
                    binding.rootLayout,
                    AutoTransition().apply {
                        addListener(
                            object : Transition.TransitionListener {
                                override fun onTransitionStart(transition: Transition) {}
                                override fun onTransitionEnd(transition: Transition) {
                                    onSelection(bankModel, position)
                                }

                                override fun onTransitionCancel(transition: Transition) {}
                                override fun onTransitionPause(transition: Transition) {}
                                override fun onTransitionResume(transition: Transition) {}
                            }
                        )
                    }
                )

                binding.confirmLayout.visibility = View.VISIBLE
                selectedBinding = binding
                selectedBank = bankModel
            }
        }
    }

    /**
     * A null binding means no row is expanded, so nothing happens. Both modes set the pay text and
     * end the loader; they differ only in what the fee text shows.
     */
    fun updateRow(binding: BankRowBinding?, payOnly: Boolean) {
        if (binding != null) {
            if (payOnly) {
                binding.convenienceFeeText.visibility = View.VISIBLE
                binding.convenienceFeeText.text = context?.getString(R.string.str_ap_could_not_fetch_convenience_fee)
                binding.payButton.text = payDescription
                binding.payButton.setLoading(false)
            } else {
                binding.convenienceFeeText.text = feeDescription
                binding.convenienceFeeText.visibility = View.VISIBLE
                binding.payButton.text = payDescription
                binding.payButton.setLoading(false)
            }
        }
    }
}
