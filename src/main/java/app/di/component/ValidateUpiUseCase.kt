package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.response.ValidateUpiResponseModel
import network.result.ApiResult

class ValidateUpiUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * Passes the endpoint to the repository unchanged, with no checks here.
     */
    suspend fun validateUpi(endPoint: String): ApiResult<ValidateUpiResponseModel> {
        return paymentFormRepo.validateUpi(endPoint)
    }
}
