/*
 * Tests the wallet card and its searchable "more" sheet against the stub gateway's eight wallets.
 * open() inflates the card into a host and builds the selection sheet over it, with a pay callback
 * that records the amount and request model. Choosing a wallet, either on the card or in the
 * sheet, fetches that wallet's fee asynchronously before Pay submits. Every "more" tap opens a new
 * dialog, found through ShadowDialog as the latest one, so the helpers and assertions always read
 * the sheet opened last.
 */
package app.payment.netbanking

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import databinding.WalletCardBinding
import databinding.WalletItemBinding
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
class WalletSelectionSheetTest {
    private val support = PaymentTestSupport().loadMerchant()
    /**
     * Holds the latest payment from the pay callback; it is null until a Pay tap submits.
     */
    private var submitted: Pair<Double, PaymentRequestModel>? = null
    /**
     * Set by open(), so every test must call open() before touching the card.
     */
    private lateinit var card: WalletCardBinding

    @After
    fun tearDown() = support.stop()

    /** The gateway's eight wallets. */
    private fun wallets(): List<SubProcessMethod> = support.subProcessMethods(ProcessMethod.Wallets)

    private fun open(request: PaymentRequest = support.request) {
        val host = support.host()
        card = WalletCardBinding.inflate(host.layoutInflater, host.view as ViewGroup, true)
        // The constructor alone wires up the card; the second callback is a no-op.
        WalletSelectionSheet(host, card, request, support.settings, wallets(), { amount, model -> submitted = amount to model }, {})
        // Waits until the card has been laid out before any click.
        waitUntil { card.root.isLaidOut }
    }

    /** Opens the sheet with "more", searches, taps the only row left and waits for its fee. */
    private fun chooseInSheet(query: String): Pair<Dialog, WalletItemBinding> {
        card.textViewMore.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's list and search field are reached by id, since no binding is made for the
        // dialog.
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)!!
        sheet.findViewById<EditText>(R.id.textInputSearch)!!.setText(query)
        // The search filters asynchronously; a single remaining child means the query matched one
        // wallet.
        waitUntil { list.childCount == 1 }
        WalletItemBinding.bind(list.getChildAt(0)).layoutWalletItem.performClick()
        // Binds child 0 again on each poll. The fee line turns visible once the fee answer has
        // arrived, whether it holds a fee or the could-not-fetch text.
        waitUntil { WalletItemBinding.bind(list.getChildAt(0)).tvWalletConvenienceFee.visibility == View.VISIBLE }
        return sheet to WalletItemBinding.bind(list.getChildAt(0))
    }

    @Test
    fun cardAndSheetPayTheChosenWalletWithItsFee() {
        open()
        assertEquals(listOf("Amazon Pay", "Mobikwik", "Freecharge", "JioMoney", "Airtel Money"),
            listOf(card.tvItem01, card.tvItem02, card.tvItem03, card.tvItem04, card.tvItem05).map { it.text.toString() })
        // There are eight wallets but only five quick picks, so "more" is shown.
        assertEquals(View.VISIBLE, card.textViewMore.visibility)

        // A quick pick fetches its fee (1.5% + 2 on wallets) and Pay submits it with the wallet's code
        card.layoutItem2.performClick()
        // The fee is 1.5% of 1500 plus 2, so 22.5 + 2 = 24.5, and Pay shows 1,524.5.
        waitUntil { card.tvConvenienceFee.visibility == View.VISIBLE }
        assertEquals("Pay ₹1,524.5", card.buttonPay.getText())
        card.buttonPay.performClick()
        assertEquals(1524.5, submitted!!.first, 0.0)
        assertEquals(ProcessMethod.Wallets.value, submitted!!.second.processMethod)
        // The request model carries the merchant's token from the loaded settings.
        assertEquals(support.settings.merchant.token, submitted!!.second.paymentToken)
        assertEquals("WL008", tender(submitted!!.second).walletProvider)

        // "more" lists every wallet by name; a search narrows it and the row's Pay submits that wallet
        card.textViewMore.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The dialog's list fills asynchronously.
        waitUntil { list.childCount > 0 }
        val shown = (0 until list.childCount).map { WalletItemBinding.bind(list.getChildAt(it)).textViewWalletName.text.toString() }
        // Only laid-out rows exist as children, so the shown names are compared with the first
        // names of the alphabetically sorted list, while the adapter count proves all eight are
        // present.
        assertEquals(wallets().map { it.subProcessMethodName }.sorted().take(shown.size), shown)
        assertEquals(8, list.adapter!!.itemCount)
        // Cleared so the assertions that follow can only see the sheet's payment.
        submitted = null
        val (sheet, row) = chooseInSheet("phonepe")
        assertEquals("Pay ₹1,524.5", row.buttonWalletPay.getText())
        row.buttonWalletPay.performClick()
        // Paying from a row dismisses the sheet.
        assertFalse(sheet.isShowing)
        assertEquals(1524.5, submitted!!.first, 0.0)
        assertEquals("WL005", tender(submitted!!.second).walletProvider)
    }

    @Test
    fun payNeedsAWalletAndAFeeThatFailsOrHasNoDataLeavesTheBaseAmount() {
        // The gateway refuses a fee for an amount with three decimals
        open(support.request.copy(amount = 100.125))
        // No wallet has been chosen yet, so Pay only shows a toast and submits nothing.
        card.buttonPay.performClick()
        assertEquals("Please select a wallet.", ShadowToast.getTextOfLatestToast())
        assertNull(submitted)

        // a search that matches nothing shows the empty state
        card.textViewMore.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.textInputSearch)!!.setText("zzz")
        // The empty-state layout appears once the filter finds no wallet.
        waitUntil { sheet.findViewById<View>(R.id.layoutNoRecord)!!.visibility == View.VISIBLE }

        // chooseInSheet opens another sheet; the one opened above now only supplies a context for
        // the string lookup.
        val (_, row) = chooseInSheet("ola")
        // With the fee refused, the row shows the could-not-fetch text and still lets Pay through.
        assertEquals(sheet.context.getString(R.string.str_ap_could_not_fetch_convenience_fee), row.tvWalletConvenienceFee.text.toString())
        row.buttonWalletPay.performClick()
        // The charge falls back to the base 100.125, with no fee added.
        assertEquals(100.125, submitted!!.first, 0.0)
        assertEquals("WL004", tender(submitted!!.second).walletProvider)

        // A fee answer without data is no fee
        support.feeAnswersWithoutData()
        val (_, phonePe) = chooseInSheet("phonepe")
        // A fee answer without data keeps the button at the base amount, with all three decimals
        // shown.
        assertEquals("Pay ₹100.125", phonePe.buttonWalletPay.getText())
        phonePe.buttonWalletPay.performClick()
        assertEquals(100.125, submitted!!.first, 0.0)
        assertEquals("WL005", tender(submitted!!.second).walletProvider)
    }
}
