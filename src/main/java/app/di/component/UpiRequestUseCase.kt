package app.di.component

import app.di.module.PaymentRemoteDataSource
import fenlerel.FenleRelResponseModel
import torrivex.FenleRelRequestModel
import javax.inject.Inject
import network.result.ApiResult

class UpiRequestUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * Passes the request token and lookup model to the repository's submitRequest unchanged.
     */
    suspend fun submitUpiRequest(requestToken: String, request: FenleRelRequestModel): ApiResult<FenleRelResponseModel> {
        return paymentFormRepo.submitRequest(requestToken, request)
    }
}
