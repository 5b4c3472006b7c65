/*
 * Runs whole payments from start to end: doPayment from a host activity, the home screen's cards
 * and sheets, the gateway's page in the WebView, and the result reaching
 * PaymentResultWithDataListener. open builds the SDK with receipts off and reference REF-7, starts
 * PaymentActivity and waits for its settings. Each flow helper (payByCard, payFromCard, payByUpi)
 * then taps through one method and blocks until success or failure is set. finishGatewayPage acts
 * as the customer's browser against GatewayStub over HTTP and hands the final URL to the WebView's
 * client, which ends card, net banking and wallet payments. Tests then compare the result data,
 * and sometimes the gateway's receipt, with the amounts shown.
 */
package net.lordenix.payments

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import androidx.recyclerview.widget.RecyclerView
import databinding.CustomerProfileFieldItemBinding
import databinding.BankRowBinding
import java.net.HttpURLConnection
import util.toDefaultValueMap
import theme.ThemeProvider
import java.net.URL
import net.lordenix.payments.domain.service.CustomerProfile
import net.lordenix.payments.domain.service.PaymentResultData
import net.lordenix.payments.domain.service.PaymentResultWithDataListener
import net.lordenix.payments.ui.PaymentActivity
import net.lordenix.payments.ui.widgets.LordeNixButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.gateway.GatewayStub
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.paymentScreen
import testing.PaymentTestSupport.Companion.waitUntil

