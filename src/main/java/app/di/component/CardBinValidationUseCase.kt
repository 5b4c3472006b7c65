/*
 * Exposes card BIN validation as a suspend call that hands the request to PaymentRemoteDataSource
 * and returns its ApiResult as is. The use case holds no state beyond the injected data source.
 */
package app.di.component

import app.di.module.PaymentRemoteDataSource
import net.lordenix.payments.data.remote.response.CardBinValidationResponseModel
import net.lordenix.payments.data.remote.request.CardBinValidationRequestModel
import javax.inject.Inject
import network.result.ApiResult

/**
 * Dagger builds this through CardBinValidationUseCaseFactory, which supplies the data source.
 */
class CardBinValidationUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * Passes the endpoint and lookup model to the repository's validateCardBin unchanged.
     */
    suspend fun validateCardBin(endPoint: String, request: CardBinValidationRequestModel): ApiResult<CardBinValidationResponseModel> {
        return paymentFormRepo.validateCardBin(endPoint, request)
    }
}
