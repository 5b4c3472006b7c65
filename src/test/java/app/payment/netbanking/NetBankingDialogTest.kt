/*
 * Exercises the net banking dialog, which fills a card with five quick-pick banks and a "more"
 * sheet listing every bank the gateway returns. Choosing a bank fetches its convenience fee. Pay
 * then hands the callback the fee-inclusive amount, together with a request whose encrypted tender
 * carries the bank's code and the base amount. open inflates the card into the host's view and
 * waits for layout, and chooseInSheet drives the sheet's search. submitted keeps only the last
 * callback, so a test resets it before checking a second submit.
 */
package app.payment.netbanking

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import databinding.NetBankingCardBinding
import databinding.BankRowBinding
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.response.SubProcessResponseModel.SubProcessMethod
import net.lordenix.payments.domain.enums.ProcessMethod
import net.lordenix.payments.domain.service.PaymentRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.tender
import testing.PaymentTestSupport.Companion.waitUntil

@RunWith(RobolectricTestRunner::class)
class NetBankingDialogTest {
    private val support = PaymentTestSupport().loadMerchant()
    private var submitted: Pair<Double, PaymentRequestModel>? = null
    private lateinit var card: NetBankingCardBinding

    @After
    fun tearDown() = support.stop()

    /** The banks the gateway serves: more than the card's five, so "more" has a list to open. */
    private fun banks(): List<SubProcessMethod> = support.subProcessMethods(ProcessMethod.NetBanking)

    private fun open(request: PaymentRequest = support.request) {
        val host = support.host()
        card = NetBankingCardBinding.inflate(host.layoutInflater, host.view as ViewGroup, true)
        // The final lambda does nothing in these tests.
        NetBankingDialog(host, card, request, support.settings, banks(), { amount, model -> submitted = amount to model }, {})
        waitUntil { card.root.isLaidOut }
    }

    /** Opens the sheet with "more", searches, taps the only row left and waits for its fee. */
    private fun chooseInSheet(query: String): Pair<Dialog, BankRowBinding> {
        card.textViewMoreBank.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)!!
        sheet.findViewById<EditText>(R.id.textInputSearch)!!.setText(query)
        // The search filters as the text changes, so the test waits for the list to shrink to the
        // single match.
        waitUntil { list.childCount == 1 }
        BankRowBinding.bind(list.getChildAt(0)).bankRowLayout.performClick()
        waitUntil { BankRowBinding.bind(list.getChildAt(0)).convenienceFeeText.visibility == View.VISIBLE }
        return sheet to BankRowBinding.bind(list.getChildAt(0))
    }

    @Test
    fun cardAndSheetPayTheChosenBankWithItsFee() {
        open()
        assertEquals(listOf("HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank", "Kotak Mahindra Bank"),
            listOf(card.tvBankItem01, card.tvBankItem02, card.tvBankItem03, card.tvBankItem04, card.tvBankItem05).map { it.text.toString() })
        assertEquals(View.VISIBLE, card.textViewMoreBank.visibility)

        // A quick pick fetches its fee (1.2% + 5 on net banking) and Pay submits it with the bank's code
        card.layoutBankItem2.performClick()
        waitUntil { card.tvBankConvenienceFee.visibility == View.VISIBLE }
        // 1.2% of 1500 is 18, plus 5 is 23, so the button shows 1500 + 23 = 1523.
        assertEquals("Pay ₹1,523", card.buttonBankPay.getText())
        card.buttonBankPay.performClick()
        assertEquals(1523.0, submitted!!.first, 0.0)
        assertEquals(ProcessMethod.NetBanking.value, submitted!!.second.processMethod)
        assertEquals(support.settings.merchant.token, submitted!!.second.paymentToken)
        assertEquals("ICICI", tender(submitted!!.second).paymentCode)
        // The tender keeps the base amount; only the callback's amount includes the fee.
        assertEquals("1500.0", tender(submitted!!.second).amount)

        // "more" lists every bank by name; a search narrows it and the row's Pay submits that bank
        card.textViewMoreBank.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { list.childCount > 0 }
        val shown = (0 until list.childCount).map { BankRowBinding.bind(list.getChildAt(it)).bankNameText.text.toString() }
        // The sheet lists banks sorted by name; only the rows laid out so far are compared, while
        // the adapter holds them all.
        assertEquals(banks().map { it.subProcessMethodName }.sorted().take(shown.size), shown)
        assertEquals(banks().size, list.adapter!!.itemCount)
        // Cleared so that the next checks see only the sheet's submit.
        submitted = null
        val (sheet, row) = chooseInSheet("axis")
        assertEquals("Pay ₹1,523", row.payButton.getText())
        row.payButton.performClick()
        assertFalse(sheet.isShowing)
        assertEquals(1523.0, submitted!!.first, 0.0)
        assertEquals("AXIS", tender(submitted!!.second).paymentCode)
    }

    @Test
    fun payNeedsABankAndAFeeThatFailsOrHasNoDataLeavesTheBaseAmount() {
        // The gateway refuses a fee for an amount with three decimals
        open(support.request.copy(amount = 100.125))
        // With no bank chosen, Pay shows a toast and submits nothing.
        card.buttonBankPay.performClick()
        assertEquals("Please select a bank.", ShadowToast.getTextOfLatestToast())
        assertNull(submitted)

        val (sheet, row) = chooseInSheet("baroda")
        // A failed fee fetch shows a message in place of the fee and leaves Pay at the base
        // amount, with all three decimals kept.
        assertEquals(sheet.context.getString(R.string.str_ap_could_not_fetch_convenience_fee), row.convenienceFeeText.text.toString())
        assertEquals("Pay ₹100.125", row.payButton.getText())
        row.payButton.performClick()
        assertEquals(100.125, submitted!!.first, 0.0)
        assertEquals("BOB", tender(submitted!!.second).paymentCode)

        // A fee answer without data is no fee
        support.feeAnswersWithoutData()
        val (_, canara) = chooseInSheet("canara")
        assertEquals("Pay ₹100.125", canara.payButton.getText())
        canara.payButton.performClick()
        // With no fee data, the submitted amount is again the base 100.125.
        assertEquals(100.125, submitted!!.first, 0.0)
        assertEquals("CANARA", tender(submitted!!.second).paymentCode)
    }
}