/** Each payment from doPayment to the merchant's listener, against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {
    private val support = PaymentTestSupport()
    /**
     * Set only by the listener passed in open; the waits in the helpers stop as soon as either one
     * is non-null.
     */
    private var success: PaymentResultData? = null
    private var failure: String? = null
    /**
     * Assigned by open, so every helper below needs open to have run first; payByUpi does not call
     * it itself.
     */
    private lateinit var activity: PaymentActivity

    @After
    fun stop() = support.stop()

    /**
     * With showReceipt(false), these flows expect the listener to be called without any tap on a
     * result screen.
     */
    private fun open(amount: Double, askCustomerDetails: Boolean = false) {
        val host = support.activity()
        LordeNix.Initialize().subDomainId(PaymentTestSupport.MERCHANT)
            .accessKey(GatewayStub.ACCESS_KEY).secretKey(GatewayStub.SECRET_KEY)
            .customerProfile(CustomerProfile("Ms", "Asha", "", "Rao", GatewayStub.KNOWN_PHONE, GatewayStub.KNOWN_EMAIL))
            .showReceipt(false).build()
            .doPayment(host, amount, "REF-7", askCustomerDetails, onPaymentResultWithDataListener = object : PaymentResultWithDataListener {
                override fun onSuccess(paymentResultData: PaymentResultData) {
                    success = paymentResultData
                }

                override fun onFailure(message: String) {
                    failure = message
                }
            })
        activity = paymentScreen(host)
        // Loaded settings mean the home screen's gateway calls are done. With askCustomerDetails
        // the form sheet comes first and constraintLayout stays hidden, so the second wait is
        // skipped.
        waitUntil { activity.getSettings() != null }
        if (!askCustomerDetails) waitUntil { activity.requireViewById<View>(R.id.constraintLayout).visibility == View.VISIBLE }
    }

    /**
     * Sheets are dialogs, so their views are found in the latest dialog, not in the activity; the
     * !! fails at once if the view is missing.
     */
    private fun <T : View> sheetView(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)!!

    /**
     * Appends one character at a time, so listeners on the field see each change as they would
     * during typing.
     */
    private fun type(id: Int, text: String) = text.forEach { sheetView<TextInputEditText>(id).text!!.append(it) }

    /** The customer's part in the gateway's page: a browser's requests, then the page's last URL. */
    private fun finishGatewayPage(otp: String?) {
        // The WebView may not exist yet, so it is null-checked before its last loaded URL is read.
        waitUntil { activity.findViewById<WebView>(R.id.webView).let { it != null && shadowOf(it).lastLoadedUrl != null } }
        val webView = activity.requireViewById<WebView>(R.id.webView)
        val page = URL(shadowOf(webView).lastLoadedUrl)
        val connection = page.openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the first answer can be read as
        // the final URL.
        connection.instanceFollowRedirects = false
        // With an OTP the card page is answered by a POST of otp=<value>; without one the page is
        // only fetched with a GET.
        if (otp != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write("otp=$otp".toByteArray()) }
        }
        val body = connection.inputStream.use { it.reader().readText() }
        // The final URL comes from a Location header or, if there is none, from a url= value in
        // the body; the !! fails the test if neither is present.
        val last = connection.getHeaderField("Location") ?: Regex("url=([^\"']+)").find(body)!!.groupValues[1]
        // Passing that URL to the app's own WebViewClient lets the app see the payment end and
        // call the listener.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, last)
        waitUntil { success != null || failure != null }
    }

    private fun payByCard(number: String) {
        open(1500.0)
        activity.requireViewById<View>(R.id.layoutCreditDebitCard).performClick()
        type(R.id.textInputCardNo, number)
        // The card number alone is enough to get the fee. The button shows 1500 + 27 = ₹1,527
        // before the other fields are filled.
        waitUntil { sheetView<LordeNixButton>(R.id.buttonPay).text.toString() == "Pay ₹1,527" }
        type(R.id.textInputExpiryDate, "1230")
        type(R.id.textInputCVV, "123")
        type(R.id.textInputNameOnCard, "Asha Rao")
        sheetView<CheckBox>(R.id.checkBox).isChecked = true
        sheetView<View>(R.id.buttonPay).performClick()
        // Sends GatewayStub.OTP to the card page, as a customer entering it would.
        finishGatewayPage(GatewayStub.OTP)
    }

    @Test
    fun aCardPaymentEndsInOnSuccessWithTheReceipt() {
        payByCard("4111111111111111")
        val result = success!!
        // The result carries the order id of the request PaymentActivity built, the 1500 amount,
        // the 27 fee, and their sum 1527 as captureAmount.
        assertEquals(activity.getPaymentRequest().orderId, result.orderId)
        assertTrue(result.transactionId.startsWith("TXN"))
        assertEquals(16, result.transactionStatus)
        assertEquals(1500.0, result.amount, 0.0)
        assertEquals(27.0, result.convenienceFee, 0.0)
        assertEquals(1527.0, result.captureAmount, 0.0)
    }

    /** Picks the first wallet on its home card, waits for its fee and pays in the gateway's page. */
    private fun payFromCard(card: Int, item: Int, fee: Int, pay: Int) {
        open(1500.0)
        val section = activity.requireViewById<View>(card)
        // Being visible is not enough; the card must also be laid out before its item is clicked.
        waitUntil { section.visibility == View.VISIBLE && section.isLaidOut }
        section.requireViewById<View>(item).performClick()
        // The fee view appearing shows that the item's fee call finished, so pay can be pressed.
        waitUntil { section.requireViewById<View>(fee).visibility == View.VISIBLE }
        section.requireViewById<View>(pay).performClick()
        // No OTP is sent here; this page is only fetched.
        finishGatewayPage(null)
    }

    @Test
    fun aNetBankingPaymentFromTheFullBankListEndsInOnSuccessWithThatBankOnTheReceipt() {
        open(1500.0)
        val section = activity.requireViewById<View>(R.id.layoutNetBankingCard)
        waitUntil { section.visibility == View.VISIBLE && section.isLaidOut }
        val more = section.requireViewById<View>(R.id.textViewMoreBank)
        assertEquals(View.VISIBLE, more.visibility)
        // More opens the full bank list in a sheet.
        more.performClick()
        val list = sheetView<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount > 0 }
        assertEquals(10, list.adapter!!.itemCount) // every bank the stand-in serves
        // A query that matches nothing shows the empty state. A matching query must then leave
        // exactly one row and hide that state again.
        sheetView<EditText>(R.id.textInputSearch).setText("zzz")
        waitUntil { sheetView<View>(R.id.layoutNoRecord).visibility == View.VISIBLE }
        sheetView<EditText>(R.id.textInputSearch).setText("baroda")
        waitUntil { list.childCount == 1 && sheetView<View>(R.id.layoutNoRecord).visibility != View.VISIBLE }
        // The row is bound again for each check rather than kept, so a rebound child view is still
        // read correctly.
        BankRowBinding.bind(list.getChildAt(0)).bankRowLayout.performClick()
        waitUntil { BankRowBinding.bind(list.getChildAt(0)).convenienceFeeText.visibility == View.VISIBLE }
        val row = BankRowBinding.bind(list.getChildAt(0))
        // 1500 + 23 fee = 1523, which both the label and captureAmount show.
        assertEquals("Pay ₹1,523", row.payButton.getText())
        row.payButton.performClick()
        finishGatewayPage(null)
        assertEquals(16, success!!.transactionStatus)
        assertEquals(4, success!!.processMethod)
        assertEquals(1523.0, success!!.captureAmount, 0.0)
        // The bank is checked on the gateway's receipt, which shows the choice reached the request
        // and not only the screen.
        assertEquals("Bank of Baroda", support.loadMerchant().receipt(success!!.transactionId).tenderInfo.bankName)
    }

    @Test
    fun aWalletPaymentEndsInOnSuccessWithTheReceipt() {
        payFromCard(R.id.layoutWalletCard, R.id.layoutItem1, R.id.tvConvenienceFee, R.id.buttonPay)
        assertEquals(16, success!!.transactionStatus)
        assertEquals(8, success!!.processMethod)
        // A capture of 1524.5 means a wallet fee of 24.5 on 1500.
        assertEquals(1524.5, success!!.captureAmount, 0.0)
    }

    /** Verifies the UPI id in the UPI sheet and pays; the stand-in approves the collect request. */
    private fun payByUpi(upiId: String) {
        activity.requireViewById<View>(R.id.layoutUPICard).performClick()
        sheetView<TextInputEditText>(R.id.textInputUpiId).setText(upiId)
        sheetView<View>(R.id.tvVerifyUPI).performClick()
        // The label changes only after verification: 1500 + 7.5 = 1507.5, shown with one decimal,
        // unlike whole amounts.
        waitUntil { sheetView<LordeNixButton>(R.id.buttonPay).text.toString() == "Pay ₹1,507.5" }
        sheetView<View>(R.id.buttonPay).performClick()
        // UPI needs no gateway page; this waits on success alone, so a failure here shows up as a
        // timeout.
        waitUntil { success != null }
    }

    @Test
    fun aUpiPaymentEndsInOnSuccessWithTheReceipt() {
        open(1500.0)
        payByUpi("asha@okicici")
        assertEquals(16, success!!.transactionStatus)
        assertEquals(3, success!!.processMethod)
        assertEquals(1507.5, success!!.captureAmount, 0.0)
    }

    @Test
    fun withAskCustomerDetailsTheFormComesFirstAndItsValuesReachThePayment() {
        open(1500.0, askCustomerDetails = true)
        // The customer form comes first, so the payment content stays GONE until the form is
        // submitted.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.constraintLayout).visibility)
        val recycler = sheetView<RecyclerView>(R.id.recyclerView)
        val size = recycler.adapter!!.itemCount
        // Rows are only bound once laid out, so every position must have a holder before the rows
        // are read.
        waitUntil { (0 until size).all { recycler.findViewHolderForAdapterPosition(it) != null } }
        val rows = (0 until size).map { CustomerProfileFieldItemBinding.bind(recycler.findViewHolderForAdapterPosition(it)!!.itemView) }
        rows[0].etText.setText("Meera")
        rows[1].etText.setText("Iyer")
        rows[2].etEmail.setText("meera@example.com")
        rows[3].etNumeric.setText("9123456780")
        rows[4].etText.setText("INV-42")
        // Submit sits on the last row.
        rows.last().buttonSubmit.performClick()
        waitUntil { activity.requireViewById<View>(R.id.constraintLayout).visibility == View.VISIBLE }
        // The submitted phone replaces the profile's phone in the payment request, and the extra
        // field ends up in ThemeProvider.additionalProfiles under invoiceNumber.
        assertEquals("9123456780", activity.getPaymentRequest().phone)
        assertEquals("INV-42", ThemeProvider.additionalProfiles.toDefaultValueMap()["invoiceNumber"])

        payByUpi("meera@okicici")
        // The receipt's billing name shows the names from the form, not those in the
        // CustomerProfile passed to doPayment.
        val name = support.loadMerchant().receipt(success!!.transactionId).billingContact.name
        assertEquals("Meera Iyer", "${name.firstName} ${name.lastName}")
    }

    @Test
    fun aDeclinedCardEndsInOnFailureWithItsReason() {
        payByCard("4000000000000002")
        // Only a non-empty reason is required; the exact wording comes from the gateway.
        assertTrue(failure, failure!!.isNotEmpty())
    }
}
