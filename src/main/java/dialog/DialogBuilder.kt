package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * An OK-message dialog: a message and one button, built in a chain and then shown.
 */
class DialogBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null

    fun message(message: String) = apply { builder.setMessage(message) }

    fun cancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    fun positiveButton(text: String, onClick: (DialogBuilder) -> Unit) = apply {
        builder.setPositiveButton(text) { _, _ -> onClick(this) }
    }

    fun show() {
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
