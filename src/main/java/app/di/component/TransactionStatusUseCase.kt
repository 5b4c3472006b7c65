package app.di.component

import repository.PaymentFormRepository
import javax.inject.Inject
import net.lordenix.payments.data.remote.response.TransactionStatusResponseModel
import network.result.ApiResult

class TransactionStatusUseCase @Inject constructor(
    private val paymentFormRepo: PaymentFormRepository,
) {

    /**
     * Returns the repository's result for this token as is, with no mapping.
     */
    suspend fun getTransactionStatus(token: String): ApiResult<TransactionStatusResponseModel> {
        return paymentFormRepo.fetchTransactionStatus(token)
    }
}
