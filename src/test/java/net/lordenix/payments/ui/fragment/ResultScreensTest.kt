/*
 * Checks the screens after a payment is sent: success with its receipt and share, failure, OTP
 * auto-fill from an SMS on the card page, and filling the card sheet from a card scan. support
 * loads the merchant when it is built, so settings, sdkConfig and ThemeProvider.paymentRequest are
 * set before any test. open starts PaymentActivity through doPayment, and pay skips the sheets by
 * going straight to WaitingFragment with a hand-built PaymentRequestModel. The listener records
 * results as strings, so a test can show that nothing reached it before the result screen's button
 * was pressed. The scan test instead shows CardPaymentSheet on a HostFragment and runs
 * CardScanActivity itself.
 */
package net.lordenix.payments.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.camera.view.PreviewView
import app.payment.netbanking.CardPaymentSheet
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import net.lordenix.payments.LordeNix
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.TenderInfo
import net.lordenix.payments.domain.enums.ProcessMethod
import net.lordenix.payments.domain.service.CustomerProfile
import net.lordenix.payments.domain.service.PaymentResultListener
import net.lordenix.payments.ui.CardScanActivity
import net.lordenix.payments.ui.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.gateway.GatewayStub
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.paymentScreen
import testing.PaymentTestSupport.Companion.waitUntil
import theme.ThemeProvider

@RunWith(RobolectricTestRunner::class)
class ResultScreensTest {
    /**
     * loadMerchant blocks on the gateway calls and returns the same object, so stop still works on
     * support.
     */
    private val support = PaymentTestSupport().loadMerchant()
    private val results = mutableListOf<String>()
    private lateinit var activity: PaymentActivity

    @After
    fun stop() = support.stop()

    /** Opens the payment screen through doPayment and waits for the home screen's data. */
    private fun open(showReceipt: Boolean) {
        val host = support.activity()
        LordeNix.Initialize().subDomainId(PaymentTestSupport.MERCHANT)
            .accessKey(GatewayStub.ACCESS_KEY).secretKey(GatewayStub.SECRET_KEY)
            .customerProfile(CustomerProfile("Ms", "Asha", "", "Rao", GatewayStub.KNOWN_PHONE, GatewayStub.KNOWN_EMAIL))
            .showReceipt(showReceipt).build()
            .doPayment(host, 1500.0, onPaymentResultListener = object : PaymentResultListener {
                override fun onSuccess(orderId: String, transactionStatus: Int, transactionId: String) {
                    results += "success $transactionStatus"
                }

                override fun onFailure(message: String) {
                    results += "failure $message"
                }
            })
        activity = paymentScreen(host)
        // Also waits for the UPI card, so the home fragment is the current destination; the
        // home-to-waiting action used by pay can only be taken from there.
        waitUntil { activity.getSettings() != null && activity.requireViewById<View>(R.id.layoutUPICard).visibility == View.VISIBLE }
    }

