/*
 * Hides the list field's error as soon as its text changes and stores nothing, because the adapter
 * sets the model's value only when a dropdown entry is clicked.
 */
package app.payment.ui

import android.text.Editable
import android.text.TextWatcher
import databinding.CustomerProfileFieldItemBinding

class ListTextWatcher(
    private val binding: CustomerProfileFieldItemBinding
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.textInputLayoutList.isErrorEnabled = false
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
