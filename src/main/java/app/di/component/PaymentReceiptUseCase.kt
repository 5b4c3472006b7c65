/*
 * Fetches a payment receipt through the injected remote data source. It keeps no state besides
 * that dependency, so one instance can serve repeated calls, each making one data-source request.
 */
package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.request.PaymentReceiptRequestModel
import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel
import network.result.ApiResult

class PaymentReceiptUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * Forwards endpoint and receipt request unchanged; the repository's ApiResult is returned
     * without mapping.
     */
    suspend fun getPaymentReceipt(
        endPoint: String,
        model: PaymentReceiptRequestModel
    ): ApiResult<PaymentReceiptResponseModel> {
        return paymentFormRepo.fetchPaymentReceipt(endPoint, model)
    }
}
