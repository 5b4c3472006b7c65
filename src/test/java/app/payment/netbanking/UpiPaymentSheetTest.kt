/*
 * Exercises the UPI id bottom sheet. Each test builds a fresh sheet over a newly loaded merchant,
 * shows it, types into its id field, and reads the chip list, verify, validity and fee views
 * through the sheet's binding. Verification and the fee lookup answer asynchronously, so verify()
 * polls until both settle before Pay is tapped. The pay callback stores its amount and model in
 * submitted, which stays null whenever the sheet refuses to pay.
 */
package app.payment.netbanking

import android.view.View
import databinding.UpiChipItemBinding
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.domain.enums.ProcessMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.tender
import testing.PaymentTestSupport.Companion.waitUntil

@RunWith(RobolectricTestRunner::class)
class UpiPaymentSheetTest {

    private lateinit var support: PaymentTestSupport
    private lateinit var sheet: UpiPaymentSheet
    private var submitted: Pair<Double, PaymentRequestModel>? = null

    @Before
    fun setUp() {
        support = PaymentTestSupport().loadMerchant()
        // The callback keeps only the latest payment.
        sheet = UpiPaymentSheet(support.host(), support.request, support.settings) { amount, model ->
            submitted = amount to model
        }
        sheet.showSheet()
    }

    @After
    fun tearDown() = support.stop()

    private fun type(text: String) = sheet.binding.textInputUpiId.setText(text)

    private fun shownChips(): List<String> {
        val list = sheet.binding.recyclerViewUPIChip
        // The list is measured and laid out by hand at a fixed 4000 by 200 size, wide enough for
        // every chip, so its children exist and can be read in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 200)
        // Reads the chip texts from the laid-out children rather than from the adapter, so only
        // what the list actually shows is counted.
        return (0 until list.childCount).map { UpiChipItemBinding.bind(list.getChildAt(it)).tvChipName.text.toString() }
    }

    private fun verify() {
        sheet.binding.tvVerifyUPI.performClick()
        // The verify text comes back once validation answers; the fee line is INVISIBLE while its fee loads.
        waitUntil { sheet.binding.tvVerifyUPI.visibility == View.VISIBLE && sheet.binding.tvConvenienceFree.visibility != View.INVISIBLE }
    }

    @Test
    fun chipsFilterOnceAnAtIsTypedAndReplaceTheHandle() {
        type("asha")
        // With no '@' typed yet, all six chips are shown.
        assertEquals(6, shownChips().size)
        type("asha@OK")
        // After the '@' the chips are filtered by the typed handle, and the uppercase "OK" still
        // matches the lowercase handles.
        assertEquals(listOf("@okhdfcbank", "@okicici", "@okaxis", "@oksbi"), shownChips())

        val list = sheet.binding.recyclerViewUPIChip
        // Tapping the third shown chip replaces everything after the '@' with that handle, and the
        // new text narrows the list to that one chip.
        UpiChipItemBinding.bind(list.getChildAt(2)).chipContainer.performClick()
        assertEquals("asha@okaxis", sheet.binding.textInputUpiId.text.toString())
        assertEquals(listOf("@okaxis"), shownChips())
    }

    @Test
    fun validIdVerifiesShowsItsFeeAndPaySubmits() {
        type("asha@okicici")
        verify()
        assertEquals(View.VISIBLE, sheet.binding.tvValidUPI.visibility)
        assertEquals(View.VISIBLE, sheet.binding.tvConvenienceFree.visibility)
        // 7.5 is 0.5% of the 1500 order amount; the fee text is passed as the assertion message so
        // a failure shows it.
        assertTrue(sheet.binding.tvConvenienceFree.text.toString(), sheet.binding.tvConvenienceFree.text.contains("7.5"))

        sheet.binding.buttonPay.performClick()
        val (amount, model) = submitted!!
        // The charged amount is base plus fee: 1500 + 7.5 = 1507.5.
        assertEquals(1507.5, amount, 0.001)
        assertEquals(ProcessMethod.UPI.value, model.processMethod)
        assertEquals("ORDER-1", model.orderId)
        val tender = tender(model)
        assertEquals("asha@okicici", tender.upiId)
        // The tender keeps the base amount as text, so the fee appears only in the callback's
        // amount.
        assertEquals("1500.0", tender.amount)
    }

    @Test
    fun aFeeAnswerWithoutDataChargesTheBaseAmount() {
        support.feeAnswersWithoutData()
        type("asha@okicici")
        verify()
        sheet.binding.buttonPay.performClick()
        // Pay is still allowed after a fee answer without data, and it charges the plain 1500.
        assertEquals(1500.0, submitted!!.first, 0.0)
    }

    @Test
    fun invalidIdSaysSoAndPaySubmitsNothing() {
        type("a@1")
        // Validation answers this id as invalid, so the invalid message shows and Pay stays
        // blocked.
        verify()
        assertEquals(View.VISIBLE, sheet.binding.tvInvalidUPI.visibility)
        assertEquals("Enter a valid UPI ID.", sheet.binding.tvInvalidUPI.text.toString())
        sheet.binding.buttonPay.performClick()
        assertNull(submitted)
    }

    @Test
    fun payBeforeVerifyingAsksToVerify() {
        type("asha@okicici")
        // Pay before any verification puts the ask-to-verify message in the invalid-id view.
        sheet.binding.buttonPay.performClick()
        assertEquals("Please verify the UPI ID.", sheet.binding.tvInvalidUPI.text.toString())
        assertNull(submitted)

        // An edit after verifying asks for verification again.
        verify()
        // Changing the text after a successful verify drops the verified state, so Pay asks for
        // verification again.
        type("asha@okaxis")
        sheet.binding.buttonPay.performClick()
        assertEquals("Please verify the UPI ID.", sheet.binding.tvInvalidUPI.text.toString())
        assertNull(submitted)
    }
}
