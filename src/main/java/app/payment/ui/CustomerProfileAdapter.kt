/*
 * Renders a list of customer profile fields, one row per model, and collects what the user enters
 * back into those same models. Each row's layout holds an input widget for every field type, and
 * bind makes visible only the one that matches the model's fieldType. That bind also stores the
 * row binding and position on the model. The text watchers and pickers write the entry into
 * defaultInputValue as it changes. The last row also shows a submit button that runs validateAll
 * over the whole list, reports the first failing model to onItemInvalided, and passes the list to
 * onSubmit only when nothing fails.
 */
package app.payment.ui

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputFilter
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeProvider
import databinding.CustomerProfileFieldItemBinding
import net.lordenix.payments.R
import net.lordenix.payments.data.model.CustomerProfileItemModel
import net.lordenix.payments.domain.enums.CustomerProfileFieldType
import java.util.Calendar

/**
 * list is read by the submit button and is mutated in place by the watchers, so onSubmit receives
 * the same models carrying whatever values were last written into them.
 */
internal class CustomerProfileAdapter(
    private val list: List<CustomerProfileItemModel>, private val onSubmit: (List<CustomerProfileItemModel>) -> Unit,
    private val onItemInvalided: (CustomerProfileItemModel) -> Unit
) : RecyclerView.Adapter<CustomerProfileAdapter.ProfileViewHolder>() {

    /**
     * One holder per row; bind chooses which of the row's widgets is shown and wires its listeners
     * to the given model.
     */
    inner class ProfileViewHolder(private val binding: CustomerProfileFieldItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bind(item: CustomerProfileItemModel, position: Int) {
            // validateAll reaches a field's views only through model.binding, so the model must be
            // bound once before submit can mark an error on it; a later bind overwrites both
            // values with the newer holder.
            item.position = position
            item.binding = binding

            // fieldType is compared with each enum entry's value; a value matching none of them
            // leaves every input widget as the layout set it, yet the row still counts toward the
            // last-position check.
            when (item.fieldType) {
                CustomerProfileFieldType.Text.value -> bindText(binding, item)
                CustomerProfileFieldType.Date.value -> bindDate(binding, item)
                CustomerProfileFieldType.Checkbox.value -> bindCheckbox(binding, item)
                CustomerProfileFieldType.List.value -> bindList(binding, item)
                CustomerProfileFieldType.Numeric.value -> bindNumeric(binding, item)
                CustomerProfileFieldType.Email.value -> bindEmail(binding, item)
                CustomerProfileFieldType.Amount.value -> bindAmount(binding, item)
                CustomerProfileFieldType.Percentage.value -> bindPercentage(binding, item)
            }

            // Only the row at the last index gets the submit button; with five fields that is
            // position 4.
            if (position == list.size - 1) {
                binding.buttonSubmit.visibility = View.VISIBLE
                binding.buttonSubmit.setOnClickListener {
                    if (validateAll()) onSubmit(list)
                }

                // With no merchant theme the button keeps the colors set in the layout.
                ThemeProvider.merchantTheme?.let { theme ->
                    binding.buttonSubmit.setTextColor(theme.primaryColorInt)
                    binding.buttonSubmit.strokeColor = android.content.res.ColorStateList.valueOf(theme.primaryColorInt)
                }
            }
        }
    }

    /**
     * Set from the parent in onCreateViewHolder and read with !! by buildLabel, the bind helpers
     * and validateAll; RecyclerView creates a holder before binding it, so those reads run only
     * after it has been set.
     */
    private var context: Context? = null

    /**
     * The watcher copies the trimmed text into the model and hides the layout's error on each
     * edit.
     */
    private fun bindText(binding: CustomerProfileFieldItemBinding, model: CustomerProfileItemModel) {
        binding.textInputLayoutText.visibility = View.VISIBLE
        binding.textInputLayoutText.hint = buildLabel(model)
        binding.etText.addTextChangedListener(TextChangeWatcher(binding, model))

        ThemeProvider.merchantTheme?.let { theme ->
            binding.textInputLayoutText.boxStrokeColor = theme.primaryColorInt
            binding.textInputLayoutText.setHintTextColor(android.content.res.ColorStateList.valueOf(theme.primaryColorInt))
        }
    }

    private fun bindDate(binding: CustomerProfileFieldItemBinding, item: CustomerProfileItemModel) {
        binding.textInputLayoutDate.visibility = View.VISIBLE
        binding.textInputLayoutDate.hint = buildLabel(item)

        // Seeds the dialog with today's year, month and day as its initial selection.
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            context!!, { _, year, month, dayOfMonth ->
                // Shown as day-month-year, stored as year-month-day
                val month = month + 1
                // DatePickerDialog reports a zero-based month, hence the +1 above; day 7 with
                // month 8 becomes "07" and "09", shown as 07-09-year and stored as year-09-07.
                val day = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
                // paddedMonth is a String when padded and an Int otherwise; both end up inside
                // string templates, so the difference never shows.
                val paddedMonth = if (month < 10) "0$month" else month
                binding.etDate.setText("$day-$paddedMonth-$year")
                // The date field has no text watcher, so its error is hidden here, once a date is
                // picked.
                binding.textInputLayoutDate.isErrorEnabled = false
                item.defaultInputValue = "$year-$paddedMonth-$day"
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The stored value changes only through the picker's callback; text typed into etDate
        // directly is never copied into the model.
        binding.etDate.setOnClickListener { datePicker.show() }

        // On gaining focus, the soft keyboard is hidden using etDate's window token and focus is
        // dropped again.
        binding.textInputLayoutDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(binding.etDate.applicationWindowToken, 0)
                binding.textInputLayoutDate.clearFocus()
            }
        }

        ThemeProvider.merchantTheme?.let { theme ->
            binding.textInputLayoutDate.boxStrokeColor = theme.primaryColorInt
            binding.textInputLayoutDate.setHintTextColor(android.content.res.ColorStateList.valueOf(theme.primaryColorInt))
        }
    }

    private fun bindCheckbox(binding: CustomerProfileFieldItemBinding, item: CustomerProfileItemModel) {
        binding.checkBox.visibility = View.VISIBLE
        binding.checkBox.text = buildLabel(item)

        // Unchecking stores an empty string rather than "false", so a required checkbox left
        // unchecked counts as blank in validateAll.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.checkBox.error = null
            item.defaultInputValue = if (isChecked) "true" else ""
        }

        ThemeProvider.merchantTheme?.let { theme ->
            binding.checkBox.setHighlightColor(theme.primaryColorInt)
            binding.checkBox.buttonTintList = android.content.res.ColorStateList.valueOf(theme.primaryColorInt)
        }
    }

    /**
     * ListTextWatcher only hides the error; defaultInputValue is set solely by a dropdown click,
     * so typed text that matches no clicked entry is never stored.
     */
    private fun bindList(binding: CustomerProfileFieldItemBinding, item: CustomerProfileItemModel) {
        binding.textInputLayoutList.visibility = View.VISIBLE
        binding.textInputLayoutList.hint = buildLabel(item)
        binding.etList.addTextChangedListener(
            ListTextWatcher(
                binding
            )
        )

        binding.etList.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // post runs showDropDown on a later pass of the UI thread's queue instead of
                // inside the focus callback.
                binding.etList.post { binding.etList.showDropDown() }
            }
        }

        // Entries are split on commas without trimming: "A, B" yields "A" and " B", and the space
        // stays in the stored value. With fieldValues null, no adapter or click listener is set,
        // so a value can never be picked.
        item.fieldValues?.let { fieldValues ->
            val listItems = fieldValues.split(",")
            val adapter = ArrayAdapter(
                context!!,
                android.R.layout.simple_spinner_dropdown_item,
                listItems
            )
            binding.etList.setAdapter(adapter)

            binding.etList.setOnItemClickListener { _, _, position, _ ->
                adapter.getItem(position)?.let {
                    item.defaultInputValue = it
                }
            }
        }

        ThemeProvider.merchantTheme?.let { theme ->
            binding.textInputLayoutList.boxStrokeColor = theme.primaryColorInt
            binding.textInputLayoutList.setHintTextColor(android.content.res.ColorStateList.valueOf(theme.primaryColorInt))
        }
    }

    /**
     * Value is stored as text; validateAll checks only that a required entry is non-blank.
     */
    private fun bindNumeric(binding: CustomerProfileFieldItemBinding, model: CustomerProfileItemModel) {
        binding.textInputLayoutNumeric.visibility = View.VISIBLE
        binding.textInputLayoutNumeric.hint = buildLabel(model)
        binding.etNumeric.addTextChangedListener(
            NumericTextWatcher(
                binding,
                model
            )
        )

        ThemeProvider.merchantTheme?.let { theme ->
            binding.textInputLayoutNumeric.boxStrokeColor = theme.primaryColorInt
            binding.textInputLayoutNumeric.setHintTextColor(android.content.res.ColorStateList.valueOf(theme.primaryColorInt))
        }
    }

    /**
     * Format is not checked while typing; validateAll tests the stored value against
     * Patterns.EMAIL_ADDRESS at submit.
     */
    private fun bindEmail(binding: CustomerProfileFieldItemBinding, model: CustomerProfileItemModel) {
        binding.textInputLayoutEmail.visibility = View.VISIBLE
        binding.textInputLayoutEmail.hint = buildLabel(model)
        binding.etEmail.addTextChangedListener(
            EmailTextWatcher(
                binding,
                model
            )
        )

        ThemeProvider.merchantTheme?.let { theme ->
            binding.textInputLayoutEmail.boxStrokeColor = theme.primaryColorInt
            binding.textInputLayoutEmail.setHintTextColor(android.content.res.ColorStateList.valueOf(theme.primaryColorInt))
        }
    }

    private fun bindAmount(binding: CustomerProfileFieldItemBinding, model: CustomerProfileItemModel) {
        binding.textInputLayoutAmount.visibility = View.VISIBLE
        binding.textInputLayoutAmount.hint = buildLabel(model)
        // Assigning filters replaces any filters already on etAmount with a single cap of 14
        // characters.
        binding.etAmount.filters = arrayOf(InputFilter.LengthFilter(14))
        binding.etAmount.addTextChangedListener(
            AmountTextWatcher(
                binding,
                model
            )
        )

        ThemeProvider.merchantTheme?.let { theme ->
            binding.textInputLayoutAmount.boxStrokeColor = theme.primaryColorInt
            binding.textInputLayoutAmount.setHintTextColor(android.content.res.ColorStateList.valueOf(theme.primaryColorInt))
        }
    }

    /**
     * Only the text is stored here; the upper bound of 100 is enforced in validateAll.
     */
    private fun bindPercentage(binding: CustomerProfileFieldItemBinding, model: CustomerProfileItemModel) {
        binding.textInputLayoutPercentage.visibility = View.VISIBLE
        binding.textInputLayoutPercentage.hint = buildLabel(model)
        binding.etPercentage.addTextChangedListener(
            PercentageTextWatcher(
                binding,
                model
            )
        )

        ThemeProvider.merchantTheme?.let { theme ->
            binding.textInputLayoutPercentage.boxStrokeColor = theme.primaryColorInt
            binding.textInputLayoutPercentage.setHintTextColor(android.content.res.ColorStateList.valueOf(theme.primaryColorInt))
        }
    }

    /**
     * A required field's label gets the mandatory symbol after a space, such as "Name" followed by
     * the symbol; optional fields show displayName unchanged.
     */
    private fun buildLabel(model: CustomerProfileItemModel): String {
        return if (model.isRequired) "${model.displayName} ${context!!.getString(R.string.str_ap_mandatory_symbol)}"
        else model.displayName
    }

    // Marks the first invalid field with an error and stops checking there.
    private fun validateAll(): Boolean {
        // A required field must be non-blank; a filled email or percentage must also be valid.
        var isValid = true

        // Fields are checked in list order, so the first failing one in the list gets the error
        // and onItemInvalided, and later fields are left unmarked.
        for (model in list) {
            when (model.fieldType) {
                CustomerProfileFieldType.Text.value -> {
                    // If binding is null the safe calls skip setting the error, but isValid is
                    // still cleared and onItemInvalided still receives the model.
                    if (model.isRequired && model.defaultInputValue.isBlank()) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutText?.error = context!!.getString(R.string.str_ap_this_field_is_required)
                        model.binding?.textInputLayoutText?.errorIconDrawable = null
                        break
                    }
                }
                CustomerProfileFieldType.Date.value -> {
                    if (model.isRequired && model.defaultInputValue.isBlank()) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutDate?.error = context!!.getString(R.string.str_ap_this_field_is_required)
                        model.binding?.textInputLayoutDate?.errorIconDrawable = null
                        break
                    }
                }
                CustomerProfileFieldType.Checkbox.value -> {
                    if (model.isRequired && model.defaultInputValue.isBlank()) {
                        isValid = false
                        onItemInvalided(model)
                        // A checkbox has no input layout, so the error goes on the checkbox itself
                        // and focus is requested there.
                        model.binding?.checkBox?.error = context!!.getString(R.string.str_ap_this_field_is_required)
                        model.binding?.checkBox?.requestFocus()
                        break
                    }
                }
                CustomerProfileFieldType.List.value -> {
                    if (model.isRequired && model.defaultInputValue.isBlank()) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutList?.error = context!!.getString(R.string.str_ap_this_field_is_required)
                        model.binding?.textInputLayoutList?.errorIconDrawable = null
                        break
                    }
                }
                CustomerProfileFieldType.Numeric.value -> {
                    if (model.isRequired && model.defaultInputValue.isBlank()) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutNumeric?.error = context!!.getString(R.string.str_ap_this_field_is_required)
                        model.binding?.textInputLayoutNumeric?.errorIconDrawable = null
                        break
                    }
                }
                CustomerProfileFieldType.Email.value -> {
                    if (model.isRequired && model.defaultInputValue.isBlank()) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutEmail?.error = context!!.getString(R.string.str_ap_this_field_is_required)
                        model.binding?.textInputLayoutEmail?.errorIconDrawable = null
                        break
                    } else if (model.defaultInputValue.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(model.defaultInputValue).matches()) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutEmail?.error = context!!.getString(R.string.str_ap_invalid_email)
                        model.binding?.textInputLayoutEmail?.errorIconDrawable = null
                        break
                    }
                }
                CustomerProfileFieldType.Amount.value -> {
                    if (model.isRequired && model.defaultInputValue.isBlank()) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutAmount?.error = context!!.getString(R.string.str_ap_this_field_is_required)
                        model.binding?.textInputLayoutAmount?.errorIconDrawable = null
                        break
                    }
                }
                CustomerProfileFieldType.Percentage.value -> {
                    if (model.isRequired && model.defaultInputValue.isBlank()) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutPercentage?.error = context!!.getString(R.string.str_ap_this_field_is_required)
                        model.binding?.textInputLayoutPercentage?.errorIconDrawable = null
                        break
                    } else if (model.defaultInputValue.isNotBlank() && model.defaultInputValue.toDouble() > 100.0) {
                        isValid = false
                        onItemInvalided(model)
                        model.binding?.textInputLayoutPercentage?.error = context!!.getString(R.string.str_ap_invalid_percentage)
                        model.binding?.textInputLayoutPercentage?.errorIconDrawable = null
                        break
                    }
                }
            }
        }
        // isValid is cleared only just before a break, so this is false exactly when one field
        // failed.
        return isValid
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // Captured here for the bind helpers and validateAll, which read it with !!.
        context = parent.context
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = CustomerProfileFieldItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        // The adapter position is passed along so bind can record it on the model and spot the
        // last row.
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int = list.size
}
