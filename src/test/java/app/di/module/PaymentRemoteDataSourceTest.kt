/*
 * Sends each remote call of the payment API to the gateway run by PaymentTestSupport and checks
 * the parsed answers, the mapping of error replies to ApiResult.ApiError, and the mapping of
 * connection failures to ApiResult.ApiException. The main test walks the calls in the order a
 * payment takes: end points, then settings for the merchant id and key, then the lookups, the
 * payment, its status and its receipt, each step feeding ids into the next. stop() after every
 * test shuts the support down.
 */
package app.di.module

import com.google.gson.Gson
import java.net.ConnectException
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import net.lordenix.payments.data.remote.request.ConvenienceFeeRequestModel
import net.lordenix.payments.data.remote.request.CustomerADRequestModel
import net.lordenix.payments.data.remote.request.PaymentReceiptRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.SettingRequestModel
import net.lordenix.payments.data.remote.request.TenderInfo
import net.lordenix.payments.data.remote.request.UpdateUpiStatusRequestModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.domain.enums.PaymentStatus
import net.lordenix.payments.domain.enums.ProcessMethod
import network.result.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.PaymentHelper
import stubs.gateway.GatewayStub
import testing.PaymentTestSupport
import theme.ThemeProvider
import net.lordenix.payments.data.remote.request.CardBinValidationRequestModel

@RunWith(RobolectricTestRunner::class)
class PaymentRemoteDataSourceTest {
    private val support = PaymentTestSupport()
    private val api = support.api
    private val token = "merchant-token"

    @After
    fun stop() = support.stop()

    /**
     * Casts to ApiSuccess, so any error or exception result fails the test right here with a
     * ClassCastException.
     */
    private fun <T> ok(result: ApiResult<T>): T = (result as ApiResult.ApiSuccess).data

    /**
     * Also stores the answer in ThemeProvider.sdkEndPoints, the shared slot the app fills once end
     * points arrive, before any URL is built from it.
     */
    private suspend fun endPoints(): SdkEndPointsResponseModel =
        ok(api.fetchSdkEndPoints(GatewayStub.SECRET_KEY, GatewayStub.ACCESS_KEY))
            .also { ThemeProvider.sdkEndPoints = it }

    @Test
    fun everyCallGetsTheGatewaysAnswer() = runBlocking {
        val urls = endPoints().urls
        assertEquals(support.stub.baseUrl(), urls.baseUrl)
        val settings = ok(api.fetchSettings(urls.settings, SettingRequestModel(0, token)))
        val mid = settings.merchant.merchantId
        assertEquals(GatewayStub.merchantIdFor(token), mid)

        // The fee for 1500.0 on process method "3" is 7.5, that is 0.5 percent.
        val fee = api.fetchConvenienceFee(PaymentHelper.getConvenienceFeeUrl(mid), "3",
            ConvenienceFeeRequestModel(amount = 1500.0))
        assertEquals(7.5, ok(fee).convenienceFee, 0.0)
        val subProcesses = ok(api.fetchSubProcesses(PaymentHelper.getSubProcessMethodsUrl(mid)))
        assertEquals(listOf(4, 8), subProcesses.map { it.processMethod })
        // Two UPI ids under the same merchant give status 1 and status 2, both inside successful
        // results.
        assertEquals(1, ok(api.validateUpi(PaymentHelper.getValidateUpiUrl(mid, "asha@okhdfcbank"))).status)
        assertEquals(2, ok(api.validateUpi(PaymentHelper.getValidateUpiUrl(mid, "asha@elsewhere"))).status)
        // lookupCardBin takes the BIN directly, while validateCardBin sends it with the merchant
        // id; an unknown BIN is a success whose isValid is false.
        assertEquals("VISA", ok(api.lookupCardBin(urls.binLookup, "411111")).cardBrand)
        assertTrue(ok(api.validateCardBin(urls.cardBinLookup, CardBinValidationRequestModel(mid, "411111"))).isValid)
        assertFalse(ok(api.validateCardBin(urls.cardBinLookup, CardBinValidationRequestModel(mid, "999999"))).isValid)
        val customer = ok(api.fetchCustomerAd(PaymentHelper.getCustomerAccountDetailsUrl(mid),
            CustomerADRequestModel(GatewayStub.KNOWN_EMAIL, "")))
        assertEquals(GatewayStub.KNOWN_CUSTOMER_ID, customer.customerId)

        // The tender is serialized to JSON and encrypted with the key from the settings answer
        // before it goes into the payment request.
        val tender = Gson().toJson(TenderInfo(amount = "1500.00", upiId = "asha@okhdfcbank")).toByteArray()
        val payment = ok(api.makePayment(urls.payments, PaymentRequestModel(mid, 3, 0, 4, ProcessMethod.UPI.value, 0,
            PaymentRequestModel.BillingContact(PaymentRequestModel.BillingContact.BillingName("Ms", "Asha", "", "Rao"),
                GatewayStub.KNOWN_PHONE, GatewayStub.KNOWN_EMAIL),
            PaymentHelper.encryptWithPublicKey(tender, settings.merchant.key), "ORD-1", token)))
        assertEquals(PaymentStatus.Pending.value, payment.transactionStatus)
        val update = ok(api.updateUpiStatus(urls.updateStatus, UpdateUpiStatusRequestModel(mid, payment.paymentId)))
        // The update answer's responseUrl must begin with the first configured success URL.
        assertTrue(update.responseUrl.startsWith(urls.successUrl[0]))
        val status = ok(api.fetchTransactionStatus(PaymentHelper.getTransactionStatusUrl(mid, payment.paymentId)))
        assertEquals(PaymentStatus.Success.value, status.transactionStatus)
        val receipt = ok(api.fetchPaymentReceipt(urls.paymentReceipt,
            PaymentReceiptRequestModel(0, token, payment.paymentId)))
        // The receipt captures the amount plus the fee found above: 1500.0 + 7.5 = 1507.5.
        assertEquals(1507.5, receipt.tenderInfo.captureAmount, 0.0)
    }

    @Test
    fun errorAnswersBecomeApiErrors() = runBlocking {
        // An empty token makes settings fail with 400; both the HTTP code and the parsed body's
        // statusCode are kept, and errors names the failing field.
        val error = api.fetchSettings(endPoints().urls.settings, SettingRequestModel(0, "")) as ApiResult.ApiError
        assertEquals(400, error.statusCode)
        assertEquals(400, error.errorModel.statusCode)
        assertEquals("Key_InvalidMerchant", error.errorModel.message)
        assertEquals("Token", error.errorModel.errors!!.single().errorField)

        // An error page that is not JSON keeps only its status
        val page = PaymentTestSupport.answering(502, "<html><body>502 Bad Gateway</body></html>")
        val proxyError = api.fetchSettings(page, SettingRequestModel(0, token)) as ApiResult.ApiError
        assertEquals(502, proxyError.errorModel.statusCode)
    }

    @Test
    fun anUnreachableHostIsAnException() = runBlocking {
        // Binding port 0 and closing the socket at once leaves a port that nothing listens on, so
        // the connection is refused; the system property then points the base URL there.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("lordenix.baseUrl", "http://127.0.0.1:$closedPort/")
        val result = api.fetchSdkEndPoints(GatewayStub.SECRET_KEY, GatewayStub.ACCESS_KEY) as ApiResult.ApiException
        assertTrue(result.exception is ConnectException)
    }
}
