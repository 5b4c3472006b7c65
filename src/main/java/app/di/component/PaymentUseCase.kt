package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.response.PaymentResponseModel
import network.result.ApiResult

class PaymentUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * Thin pass-through: endpoint and payment model reach the repository unchanged, with no checks
     * here.
     */
    suspend fun makePayment(
        endPoint: String,
        model: PaymentRequestModel
    ): ApiResult<PaymentResponseModel> {
        return paymentFormRepo.makePayment(endPoint, model)
    }
}
