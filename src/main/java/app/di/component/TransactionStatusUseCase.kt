package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.response.TransactionStatusResponseModel
import network.result.ApiResult

class TransactionStatusUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {

    /**
     * Returns the repository's result for this endpoint as is, with no mapping.
     */
    suspend fun getTransactionStatus(endPoint: String): ApiResult<TransactionStatusResponseModel> {
        return paymentFormRepo.fetchTransactionStatus(endPoint)
    }
}
