/*
 * Keeps a numeric field's model in step with its text: each edit hides the numeric layout's error
 * and stores the trimmed text as the model's input value.
 */
package app.payment.ui

import android.text.Editable
import android.text.TextWatcher
import databinding.CustomerProfileFieldItemBinding
import net.lordenix.payments.data.model.CustomerProfileItemModel

class NumericTextWatcher(
    private val binding: CustomerProfileFieldItemBinding,
    private val profileItem: CustomerProfileItemModel
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.textInputLayoutNumeric.isErrorEnabled = false
        // Stored as text; nothing here or in validateAll checks that it is a number, only that a
        // required value is non-blank.
        profileItem.defaultInputValue = s.toString().trim()
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
