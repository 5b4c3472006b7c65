/*
 * Drives the card payment sheet under Robolectric, covering typing into its fields, the BIN check
 * and fee fetched once the number is complete, the validation errors shown on Pay, and what
 * reaches the submit callback. openSheet shows a fresh sheet before every test with the merchant
 * data loaded by PaymentTestSupport. The callback records the last amount and request in
 * submitted, which stays null when nothing was submitted. The base amount is 1500, so a Pay label
 * of ₹1,527 means a fee of 27 was added.
 */
package app.payment.netbanking

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.ui.widgets.LordeNixButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.tender
import testing.PaymentTestSupport.Companion.waitUntil

@RunWith(RobolectricTestRunner::class)
class CardPaymentSheetTest {
    private lateinit var support: PaymentTestSupport
    private lateinit var dialog: Dialog
    private var submitted: Pair<Double, PaymentRequestModel>? = null

    @Before
    fun openSheet() {
        support = PaymentTestSupport().loadMerchant()
        val host = support.host()
        CardPaymentSheet(host, support.request, support.settings, support.sdkConfig) { amount, request ->
            submitted = amount to request
        }.show()
        // The sheet is a dialog, so its views are reached through the latest dialog Robolectric
        // recorded.
        dialog = ShadowDialog.getLatestDialog()
    }

    @After
    fun stop() = support.stop()

    /**
     * Throws a NullPointerException when the dialog has no view with that id.
     */
    private fun <T : View> view(id: Int): T = dialog.findViewById<T>(id)!!
    private val cardNo get() = view<TextInputEditText>(R.id.textInputCardNo)
    private val payButton get() = view<LordeNixButton>(R.id.buttonPay)
    /**
     * Null when the layout shows no error.
     */
    private fun error(layoutId: Int) = view<TextInputLayout>(layoutId).error?.toString()

    private fun type(id: Int, text: String) {
        val field = view<TextInputEditText>(id)
        // Appending one character at a time makes the text watchers fire once per keystroke, as
        // real typing does.
        text.forEach { field.text!!.append(it) }
    }

    /** A Visa number typed digit by digit and left to its BIN check and fee, then the other fields. */
    private fun fillValidCard() {
        type(R.id.textInputCardNo, "4111111111111111")
        // The label changes only after both the BIN check and the fee answer have arrived, so the
        // other fields are filled after that.
        waitUntil { payButton.text.toString() == "Pay ₹1,527" }
        type(R.id.textInputExpiryDate, "1230")
        type(R.id.textInputCVV, "123")
        type(R.id.textInputNameOnCard, "Asha Rao")
    }

    @Test
    fun typedVisaNumberIsGroupedInFoursWithTheVisaIcon() {
        type(R.id.textInputCardNo, "41111")
        // A space goes in after every fourth digit, so five digits read "4111 1".
        assertEquals("4111 1", cardNo.text.toString())
        type(R.id.textInputCardNo, "11111111111")
        assertEquals("4111 1111 1111 1111", cardNo.text.toString())

        val visa = BitmapFactory.decodeResource(dialog.context.resources, R.drawable.ic_lib_card_visa)
        val logo = view<ImageView>(R.id.imgCardLogo)
        // The two icons must differ, or the wait below could pass while the neutral icon is still
        // showing.
        assertFalse(visa.sameAs(BitmapFactory.decodeResource(dialog.context.resources, R.drawable.ic_lib_card_neutral)))
        waitUntil { (logo.drawable as? BitmapDrawable)?.bitmap?.sameAs(visa) == true }
    }

    @Test
    fun fullNumberIsBinCheckedAndItsFeeShownOnPay() {
        type(R.id.textInputCardNo, "4111111111111111")
        waitUntil { payButton.text.toString() == "Pay ₹1,527" }
        val fee = view<TextView>(R.id.tvConvenienceFree)
        assertEquals(View.VISIBLE, fee.visibility)
        // The label shows the 1500 base plus the 27 fee, which is 1527.
        assertEquals("A convenience fee of ₹27 applies.", fee.text.toString())

        // A number the gateway's BIN check turns down gets no fee.
        cardNo.setText("3530111333300000")
        waitUntil { error(R.id.textInputLayoutCardNo) == "Invalid card." }
        // After a refused BIN, the label falls back to the base amount.
        assertEquals("Pay ₹1,500", payButton.text.toString())
    }