    /** Hands a request to the processing screen, as a sheet's submit does. */
    private fun pay(method: ProcessMethod, tender: TenderInfo) {
        // Settings must already be loaded, which open ensures; the !! fails otherwise.
        val settings = activity.getSettings()!!
        // The tender goes in as plain JSON in the encryptedTenderInfo slot; as
        // PaymentTestSupport.tender notes, the processing screen encrypts it later.
        val request = PaymentRequestModel(
            settings.merchant.merchantId, 1, 0, 3, method.value, 0,
            PaymentRequestModel.BillingContact(
                PaymentRequestModel.BillingContact.BillingName("Ms", "Asha", "", "Rao"),
                GatewayStub.KNOWN_PHONE, GatewayStub.KNOWN_EMAIL
            ),
            Gson().toJson(tender), ThemeProvider.paymentRequest!!.orderId, settings.merchant.token
        )
        val nav = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        nav.navController.navigate(
            R.id.action_homeFragment_to_waitingFragment,
            bundleOf(WaitingFragment.ARG_REQUEST to request, WaitingFragment.ARG_METHOD to method)
        )
        // Idling runs the navigation and starts the new fragment before the test waits on its
        // views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun aSuccessShowsItsScreenAndReceiptSharesTheTextAndOkReachesTheListener() {
        open(showReceipt = true)
        pay(ProcessMethod.UPI, TenderInfo(amount = "1500.0", upiId = "asha@okhdfcbank"))
        waitUntil { activity.findViewById<View>(R.id.tvSuccessDesc) != null }
        val transactionId = text(R.id.tvTransactionId)
        assertTrue(transactionId.startsWith("TXN"))
        // Nothing has reached the listener yet; with showReceipt(true) it is called only when the
        // success screen is left.
        assertTrue(results.isEmpty())

        activity.requireViewById<View>(R.id.tvMoreDetail).performClick()
        val receipt = text(R.id.tvReceipt)
        // The receipt starts with the transaction id line and ends with the status line; the
        // shared file must contain exactly this text.
        assertTrue(receipt, receipt.startsWith("Txn ID: $transactionId\n") && receipt.endsWith("Status: Authorized"))
        activity.requireViewById<View>(R.id.buttonShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The share goes through a chooser, so the real intent is in its EXTRA_INTENT, and the
        // text is in a stream Uri read back through the content resolver.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(receipt, activity.contentResolver.openInputStream(uri)!!.use { it.reader().readText() })

        // The success screen is the nav host's current child fragment; its back button reports
        // success 16 to the listener and finishes the activity.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments[0]
        screen.requireView().requireViewById<View>(R.id.imgBack).performClick()
        assertEquals(listOf("success 16"), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeclineShowsTheFailureScreenAndOkSendsItsReason() {
        open(showReceipt = true)
        // Only the amount changes, to 1500.13, and the tender below matches it; with this change
        // the test expects the failure screen.
        ThemeProvider.paymentRequest = ThemeProvider.paymentRequest!!.copy(amount = 1500.13)
        pay(ProcessMethod.UPI, TenderInfo(amount = "1500.13", upiId = "asha@okhdfcbank"))
        waitUntil { activity.findViewById<View>(R.id.tvFailureReason) != null }
        val reason = text(R.id.tvFailureReason)
        activity.requireViewById<View>(R.id.buttonOk).performClick()
        // OK passes the reason shown on screen unchanged to onFailure.
        assertEquals(listOf("failure $reason"), results)
    }

    @Test
    fun anOtpSmsFillsTheCardPagesOtpField() {
        open(showReceipt = true)
        pay(ProcessMethod.CardNotPresent, TenderInfo(cardNumber = "4111111111111111", expiryMonth = "12",
            expiryYear = "30", cvv = "123", cardHolderName = "Asha Rao", amount = "1500.0"))
        val webView = activity.requireViewById<WebView>(R.id.webView)
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        // Calling onPageFinished directly reports the card page as loaded; after that the auto-OTP
        // bar is visible.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layoutAutoOtp).visibility)

        // The consent intent only serves as a marker; its action is how the started activity is
        // recognized below.
        val consent = Intent("consent")
        // Sent with a success status and SmsRetriever's permission, in the form Play services uses
        // for this broadcast.
        activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            SmsRetriever.SEND_PERMISSION
        )
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("consent", started.intent.action)
        // Returning RESULT_OK with the SMS text acts as the user's consent. The message also holds
        // other digits before the OTP, and only GatewayStub.OTP must reach the page.
        shadowOf(activity).receiveResult(
            started.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Ref 4417889021: your OTP is ${GatewayStub.OTP}. Do not share it.")
        )
        // Six seconds of looper time pass before the check, so anything the fill is waiting on has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        // The OTP is written into the page's otp element by JavaScript, and the bar is hidden.
        assertEquals("document.getElementById('otp').value='${GatewayStub.OTP}';", shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.layoutAutoOtp).visibility)
    }

    @Test
    fun aScannedCardFillsTheCardSheet() {
        val host = support.host()
        // The sheet is built directly from support's request, settings and sdkConfig; its callback
        // is ignored.
        CardPaymentSheet(host, support.request, support.settings, support.sdkConfig) { _, _ -> }.show()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.imgScanCard)!!.performClick()
        // The scan icon starts CardScanActivity for a result from the host's activity.
        val scan = shadowOf(host.requireActivity()).nextStartedActivityForResult
        assertEquals(CardScanActivity::class.java.name, scan.intent.component!!.className)

        // Sets the text the scan reads: an expiry line, a grouped card number and a name, in that
        // order.
        PreviewView.pointAt("VALID THRU 12/29\n4111 1111 1111 1111\nASHA RAO")
        val camera = Robolectric.buildActivity(CardScanActivity::class.java, scan.intent).setup().get()
        camera.requireViewById<View>(R.id.imageCaptureButton).performClick()
        // The camera activity's result is handed back to the host by hand, since the two
        // activities are built separately here.
        shadowOf(host.requireActivity()).receiveResult(scan.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The number keeps its four-digit groups, and the expiry comes out as printed.
        assertEquals("4111 1111 1111 1111", sheet.findViewById<EditText>(R.id.textInputCardNo)!!.text.toString())
        assertEquals("12/29", sheet.findViewById<EditText>(R.id.textInputExpiryDate)!!.text.toString())
    }
}
