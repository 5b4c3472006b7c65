package example

import android.view.View
import android.widget.EditText
import net.lordenix.payments.LordeNix
import net.lordenix.payments.R
import net.lordenix.payments.domain.service.CustomerProfile
import net.lordenix.payments.domain.service.PaymentResultData
import net.lordenix.payments.domain.service.PaymentResultWithDataListener
import net.lordenix.payments.ui.PaymentActivity
import net.lordenix.payments.ui.widgets.LordeNixButton
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.gateway.GatewayStub
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.waitUntil

/**
 * A merchant app's part, run under Robolectric against the gateway stand-in: it builds LordeNix
 * with its keys and a customer profile, calls doPayment, pays ₹1,500 by UPI as a customer would and
 * prints what its listener receives. Run it with `mvn -B test -Dtest=MerchantAppExample`.
 */
@RunWith(RobolectricTestRunner::class)
class MerchantAppExample {
    private val host = PaymentTestSupport()

    @After
    fun stop() = host.stop()

    @Test
    fun payByUpi() {
        val merchantActivity = host.activity()
        var received: String? = null
        LordeNix.Initialize()
            .subDomainId(PaymentTestSupport.MERCHANT)
            .accessKey(GatewayStub.ACCESS_KEY)
            .secretKey(GatewayStub.SECRET_KEY)
            .customerProfile(CustomerProfile("Ms", "Asha", "", "Rao", "9876543210", "customer@example.com"))
            .showReceipt(false)
            .build()
            .doPayment(merchantActivity, 1500.0, "INV-1001", onPaymentResultWithDataListener = object : PaymentResultWithDataListener {
                override fun onSuccess(paymentData: PaymentResultData) {
                    received = "onSuccess: $paymentData"
                }

                override fun onFailure(message: String) {
                    received = "onFailure: $message"
                }
            })

        // The customer's part: the payment screen opens, UPI is chosen, the id verified and paid.
        val started = shadowOf(merchantActivity).nextStartedActivity
        val screen = Robolectric.buildActivity(PaymentActivity::class.java, started).setup().get()
        waitUntil { screen.requireViewById<View>(R.id.constraintLayout).visibility == View.VISIBLE }
        screen.requireViewById<View>(R.id.layoutUPICard).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.textInputUpiId)!!.setText("asha@okicici")
        sheet.findViewById<View>(R.id.tvVerifyUPI)!!.performClick()
        waitUntil { sheet.findViewById<LordeNixButton>(R.id.buttonPay)!!.text.contains("1,507.5") }
        sheet.findViewById<View>(R.id.buttonPay)!!.performClick()
        waitUntil(30_000) { received != null }
        println(received)
    }
}