    @Test
    fun eachInvalidFieldShowsItsOwnErrorAndSubmitsNothing() {
        fillValidCard()
        val expiry = view<TextInputEditText>(R.id.textInputExpiryDate)
        val cvv = view<TextInputEditText>(R.id.textInputCVV)
        val name = view<TextInputEditText>(R.id.textInputNameOnCard)

        // Each field is broken on its own and restored before the next, so every assertion sees
        // exactly one invalid field.
        expiry.setText("0120")
        payButton.performClick()
        assertEquals("The card has expired.", error(R.id.textInputLayoutExpiryDate))
        expiry.setText("1230")

        // Fifteen digits are too short for a Visa number.
        cardNo.setText("411111111111111")
        payButton.performClick()
        assertEquals("Incomplete card number.", error(R.id.textInputLayoutCardNo))
        cardNo.setText("4111111111111111")
        // Replacing the number starts a new BIN and fee round, which must finish before the next
        // step.
        waitUntil { payButton.text.toString() == "Pay ₹1,527" }

        cvv.setText("12")
        payButton.performClick()
        assertEquals("Invalid CVV.", error(R.id.textInputLayoutCVV))
        cvv.setText("123")

        // A name of a single space counts as empty.
        name.setText(" ")
        payButton.performClick()
        assertEquals("Please enter the card holder's name.", error(R.id.textInputLayoutNameOnCard))

        waitUntil { true }
        // No click above submitted anything, because each one met an invalid field.
        assertNull(submitted)
    }

    @Test
    fun lengthsFollowTheCardTypeAndTheExpiryMustBeAFullValidMonth() {
        // The seventeenth digit is dropped, since a Visa number stops at 16.
        type(R.id.textInputCardNo, "41111111111111111")
        assertEquals("4111 1111 1111 1111", cardNo.text.toString())

        // AMEX: 15 digits and a 4-digit CVV.
        cardNo.setText("3782822463100051")
        // AMEX is grouped 4-4-4-3, and its sixteenth digit is dropped.
        assertEquals("3782 8224 6310 005", cardNo.text.toString())
        val cvv = view<TextInputEditText>(R.id.textInputCVV)
        cvv.setText("12345")
        // The CVV limit follows the card type: four digits for AMEX, so the fifth is cut.
        assertEquals("1234", cvv.text.toString())

        val expiry = view<TextInputEditText>(R.id.textInputExpiryDate)
        expiry.setText("1330")
        // The slash goes in after the month even when the month is out of range.
        assertEquals("13/30", expiry.text.toString())
        payButton.performClick()
        assertEquals("Invalid expiry month.", error(R.id.textInputLayoutExpiryDate))
        // Three digits leave the date incomplete, which gives a different message from a bad
        // month.
        expiry.setText("123")
        payButton.performClick()
        assertEquals("Invalid card expiry date.", error(R.id.textInputLayoutExpiryDate))
        waitUntil { true }
        assertNull(submitted)
    }

    @Test
    fun validDetailsReachOnSubmitWithTheFeeInclusiveAmountAndTheCard() {
        fillValidCard()
        view<CheckBox>(R.id.checkBox).isChecked = true
        payButton.performClick()
        waitUntil { submitted != null }

        val (amount, request) = submitted!!
        // The callback gets the 1500 base plus the 27 fee, while the tender's amount stays at the
        // base, 1500.0.
        assertEquals(1527.0, amount, 0.0)
        val tender = tender(request)
        assertEquals("4111111111111111", tender.cardNumber)
        // The typed "1230" splits into month "12" and year "30".
        assertEquals("12", tender.expiryMonth)
        assertEquals("30", tender.expiryYear)
        assertEquals("123", tender.cvv)
        assertEquals("Asha Rao", tender.cardHolderName)
        assertEquals("1500.0", tender.amount)
        // The ticked box is what sets createAccountToken.
        assertTrue(tender.createAccountToken)
        assertEquals(support.settings.merchant.merchantId, request.merchantId)
        assertEquals("ORDER-1", request.orderId)
    }

    @Test
    fun aFeeAnswerWithoutDataChargesTheBaseAmount() {
        fillValidCard()
        // From here on the fee answers carry no data, so the next number is charged the base
        // amount only.
        support.feeAnswersWithoutData()
        cardNo.setText("4012888888881881")
        waitUntil { payButton.text.toString() == "Pay ₹1,500" }
        assertEquals(View.GONE, view<TextView>(R.id.tvConvenienceFree).visibility)
        view<CheckBox>(R.id.checkBox).isChecked = true
        payButton.performClick()
        assertEquals(1500.0, submitted!!.first, 0.0)
    }

    @Test
    fun withTheBoxUntickedTheSaveCardSheetChoiceSetsTheTokenFlag() {
        assertEquals(View.VISIBLE, view<View>(R.id.containerSaveCard).visibility)
        fillValidCard()
        // With the box unticked, Pay opens a second dialog instead of submitting.
        payButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog() !== dialog }
        assertNull(submitted)

        // Choosing save-and-pay there submits with createAccountToken true and closes the card
        // sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonSaveAndPay)!!.performClick()
        waitUntil { submitted != null }
        assertTrue(tender(submitted!!.second).createAccountToken)
        assertFalse(dialog.isShowing)
    }
}
