package testing

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.di.module.PaymentRemoteDataSource
import app.injection.LibraryInjector
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import net.lordenix.payments.R
import net.lordenix.payments.data.model.AppInfo
import net.lordenix.payments.data.remote.request.PaymentReceiptRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.SettingRequestModel
import net.lordenix.payments.data.remote.request.TenderInfo
import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.data.remote.response.SubProcessResponseModel.SubProcessMethod
import net.lordenix.payments.domain.enums.Country
import net.lordenix.payments.domain.enums.PaymentFormType
import net.lordenix.payments.domain.enums.ProcessMethod
import net.lordenix.payments.domain.service.PaymentRequest
import net.lordenix.payments.ui.PaymentActivity
import network.result.ApiResult
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payment.api.PaymentService
import util.PaymentHelper
import stubs.gateway.GatewayStub
import theme.ThemeProvider

/** A fragment with an empty view, standing in for the screen that hosts a sheet. */
class HostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())
}

/**
 * The host's part under Robolectric: the gateway stand-in on a free local port (one for the run), the SDK end points
 * and the merchant's settings loaded from it, the Dagger component, Picasso's provider and a host
 * fragment in a themed activity.
 */
class PaymentTestSupport {
    val stub: GatewayStub = sharedStub
    lateinit var sdkConfig: SdkEndPointsResponseModel
    lateinit var settings: SettingResponseModel
    val request = PaymentRequest(
        PaymentFormType.BillPay, "ORDER-1", MERCHANT, 1500.0, Country.IN, "Ms", "Asha", "", "Rao",
        GatewayStub.KNOWN_PHONE, GatewayStub.KNOWN_EMAIL, false, true, GatewayStub.SECRET_KEY, GatewayStub.ACCESS_KEY
    )

    init {
        System.setProperty("lordenix.baseUrl", stub.baseUrl())
        Robolectric.setupContentProvider(PicassoProvider::class.java, "net.lordenix.payments.com.squareup.picasso")
    }

    /** The library's gateway client, pointed at the stand-in. */
    val api get() = PaymentRemoteDataSource(PaymentService::class.java, AppInfo("net.lordenix.payments"))

    /** Loads the end points and settings as the home screen does, and builds the component. */
    fun loadMerchant(): PaymentTestSupport {
        runBlocking {
            sdkConfig = (api.fetchSdkEndPoints(GatewayStub.SECRET_KEY, GatewayStub.ACCESS_KEY) as ApiResult.ApiSuccess).data
            ThemeProvider.sdkEndPoints = sdkConfig
            settings = (api.fetchSettings(sdkConfig.urls.settings, SettingRequestModel(0, MERCHANT)) as ApiResult.ApiSuccess).data
        }
        ThemeProvider.paymentRequest = request
        return this
    }

    /** The banks or wallets that the gateway serves for the loaded merchant. */
    fun subProcessMethods(method: ProcessMethod): List<SubProcessMethod> = runBlocking {
        val url = PaymentHelper.getSubProcessMethodsUrl(settings.merchant.merchantId)
        (api.fetchSubProcesses(url) as ApiResult.ApiSuccess).data.first { it.processMethod == method.value }.subProcessMethod
    }

    /** The gateway's receipt of a transaction, for the loaded merchant. */
    fun receipt(transactionId: String): PaymentReceiptResponseModel = runBlocking {
        val request = PaymentReceiptRequestModel(0, settings.merchant.token, transactionId)
        (api.fetchPaymentReceipt(sdkConfig.urls.paymentReceipt, request) as ApiResult.ApiSuccess).data
    }

    /** A merchant's activity, themed as an app would be. */
    fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_LordeNix)
        return controller.setup().get()
    }

    /** A HostFragment added to a themed activity, with the component built on that activity. */
    fun host(): HostFragment {
        val activity = activity()
        LibraryInjector.buildComponent(activity)
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Points the fee calls at a server that answers 204 No Content: a success with no data. */
    fun feeAnswersWithoutData() {
        ThemeProvider.sdkEndPoints = sdkConfig.copy(urls = sdkConfig.urls.copy(convenienceFee = answering(204, "") + "%s"))
    }

    fun stop() {
        System.clearProperty("lordenix.baseUrl")
        ThemeProvider.sdkEndPoints = null
    }

    companion object {
        const val MERCHANT = "merchant-subdomain"

        /** One stand-in for the whole run: making its 4096-bit key takes a while. */
        private val sharedStub by lazy { GatewayStub.start(0) }

        /** The tender info a sheet put in its request; the processing screen encrypts it later. */
        fun tender(request: PaymentRequestModel): TenderInfo = Gson().fromJson(request.encryptedTenderInfo, TenderInfo::class.java)

        /** The payment screen that doPayment started from the merchant's activity. */
        fun paymentScreen(host: Activity): PaymentActivity =
            Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        /** A local server that gives every request the same answer, as a proxy before the gateway might. */
        fun answering(status: Int, body: String): String {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.toByteArray().size.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            server.start()
            return "http://127.0.0.1:${server.address.port}/"
        }

        /** Runs the main looper (its clock too, so layout passes come) until the condition holds. */
        fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "Timed out waiting" }
                Thread.sleep(20)
            }
        }
    }
}
