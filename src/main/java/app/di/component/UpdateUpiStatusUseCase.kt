package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.request.UpdateUpiStatusRequestModel
import net.lordenix.payments.data.remote.response.UpdateUpiStatusResponseModel
import network.result.ApiResult

class UpdateUpiStatusUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * Forwards endpoint and request model unchanged; the ApiResult, errors included, comes straight
     * from the repository.
     */
    suspend fun updateUpiStatus(endPoint: String, model: UpdateUpiStatusRequestModel): ApiResult<UpdateUpiStatusResponseModel> {
        return paymentFormRepo.updateUpiStatus(endPoint, model)
    }
}
