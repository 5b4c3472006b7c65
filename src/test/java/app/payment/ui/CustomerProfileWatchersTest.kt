/*
 * Checks the customer profile form in two parts. First it tests each field type's text watcher,
 * attached directly to one inflated field row; then it tests the adapter's submit validation on a
 * two-row list hosted in an activity. Each watcher clears its layout's error and writes the
 * trimmed text into the shared model's defaultInputValue, except the list watcher, which only
 * clears the error. The adapter test submits from the last row's button and counts calls to its
 * submit and invalid-field callbacks.
 */
package app.payment.ui

import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.CustomerProfileFieldItemBinding
import com.google.android.material.textfield.TextInputLayout
import net.lordenix.payments.data.model.CustomerProfileItemModel
import net.lordenix.payments.domain.enums.CustomerProfileFieldType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.waitUntil

@RunWith(RobolectricTestRunner::class)
class CustomerProfileWatchersTest {

    /**
     * No merchant is loaded: these tests need only the activity and its views.
     */
    private val support = PaymentTestSupport()

    @After
    fun stop() = support.stop()

    private fun activity() = support.activity()

    /**
     * Builds a model whose key and name derive from the type, with the type's value as its field
     * type and the given required flag.
     */
    private fun item(type: CustomerProfileFieldType, required: Boolean) =
        CustomerProfileItemModel("k$type", "true", "$type", "MID-k$type", "", null, type.value, required, false)

    @Test
    fun eachWatcherClearsItsFieldErrorAndStoresTheTrimmedText() {
        val binding = CustomerProfileFieldItemBinding.inflate(activity().layoutInflater)
        val model = item(CustomerProfileFieldType.Text, true)
        // Each case pairs a watcher factory with the input it watches and the layout whose error
        // it must clear. The same model is reused, so each case overwrites the previous value.
        val cases = listOf<Triple<(CustomerProfileItemModel) -> TextWatcher, EditText, TextInputLayout>>(
            Triple({ TextChangeWatcher(binding, it) }, binding.etText, binding.textInputLayoutText),
            Triple({ AmountTextWatcher(binding, it) }, binding.etAmount, binding.textInputLayoutAmount),
            Triple({ EmailTextWatcher(binding, it) }, binding.etEmail, binding.textInputLayoutEmail),
            Triple({ NumericTextWatcher(binding, it) }, binding.etNumeric, binding.textInputLayoutNumeric),
            Triple({ PercentageTextWatcher(binding, it) }, binding.etPercentage, binding.textInputLayoutPercentage),
        )
        for ((watcher, input, layout) in cases) {
            // Setting an error enables it on the layout, so the check below proves the watcher
            // turned it off.
            layout.error = "This field is required."
            input.addTextChangedListener(watcher(model))
            input.setText("  42 ")
            assertFalse(layout.isErrorEnabled)
            // The input "  42 " is stored trimmed, as "42".
            assertEquals("42", model.defaultInputValue)
            // Whitespace alone is stored as blank, so a required field stays missing
            input.setText("   ")
            assertEquals("", model.defaultInputValue)
        }

        // The list watcher only clears the error: the value comes from the dropdown
        model.defaultInputValue = "Donation"
        binding.textInputLayoutList.error = "This field is required."
        // The list watcher is built without a model.
        binding.etList.addTextChangedListener(ListTextWatcher(binding))
        binding.etList.setText("typed")
        assertFalse(binding.textInputLayoutList.isErrorEnabled)
        // Typing into the list field leaves the value set from the dropdown untouched.
        assertEquals("Donation", model.defaultInputValue)
    }

    @Test
    fun optionalFieldsMayStayBlankAndAPercentageIsAtMostOneHundred() {
        val activity = activity()
        val items = listOf(
            item(CustomerProfileFieldType.Numeric, false),
            item(CustomerProfileFieldType.Percentage, true),
        )
        var submitted = 0
        val invalid = mutableListOf<Int>()
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The first callback counts successful submits; the second records the field type of
            // every invalid field.
            adapter = CustomerProfileAdapter(items, { submitted++ }, { invalid += it.fieldType })
        }
        activity.setContentView(recycler)
        // Rows are created on a later layout pass, so the test waits until both holders exist.
        waitUntil { items.indices.all { recycler.findViewHolderForAdapterPosition(it) != null } }
        val rows = items.indices.map { CustomerProfileFieldItemBinding.bind(recycler.findViewHolderForAdapterPosition(it)!!.itemView) }
        val submit = rows.last().buttonSubmit

        // The optional numeric field may stay blank; the required percentage may not
        submit.performClick()
        // The blank required percentage gets the required-field error.
        assertEquals("This field is required.", rows[1].textInputLayoutPercentage.error)

        rows[1].etPercentage.setText("100.5")
        submit.performClick()
        // 100.5 is above the bound and is refused.
        assertEquals("Enter a percentage from 0 to 100.", rows[1].textInputLayoutPercentage.error)
        // Each failed submit reports the percentage field once, and the blank optional numeric
        // field is never reported.
        assertEquals(listOf(CustomerProfileFieldType.Percentage.value, CustomerProfileFieldType.Percentage.value), invalid)
        assertEquals(0, submitted)

        rows[1].etPercentage.setText("100")
        // 100 is accepted, so the upper bound is inclusive.
        submit.performClick()
        assertEquals(1, submitted)
    }
}
