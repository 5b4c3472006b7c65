/*
 * Drives LordeNix.doPayment from a plain host activity and checks what happens on entry: bad
 * arguments reported through PaymentResultListener.onFailure, the home screen of the started
 * PaymentActivity, a gateway error dialog, and the events sent when the customer leaves. Each test
 * builds the SDK with lordeNix or its own builder and calls doPayment on an activity from
 * PaymentTestSupport. paymentScreen then turns the recorded start intent into a live
 * PaymentActivity. Listener calls go into results and EventListener ids into events, both as
 * strings, so assertions compare whole lists in call order. stop runs after every test and clears
 * the base URL property and ThemeProvider.sdkEndPoints.
 */
package net.lordenix.payments

import android.view.View
import android.widget.TextView
import net.lordenix.payments.domain.service.CustomerProfile
import net.lordenix.payments.domain.service.PaymentResultListener
import net.lordenix.payments.ui.PaymentActivity
import org.junit.After
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import net.lordenix.payments.domain.service.EventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import theme.ThemeProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.gateway.GatewayStub
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.paymentScreen
import testing.PaymentTestSupport.Companion.waitUntil

@RunWith(RobolectricTestRunner::class)
class DoPaymentTest {
    /**
     * Building support sets the lordenix.baseUrl property to the shared GatewayStub and registers
     * Picasso's provider, so it must exist before any doPayment call; each test instance gets a
     * new one.
     */
    private val support = PaymentTestSupport()
    /**
     * Holds one entry per listener call, worded so that tests can compare exact failure messages
     * in order.
     */
    private val results = mutableListOf<String>()
    private val listener = object : PaymentResultListener {
        override fun onSuccess(orderId: String, transactionStatus: Int, transactionId: String) {
            results += "success $transactionStatus $transactionId"
        }
        override fun onFailure(message: String) {
            results += "failure $message"
        }
    }

    @After
    fun stop() = support.stop()

    /**
     * Filled only by the EventListener that lordeNix registers; the builders in the validation
     * test add no listener, so their calls never record here.
     */
    private val events = mutableListOf<String>()

    /**
     * Builds an SDK whose credentials and customer match GatewayStub; passing a different
     * secretKey is how the gateway error test gets an unauthorized answer.
     */
    private fun lordeNix(secretKey: String = GatewayStub.SECRET_KEY) = LordeNix.Initialize()
        .addEventListener(object : EventListener {
            override fun onEvent(eventId: String, eventDesc: String) {
                events += eventId
            }
        })
        .subDomainId(PaymentTestSupport.MERCHANT)
        .accessKey(GatewayStub.ACCESS_KEY)
        .secretKey(secretKey)
        .customerProfile(CustomerProfile("Ms", "Asha", "", "Rao", GatewayStub.KNOWN_PHONE, GatewayStub.KNOWN_EMAIL))
        .build()

    /**
     * Starts doPayment for amount from a new host and returns the PaymentActivity it launched, so
     * callers can wait on its views.
     */
    private fun open(amount: Double): PaymentActivity {
        val host = support.activity()
        lordeNix().doPayment(host, amount, onPaymentResultListener = listener)
        return paymentScreen(host)
    }

    @Test
    fun eachInvalidValueReachesOnFailureAndOpensNothing() {
        val host = support.activity()
        // Each call changes one thing from an otherwise valid setup: the first has no subDomainId,
        // then come a blank first name, a malformed email, a nine-digit phone, and an amount with
        // 11 integer digits (12345678901).
        val profile = { first: String, phone: String, email: String -> CustomerProfile("Ms", first, "", "Rao", phone, email) }
        val builder = { LordeNix.Initialize().accessKey("a").secretKey("s") }
        builder().customerProfile(profile("Asha", "9876543210", "a@b.co")).build()
            .doPayment(host, 10.0, onPaymentResultListener = listener)
        builder().subDomainId("m").customerProfile(profile(" ", "9876543210", "a@b.co")).build()
            .doPayment(host, 10.0, onPaymentResultListener = listener)
        builder().subDomainId("m").customerProfile(profile("Asha", "9876543210", "not-an-email")).build()
            .doPayment(host, 10.0, onPaymentResultListener = listener)
        builder().subDomainId("m").customerProfile(profile("Asha", "987654321", "a@b.co")).build()
            .doPayment(host, 10.0, onPaymentResultListener = listener)
        builder().subDomainId("m").customerProfile(profile("Asha", "9876543210", "a@b.co")).build()
            .doPayment(host, 12345678901.0, onPaymentResultListener = listener)
        // The list follows the five calls in order with one message each; a call that reported
        // twice or not at all would shift every later entry. It is checked right after the calls
        // with no waiting.
        assertEquals(
            listOf(
                "failure Subdomain id should not be null.", "failure First name should not be blank.",
                "failure Invalid email id.", "failure Invalid phone number.",
                "failure Amount should not be more than 10 digits."
            ), results
        )
        // None of the rejected calls started an activity from the host.
        assertNull(shadowOf(host).nextStartedActivity)
        // A call that is valid but has neither kind of listener is expected to throw rather than
        // fail silently.
        assertThrows(Exception::class.java) { lordeNix().doPayment(host, 10.0) }
    }

    @Test
    fun aValidCallShowsTheMerchantTheAmountAndItsOptions() {
        val activity = open(1500.0)
        val name = activity.requireViewById<TextView>(R.id.textViewMerchantName)
        // The wallet card becoming visible is taken as the sign that the home screen has loaded;
        // the other cards are checked only after it.
        waitUntil { activity.requireViewById<View>(R.id.layoutWalletCard).visibility == View.VISIBLE }
        assertEquals(support.loadMerchant().settings.merchant.name, name.text.toString())
        // 1500.0 is shown with digit grouping and no decimals.
        assertEquals("₹1,500", activity.requireViewById<TextView>(R.id.tvAmount).text.toString())
        listOf(R.id.layoutCreditDebitCard, R.id.layoutUPICard, R.id.layoutNetBankingCard, R.id.layoutSavedOptions).forEach {
            assertEquals(View.VISIBLE, activity.requireViewById<View>(it).visibility)
        }
    }

    @Test
    fun aGatewayErrorOnTheHomeScreenShowsItsMessage() {
        val host = support.activity()
        // A secret key that GatewayStub does not accept makes the home screen's gateway call fail.
        lordeNix("wrong-secret").doPayment(host, 1500.0, onPaymentResultListener = listener)
        paymentScreen(host)
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        // Only the prefix is checked, so text the screen adds after it does not affect the test.
        assertTrue(message, message.startsWith("Unauthorized application."))
    }

    @Test
    fun backOnHomeOrAnEmptyRequestSendsItsEventAndCloses() {
        val activity = open(1500.0)
        waitUntil { activity.requireViewById<View>(R.id.layoutUPICard).visibility == View.VISIBLE }
        // Back on the home screen sends exactly one event and finishes the activity.
        activity.requireViewById<View>(R.id.imgBack).performClick()
        assertEquals(listOf("APE0001"), events)
        assertTrue(activity.isFinishing)

        // Clearing the shared request means a PaymentActivity built directly, without doPayment,
        // starts with nothing to pay. It shows an alert, and that alert's positive button sends
        // the second event and closes the activity.
        ThemeProvider.paymentRequest = null
        val empty = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs what the button click posted before the events and finishing are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("APE0001", "APE0002"), events)
        assertTrue(empty.isFinishing)
    }
}
