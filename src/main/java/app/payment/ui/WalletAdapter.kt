/*
 * Lists wallets with a name and an image, lets one row at a time expand into a confirm section
 * with a pay button, and reports selection, pay taps and empty-search state through three
 * callbacks. The chosen row's binding and wallet are held in selectedHolder and selectedWallet. A
 * tap collapses the old row, expands the new one with a loading button, and calls onSelection once
 * the expand animation ends. The caller then supplies the footer texts through setDescriptions or
 * setPayDescription, which fill the selected row and stop the loading. filter and clearSelection
 * rebuild the shown rows from the full list.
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
import theme.ThemeProvider
import com.squareup.picasso.Picasso
import databinding.WalletItemBinding
import net.lordenix.payments.R
import net.lordenix.payments.data.model.WalletModel

@SuppressLint("NotifyDataSetChanged")
class WalletAdapter(
    private val list: List<WalletModel>,
    private val onSelection: (WalletModel, Int) -> Unit,
    private val onPay: (WalletModel) -> Unit,
    private val onNoRecordStateListener: (Boolean) -> Unit): RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {

    private val filteredWallets = list.toMutableList()
    /**
     * Binding of the expanded row, kept so that later footer updates can reach it directly without
     * a rebind.
     */
    private var selectedHolder: WalletItemBinding? = null
    private var selectedWallet: WalletModel? = null
    /**
     * Taken from the parent of the last inflated row and used only to look up the fallback fee
     * string.
     */
    private var context: Context? = null
    private var feeDescription = ""
    private var payDescription = ""
    /**
     * Remembers which footer mode was last requested, so a selected row that is bound again shows
     * the same footer.
     */
    private var descriptionOverridden = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val binding = WalletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return WalletViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val item = filteredWallets[position]
        holder.bind(item, position)
    }

    override fun getItemCount() = filteredWallets.size

    inner class WalletViewHolder(private val binding: WalletItemBinding): RecyclerView.ViewHolder(binding.rootView) {

        fun bind(item: WalletModel, position: Int) {
            binding.textViewWalletName.text = item.name
            Picasso.get().load(item.imageUrl).error(R.drawable.ic_lib_wallet).into(binding.imgWallet)
            // Row holders are reused, so every row starts collapsed here; only the selected wallet
            // is expanded again below.
            binding.layoutWalletConfirm.visibility = View.GONE
            // Colours are applied only when a merchant theme is set; otherwise the layout's own
            // colours stay.
            ThemeProvider.merchantTheme?.let { theme ->
                binding.buttonWalletPay.setBackgroundTint(theme.primaryColorInt)
                binding.buttonWalletPay.setTextColor(theme.colorOnPrimaryInt)
                binding.buttonWalletPay.setIconTint(theme.colorOnPrimaryInt)
                binding.tvWalletConvenienceFee.setTextColor(theme.primaryColorInt)
            }

            // The match is made by id rather than by position, so the selected wallet stays
            // expanded after filtering moves it. selectedHolder is pointed at this binding so
            // later footer updates reach the row now on screen.
            selectedHolder?.let { holder ->
                selectedWallet?.let { wallet ->
                    if (wallet.id == item.id) {
                        updateFooter(binding, descriptionOverridden)
                        binding.layoutWalletConfirm.visibility = View.VISIBLE
                        selectedHolder = binding
                    }
                }
            }

            binding.layoutWalletItem.setOnClickListener {
                // A selection already exists, so its confirm section is hidden before anything
                // else happens.
                if (selectedHolder != null && selectedWallet != null) {
                    selectedHolder?.layoutWalletConfirm?.visibility = View.GONE
                    // A tap on a different wallet moves the selection to this row.
                    if (item.id != selectedWallet?.id) {
                        binding.tvWalletConvenienceFee.visibility = View.GONE
                        binding.buttonWalletPay.setLoading(true)
                        val transition = AutoTransition()
                        transition.addListener(object: Transition.TransitionListener {

                            override fun onTransitionStart(transition: Transition) {}

                            override fun onTransitionEnd(transition: Transition) {
                                onSelection(item, position)
                            }

                            override fun onTransitionCancel(transition: Transition) {}

                            override fun onTransitionPause(transition: Transition) {}

                            override fun onTransitionResume(transition: Transition) {}
                        })
                        // Animates the visibility change on the next line. onSelection runs only
                        // when the animation ends, so the caller's work starts after the row has
                        // expanded.
                        TransitionManager.beginDelayedTransition(binding.rootView, transition)
                        binding.layoutWalletConfirm.visibility = View.VISIBLE
                        selectedHolder = binding
                        selectedWallet = item
                    } else {
                        // A tap on the wallet that is already selected leaves it collapsed and
                        // clears the selection, and onSelection is not called.
                        binding.tvWalletConvenienceFee.visibility = View.GONE
                        binding.buttonWalletPay.setLoading(false)
                        selectedHolder = null
                        selectedWallet = null
                    }

                } else {
                    // With no current selection, this row expands the same way, but there is
                    // nothing to collapse first.
                    binding.tvWalletConvenienceFee.visibility = View.GONE
                    binding.buttonWalletPay.setLoading(true)
                    val transition = AutoTransition()
                    transition.addListener(object: Transition.TransitionListener {

                        override fun onTransitionStart(transition: Transition) {}

                        override fun onTransitionEnd(transition: Transition) {
                            onSelection(item, position)
                        }

                        override fun onTransitionCancel(transition: Transition) {}

                        override fun onTransitionPause(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {}
                    })
                    TransitionManager.beginDelayedTransition(binding.rootView, transition)
                    binding.layoutWalletConfirm.visibility = View.VISIBLE
                    selectedHolder = binding
                    selectedWallet = item
                }
            }
            binding.buttonWalletPay.setOnClickListener { onPay(item) }
        }
    }

    /**
     * Drops both the selection and any filter, so every row is bound again collapsed.
     */
    fun clearSelection() {
        selectedHolder = null
        selectedWallet = null
        filteredWallets.clear()
        filteredWallets.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Sets both the fee text and the pay label and switches the footer back to normal fee mode.
     */
    fun setDescriptions(feeDescription: String, payDescription: String) {
        this.feeDescription = feeDescription
        this.payDescription = payDescription
        descriptionOverridden = false
        updateFooter(selectedHolder, false)
    }

    /**
     * Sets only the pay label and switches the footer to the fallback-message mode.
     */
    fun setPayDescription(payDescription: String) {
        this.payDescription = payDescription
        descriptionOverridden = true
        updateFooter(selectedHolder, true)
    }

    // payOnly: the convenience fee could not be fetched, so a fallback message is shown instead
    private fun updateFooter(binding: WalletItemBinding?, payOnly: Boolean) {
        // With no selected row, the texts are only stored; bind reads them later if a selected row
        // is bound again.
        binding ?: return
        if (payOnly) {
            binding.tvWalletConvenienceFee.visibility = View.VISIBLE
            binding.tvWalletConvenienceFee.text = context?.getString(R.string.str_ap_could_not_fetch_convenience_fee)
            binding.buttonWalletPay.setText(payDescription)
            binding.buttonWalletPay.setLoading(false)
        } else {
            binding.tvWalletConvenienceFee.text = feeDescription
            binding.tvWalletConvenienceFee.visibility = View.VISIBLE
            binding.buttonWalletPay.setText(payDescription)
            binding.buttonWalletPay.setLoading(false)
        }
    }

    /**
     * Holds the last empty state reported, so the listener is called only when that state changes.
     */
    private var noRecordsShown: Boolean = false

    fun filter(sequence: CharSequence?) {
        if (sequence.isNullOrBlank()) {
            filteredWallets.clear()
            filteredWallets.addAll(list)

        } else {
            filteredWallets.clear()
            val filtered = list.filter { it.name.uppercase().contains(sequence.toString().uppercase()) }
            filteredWallets.addAll(filtered)
        }

        // For example, a query that matches nothing reports true once, and further non-matching
        // queries report nothing. The next query that matches at least one wallet reports false.
        if (filteredWallets.isEmpty() && !noRecordsShown) {
            noRecordsShown = true
            onNoRecordStateListener(true)
        }

        if (filteredWallets.isNotEmpty() && noRecordsShown) {
            noRecordsShown = false
            onNoRecordStateListener(false)
        }

        // Redraws every row; the selection survives because bind matches it by wallet id.
        notifyDataSetChanged()
    }
}
