package app.payment.netbanking

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.SaveCardBottomSheetBinding
import net.lordenix.payments.R
import util.PaymentHelper

/**
 * Non-cancelable bottom sheet with a close icon and two submit actions.
 *
 * - The close icon only dismisses the sheet.
 * - The pay button dismisses the sheet and invokes [onSubmit] with `false`.
 * - The save-and-pay button dismisses the sheet and invokes [onSubmit] with `true`.
 *
 * @property host Source fragment used to inflate the layout and resolve resources.
 * @property hideFooter Hides the actions footer when `true`.
 * @property onSubmit Invoked with the chosen submit action; does nothing by default.
 */
class SaveCardBottomSheet(
    private val host: Fragment,
    private val hideFooter: Boolean = true,
    private val onSubmit: (Boolean) -> Unit = {},
) {
    // Built at construction, so the host must already be attached; requireContext throws
    // otherwise.
    private val binding = SaveCardBottomSheetBinding.inflate(LayoutInflater.from(host.requireContext()))
    private lateinit var bottomSheetDialog: BottomSheetDialog

    // Runs after binding is initialized because binding is declared above, and before show() can
    // reach the lateinit dialog.
    init {
        setup()
    }

    /**
     * Creates the bottom-sheet dialog, applies the footer visibility and installs the click listeners.
     */
    private fun setup() {
        createDialog()
        updateFooterVisibility()
        bindClickListeners()
    }

    /**
     * Builds the underlying [BottomSheetDialog] as a non-cancelable, expanded,
     * non-draggable sheet.
     */
    private fun createDialog() {
        bottomSheetDialog = BottomSheetDialog(
            host.requireContext(),
            R.style.ThemeOverlay_App_BottomSheetDialogTheme,
        )

        bottomSheetDialog.setContentView(binding.rootView)
        // Back press and outside touches do not close the sheet, so the close icon and the two
        // buttons are the only exits.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Together with the expanded state, this stops the user from swiping the sheet partly or
        // fully away.
        bottomSheetDialog.behavior.isDraggable = false

        bottomSheetDialog.window?.let(PaymentHelper::applySecureFlag)
    }

    /**
     * Hides the actions footer when [hideFooter] is `true`.
     */
    private fun updateFooterVisibility() {
        // With the default hideFooter of true, neither submit button is visible unless the caller
        // passes false.
        binding.actionsContainer.isVisible = !hideFooter
    }

    /**
     * Wires up dismiss/footer button handlers — the close icon just dismisses the
     * sheet, "Pay" invokes [onSubmit] with `false`, and "Save & Pay" invokes
     * [onSubmit] with `true`.
     */
    private fun bindClickListeners() {
        with(binding) {
            layoutImgClose.setOnClickListener(::onDismissClicked)
            payButton.setOnClickListener(::onPayClicked)
            saveAndPayButton.setOnClickListener(::onSaveAndPayClicked)
        }
    }

    /**
     * Dismisses the sheet without invoking [onSubmit].
     */
    private fun onDismissClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        bottomSheetDialog.dismiss()
    }

    /**
     * Dismisses the sheet and invokes [onSubmit] with `false`.
     */
    private fun onPayClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        bottomSheetDialog.dismiss()
        // The sheet is dismissed before the callback runs, so the callback can open another dialog
        // without the two overlapping.
        onSubmit(false)
    }

    /**
     * Dismisses the sheet and invokes [onSubmit] with `true`.
     */
    private fun onSaveAndPayClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        bottomSheetDialog.dismiss()
        onSubmit(true)
    }

    /**
     * Shows the sheet.
     */
    fun show() = bottomSheetDialog.show()
}
