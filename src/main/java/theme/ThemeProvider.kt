package theme

import net.lordenix.payments.data.model.CustomerProfileItemModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.domain.service.EventListener
import net.lordenix.payments.domain.service.PaymentRequest
import net.lordenix.payments.domain.service.PaymentResultListener
import net.lordenix.payments.domain.service.PaymentResultWithDataListener

/**
 * The state of the payment in progress: what LordeNix.doPayment sets and the screens read. A later
 * doPayment call overwrites it.
 */
object ThemeProvider {
    var paymentRequest: PaymentRequest? = null
    var paymentResultListener: PaymentResultListener? = null
    var paymentResultWithDataListener: PaymentResultWithDataListener? = null
    var eventListener: EventListener? = null
    var merchantTheme: MerchantTheme? = null
    var askCustomerDetails: Boolean = false

    /** Set by the home screen once the SDK end points are fetched. */
    var sdkEndPoints: SdkEndPointsResponseModel? = null

    /** The customer form's additional fields, sent with the payment as custom fields. */
    var additionalProfiles: List<CustomerProfileItemModel> = emptyList()

    /** The bank, UPI id or card the customer chose last. */
    private var selection: String? = null
    private var cardBin: String? = null
    private var transactionId: String? = null

    fun rememberSelection(value: String) {
        selection = value
    }

    fun recordCardBin(value: String) {
        cardBin = value
    }

    fun cacheTransactionId(id: String) {
        transactionId = id
    }
}
