/*
 * Checks the customer details sheet, which shows one RecyclerView row per profile field with the
 * input for that field's type, plus a submit button on the last row that checks every required
 * field before calling back. After a valid submit the sheet closes. Primary fields are written
 * into ThemeProvider.paymentRequest, and the rest go into ThemeProvider.additionalProfiles with
 * their entered values. The tall screen qualifier lets all eight rows be laid out at once, so
 * every view holder can be bound.
 */
package app.payment.netbanking

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.CustomerProfileFieldItemBinding
import net.lordenix.payments.R
import net.lordenix.payments.data.model.CustomerProfileItemModel
import net.lordenix.payments.domain.enums.CustomerProfileFieldType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.waitUntil
import theme.ThemeProvider

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CustomerProfileSheetTest {
    private val support = PaymentTestSupport().loadMerchant()

    @After
    fun tearDown() = support.stop()

    /**
     * Only key, type, required, primary and values vary between fields; values is the
     * comma-separated option list that a List field offers.
     */
    private fun item(key: String, type: CustomerProfileFieldType, required: Boolean, primary: Boolean, values: String? = null) =
        CustomerProfileItemModel(key, "true", key, "MID-$key", "", values, type.value, required, primary)

    @Test
    fun oneFieldPerTypeAndSubmitOnlyWhenEveryRequiredFieldIsValid() {
        val host = support.host()
        val items = listOf(
            item("first-name", CustomerProfileFieldType.Text, true, true),
            item("birthday", CustomerProfileFieldType.Date, true, false),
            item("terms", CustomerProfileFieldType.Checkbox, true, false),
            item("purpose", CustomerProfileFieldType.List, true, false, "Tuition,Donation,Other"),
            item("mobile-number", CustomerProfileFieldType.Numeric, true, true),
            item("email", CustomerProfileFieldType.Email, true, true),
            item("donation", CustomerProfileFieldType.Amount, true, false),
            item("share", CustomerProfileFieldType.Percentage, false, false),
        )
        var submitted = 0
        CustomerProfileSheet(host, items) { submitted++ }.show()
        val sheet = ShadowDialog.getLatestDialog()
        val recycler = sheet.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Rows may not be bound right after show(), so the test waits until every position has a
        // view holder.
        waitUntil { (0 until items.size).all { recycler.findViewHolderForAdapterPosition(it) != null } }
        val rows = items.indices.map { CustomerProfileFieldItemBinding.bind(recycler.findViewHolderForAdapterPosition(it)!!.itemView) }

        // Each row shows only its own kind of field; the last row holds the submit button
        val shown = rows.map { row ->
            listOf(row.textInputLayoutText, row.textInputLayoutDate, row.checkBox, row.textInputLayoutList,
                row.textInputLayoutNumeric, row.textInputLayoutEmail, row.textInputLayoutAmount,
                row.textInputLayoutPercentage).indexOfFirst { it.visibility == View.VISIBLE } to
                listOf(row.textInputLayoutText, row.textInputLayoutDate, row.checkBox, row.textInputLayoutList,
                    row.textInputLayoutNumeric, row.textInputLayoutEmail, row.textInputLayoutAmount,
                    row.textInputLayoutPercentage).count { it.visibility == View.VISIBLE }
        }
        // Row i shows exactly one input, the i-th in the list above, because the items follow the
        // same type order.
        assertEquals((0..7).map { it to 1 }, shown)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE),
            rows.map { it.buttonSubmit.visibility })

        // Nothing filled: the first required field says so and nothing is submitted
        rows[7].buttonSubmit.performClick()
        assertEquals("This field is required.", rows[0].textInputLayoutText.error)
        assertEquals(0, submitted)

        // Surrounding spaces are trimmed before the value reaches the request.
        rows[0].etText.setText("  Meera ")
        rows[1].etDate.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at 0, so 4 is May: the field shows 07-05-1990 while the
            // stored value is 1990-05-07.
            updateDate(1990, 4, 7)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { rows[1].etDate.text.toString() == "07-05-1990" }
        // A click ticks the box, which is stored as "true".
        rows[2].checkBox.performClick()
        rows[3].etList.showDropDown()
        waitUntil { rows[3].etList.isPopupShowing }
        // Index 1 of "Tuition,Donation,Other" selects Donation.
        rows[3].etList.listSelection = 1
        waitUntil { rows[3].etList.listSelection == 1 }
        rows[3].etList.performCompletion()
        rows[4].etNumeric.setText("9123456780")
        rows[5].etEmail.setText("meera@")
        rows[6].etAmount.setText("250")

        // A malformed email blocks the submit; the optional percentage may stay blank
        rows[7].buttonSubmit.performClick()
        // An address with nothing after the @ fails the email check.
        assertEquals("Invalid email id.", rows[5].textInputLayoutEmail.error)
        assertEquals(0, submitted)

        rows[5].etEmail.setText("meera@example.com")
        // Editing the field clears its error at once, before any submit.
        assertFalse(rows[5].textInputLayoutEmail.isErrorEnabled)
        rows[7].buttonSubmit.performClick()
        assertEquals(1, submitted)
        assertFalse(sheet.isShowing)

        // Primary fields fill the payment request, the others are kept for the payment's custom fields
        val request = ThemeProvider.paymentRequest!!
        assertEquals("Meera", request.firstName)
        assertEquals("meera@example.com", request.email)
        assertEquals("9123456780", request.phone)
        // The optional percentage left blank is kept with an empty value rather than dropped.
        assertEquals(
            mapOf("birthday" to "1990-05-07", "terms" to "true", "purpose" to "Donation", "donation" to "250", "share" to ""),
            ThemeProvider.additionalProfiles.associate { it.key to it.defaultInputValue }
        )
    }
}
