package dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import databinding.LoadingDialogBinding
import util.CardUtils

/**
 * A modal progress dialog with an optional message and card logo. It is built once and shown and
 * hidden as often as needed.
 */
class LoadingDialog(context: Context) {
    private val binding = LoadingDialogBinding.inflate(LayoutInflater.from(context))
    private val dialog = AppCompatDialog(context).apply {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * false keeps the dialog up on back presses and outside touches, so only hideLoading closes
     * it.
     */
    fun setDismissible(dismissible: Boolean) {
        dialog.setCancelable(dismissible)
        dialog.setCanceledOnTouchOutside(dismissible)
    }

    /**
     * Shows the logo of the card scheme, e.g. "VISA"; an unknown name shows the neutral card.
     */
    fun setCardType(cardType: String) {
        binding.imgCardType.setImageResource(CardUtils.getCardIcon(cardType))
        binding.imgCardType.visibility = View.VISIBLE
    }

    fun setMessage(message: String) {
        binding.tvMessage.text = message
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
