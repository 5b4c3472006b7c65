package app.payment.netbanking

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SavedCardItemBinding
import databinding.SavedOptionsBinding
import databinding.SavedUpiItemBinding
import kotlinx.coroutines.runBlocking
import net.lordenix.payments.data.remote.request.CustomerADRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.domain.enums.ProcessMethod
import network.result.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.PaymentHelper
import stubs.gateway.GatewayStub
import testing.PaymentTestSupport
import testing.PaymentTestSupport.Companion.tender
import testing.PaymentTestSupport.Companion.waitUntil

@RunWith(RobolectricTestRunner::class)
class PaymentMethodsControllerTest {
    /**
     * A fresh support object with the merchant loaded is made for each test instance, and tearDown
     * stops it after each test.
     */
    private val support = PaymentTestSupport().loadMerchant()

    @After
    fun tearDown() = support.stop()

    /**
     * Holds one call of the controller's payment callback: the charged amount, the request model
     * and the process method, kept in call order.
     */
    private class Submitted(val amount: Double, val model: PaymentRequestModel, val method: ProcessMethod)

    private fun row(recycler: RecyclerView, position: Int): View {
        // The list creates its view holders on a later layout pass, so the lookup is polled until
        // a holder exists at that position; the second lookup's !! relies on that wait.
        waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun savedCardsAndUpiIdsFetchTheirFeeAndPayWithTheMethod() {
        val host = support.host()
        val accounts = runBlocking {
            val url = PaymentHelper.getCustomerAccountDetailsUrl(support.settings.merchant.merchantId)
            (support.api.fetchCustomerAd(url, CustomerADRequestModel(GatewayStub.KNOWN_EMAIL, GatewayStub.KNOWN_PHONE))
                    as ApiResult.ApiSuccess).data.customerAccounts!!
        }
        val binding = SavedOptionsBinding.inflate(host.layoutInflater, host.view as ViewGroup, true)
        // Filled by the controller's first callback; the second callback passed below is a no-op.
        val submitted = mutableListOf<Submitted>()
        PaymentMethodsController(
            host, binding, support.request, support.settings, support.sdkConfig, accounts,
            { amount, model, method -> submitted += Submitted(amount, model, method) }, {}
        )

        // Two saved cards and one UPI id, each section with its own list
        val cards = binding.savedOptionsCard.recyclerSavedCard
        val upis = binding.savedOptionsUpi.recyclerSavedUpi
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(2, cards.adapter!!.itemCount)
        assertEquals(1, upis.adapter!!.itemCount)

        // Choosing a card fetches its fee: 1.8% of 1500 = 27
        val card = SavedCardItemBinding.bind(row(cards, 0))
        card.layoutMainContentContainer.performClick()
        // Only the fee answer changes the button: 1500 plus the 27 fee gives 1527, formatted with
        // the merchant's settings.
        waitUntil { card.buttonPay.text.toString() == "Pay " + PaymentHelper.formatAmount(1527.0, support.settings) }
        assertEquals(
            "A convenience fee of " + PaymentHelper.formatAmount(27.0, support.settings) + " applies.",
            card.tvConvenienceFee.text.toString()
        )

        // Without its CVV the card is not paid
        card.buttonPay.performClick()
        // With the CVV field empty, the tap shows the CVV error and submits nothing.
        assertEquals(View.VISIBLE, card.tvCvvError.visibility)
        assertEquals(0, submitted.size)

        card.textInputCVV.setText("123")
        card.buttonPay.performClick()
        // single() also proves that the earlier tap without a CVV added no entry.
        val cardPayment = submitted.single()
        assertEquals(1527.0, cardPayment.amount, 0.0)
        assertEquals(ProcessMethod.CardNotPresent, cardPayment.method)
        assertEquals(ProcessMethod.CardNotPresent.value, cardPayment.model.processMethod)
        assertEquals("ACC-1001", cardPayment.model.customerAccountId)
        // tender pulls the payment details out of the request model; for a card they carry the
        // saved account's token and the CVV just typed.
        val cardTender = tender(cardPayment.model)
        assertEquals("tok_card_1001", cardTender.accountToken)
        assertEquals("123", cardTender.cvv)

        // Choosing the UPI id clears the card's selection and fetches the UPI fee: 0.5% of 1500
        val upi = SavedUpiItemBinding.bind(row(upis, 0))
        upi.layoutMainContentContainer.performClick()
        waitUntil { upi.buttonPay.text.toString() == "Pay " + PaymentHelper.formatAmount(1507.5, support.settings) }
        // Binding row 0 afresh reads the card row as it stands now; a hidden Pay button means the
        // card is no longer selected.
        assertEquals(View.GONE, SavedCardItemBinding.bind(row(cards, 0)).buttonPay.visibility)
        upi.buttonPay.performClick()
        // last() is used because the card payment is still the first entry.
        val upiPayment = submitted.last()
        assertEquals(1507.5, upiPayment.amount, 0.0)
        assertEquals(ProcessMethod.UPI, upiPayment.method)
        assertEquals(ProcessMethod.UPI.value, upiPayment.model.processMethod)
        val upiTender = tender(upiPayment.model)
        assertEquals("customer@okhdfcbank", upiTender.upiId)
        // The charged amount is 1507.5, but the tender carries the base amount as text, so the fee
        // shows only in the callback's amount.
        assertEquals("1500.0", upiTender.amount)

        // A fee answer without data is no fee, for a card and for a UPI id
        support.feeAnswersWithoutData()
        // With no fee data the button shows the plain base amount, so one expected string serves
        // both the second card and the UPI row.
        val plainPay = "Pay " + PaymentHelper.formatAmount(1500.0, support.settings)
        // The second saved card has not been chosen before, so its fee is fetched only after the
        // stub's answers changed.
        val otherCard = SavedCardItemBinding.bind(row(cards, 1))
        otherCard.layoutMainContentContainer.performClick()
        waitUntil { otherCard.buttonPay.text.toString() == plainPay }
        otherCard.textInputCVV.setText("456")
        otherCard.buttonPay.performClick()
        assertEquals(1500.0, submitted.last().amount, 0.0)
        // Choosing the UPI row again fetches its fee anew, and the wait now expects the plain
        // amount instead of 1507.5.
        upi.layoutMainContentContainer.performClick()
        waitUntil { upi.buttonPay.text.toString() == plainPay }
        upi.buttonPay.performClick()
        assertEquals(1500.0, submitted.last().amount, 0.0)
    }
}
