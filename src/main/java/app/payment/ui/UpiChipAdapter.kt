/*
 * Shows a list of chips, each with its name, and passes the tapped chip to the onSelection
 * callback. The full list is never changed, while filteredChips holds the rows currently shown.
 * filter rebuilds that copy from the full list and redraws every row, so positions in the bind
 * methods refer to the filtered rows, not the original list.
 */
package app.payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.UpiChipItemBinding
import net.lordenix.payments.data.model.UpiChipModel

class UpiChipAdapter(
    private val list: List<UpiChipModel>,
    private val onSelection: (UpiChipModel) -> Unit
): RecyclerView.Adapter<UpiChipAdapter.ChipViewHolder>() {

    /**
     * Starts as a copy of every chip, so all chips are shown before filter is ever called.
     */
    private val filteredChips: MutableList<UpiChipModel> = list.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val binding =  UpiChipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val item = filteredChips[position]
        holder.bind(item)
    }

    override fun getItemCount() = filteredChips.size

    inner class ChipViewHolder(private val binding: UpiChipItemBinding): RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(item: UpiChipModel) {
            binding.tvChipName.text = item.chipName
            binding.chipContainer.setOnClickListener { onSelection(item) }
        }
    }

    fun filter(sequence: CharSequence?) {
        // A null, empty or whitespace-only query restores the whole list.
        if (sequence.isNullOrBlank()) {
            filteredChips.clear()
            filteredChips.addAll(list)
            notifyDataSetChanged()

        } else {
            filteredChips.clear()
            // Case-insensitive substring match: with the query "pay", a chip named "Quick Pay"
            // becomes "QUICK PAY", which contains "PAY", so the chip is kept.
            val filtered = list.filter { it.chipName.uppercase().contains(sequence.toString().uppercase()) }
            filteredChips.addAll(filtered)
            notifyDataSetChanged()
        }
    }
}
