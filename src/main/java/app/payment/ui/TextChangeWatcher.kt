/*
 * Keeps a text field's model in step with its text: each edit hides the text layout's error and
 * stores the trimmed text as the model's input value.
 */
package app.payment.ui

import android.text.Editable
import android.text.TextWatcher
import databinding.CustomerProfileFieldItemBinding
import net.lordenix.payments.data.model.CustomerProfileItemModel

internal class TextChangeWatcher(
    private val binding: CustomerProfileFieldItemBinding,
    private val profileItem: CustomerProfileItemModel
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.textInputLayoutText.isErrorEnabled = false
        // An all-space entry is stored as an empty string, which validateAll treats as missing
        // when the field is required.
        profileItem.defaultInputValue = s.toString().trim()
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
