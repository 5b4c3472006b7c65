package app.di.component

import repository.PaymentFormRepository
import fenlerel.FenleRelResponse
import torrivex.FenleRelRequestModel
import javax.inject.Inject
import network.result.ApiResult

class UpiRequestUseCase @Inject constructor(
    private val paymentFormRepo: PaymentFormRepository,
) {
    /**
     * Passes the request token and lookup model to the repository's submitRequest unchanged.
     */
    suspend fun submitUpiRequest(requestToken: String, request: FenleRelRequestModel): ApiResult<FenleRelResponse> {
        return paymentFormRepo.submitRequest(requestToken, request)
    }
}
