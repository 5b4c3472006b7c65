/*
 * Shows a non-cancelable, expanded bottom sheet listing customer profile items in a RecyclerView.
 * Construction inflates the binding, then builds the dialog, wires the list and applies the
 * merchant theme, so show() works right after the constructor. When the adapter submits, primary
 * fields go into the shared payment request, the remaining items go into shared profile state, the
 * host's onSubmit runs, and the sheet closes. The close icon instead dismisses, reports an event
 * and finishes the host activity.
 */
package app.payment.netbanking

import app.payment.ui.CustomerProfileAdapter
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import theme.ThemeProvider
import databinding.CustomerProfileBinding
import net.lordenix.payments.R
import net.lordenix.payments.data.model.CustomerProfileItemModel
import util.PaymentHelper

class CustomerProfileSheet(
    private val host: Fragment,
    private val customerProfileItemModelList: List<CustomerProfileItemModel>,
    private val onSubmit: () -> Unit,
) {
    /**
     * Inflated at construction with the host's context, so the fragment must be attached when this
     * sheet is created; requireContext throws otherwise.
     */
    private val binding = CustomerProfileBinding.inflate(LayoutInflater.from(host.requireContext()))
    /**
     * Assigned by createDialog during init; show and both dismiss paths rely on that.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    init {
        setup()
    }

    private fun setup() {
        createDialog()
        setupRecycler()
        bindTheme()

        binding.imgClose.setOnClickListener(::onBackClicked)
    }

    fun show() = bottomSheetDialog.show()

    private fun createDialog() {
        bottomSheetDialog = BottomSheetDialog(
            host.requireContext(),
            R.style.ThemeOverlay_App_BottomSheetDialogTheme,
        )

        bottomSheetDialog.setContentView(binding.rootLayout)
        // With cancel disabled and dragging off, only the close icon or a submit closes the sheet.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isDraggable = false

        // The helper is applied only when the dialog has a window.
        bottomSheetDialog.window?.let(PaymentHelper::applySecureFlag)
    }

    private fun bindTheme() {
        // With no merchant theme, the title and close icon keep their layout colors.
        ThemeProvider.merchantTheme?.let {
            with(binding) {
                tvTitle2.setTextColor(it.primaryColorInt)
                imgClose.imageTintList = ColorStateList.valueOf(it.primaryColorInt)
            }
        }
    }

    private fun setupRecycler() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(host.requireContext())
            recyclerView.adapter = CustomerProfileAdapter(
                list = customerProfileItemModelList,
                onSubmit = { handleProfileList(it) },
                onItemInvalided = { recyclerView.smoothScrollToPosition(it.position) },
            )
            // Keeps one cached view per item, so rows scrolled off screen are kept rather than
            // rebound.
            recyclerView.setItemViewCacheSize(customerProfileItemModelList.size)
        }
    }

    /**
     * Copies the primary profile fields into the current payment request, stores the
     * non-primary ones, then submits and closes the sheet.
     */
    private fun handleProfileList(list: List<CustomerProfileItemModel>) {
        // Each field takes the first primary item with that key. A missing item or null value
        // writes "", overwriting any earlier value. With a null request, all four fields are
        // skipped, but profiles are still stored and onSubmit still runs.
        ThemeProvider.paymentRequest?.apply {
            firstName = list.find { it.key == CustomerProfileItemModel.PRIMARY_FIELD_FIRST_NAME && it.isPrimary }?.defaultInputValue.orEmpty()
        }

        ThemeProvider.paymentRequest?.apply {
            lastName = list.find { it.key == CustomerProfileItemModel.PRIMARY_FIELD_LAST_NAME && it.isPrimary }?.defaultInputValue.orEmpty()
        }

        ThemeProvider.paymentRequest?.apply {
            email = list.find { it.key == CustomerProfileItemModel.PRIMARY_FIELD_EMAIL && it.isPrimary }?.defaultInputValue.orEmpty()
        }

        ThemeProvider.paymentRequest?.apply {
            phone = list.find { it.key == CustomerProfileItemModel.PRIMARY_FIELD_PHONE && it.isPrimary }?.defaultInputValue.orEmpty()
        }

        // Primary items with other keys are neither copied nor stored.
        ThemeProvider.additionalProfiles = list.filterNot { it.isPrimary }

        // onSubmit runs before dismiss, so the host already sees the updated request and profiles.
        onSubmit()
        bottomSheetDialog.dismiss()
    }

    /**
     * Finishes the host activity, so backing out ends the whole screen, not only the sheet; the
     * event goes out only if a listener is set.
     */
    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        bottomSheetDialog.dismiss()
        ThemeProvider.eventListener?.onEvent("APE0001", "User navigated back.")
        host.requireActivity().finish()
    }
}
