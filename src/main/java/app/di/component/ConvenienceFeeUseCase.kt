/*
 * Fetches a convenience fee for a process method and request model through the injected remote
 * data source and returns its ApiResult. Success, HTTP error and exception cases all come straight
 * from the data source.
 */
package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.request.ConvenienceFeeRequestModel
import net.lordenix.payments.data.remote.response.ConvenienceFeeResponseModel
import network.result.ApiResult

class ConvenienceFeeUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
){
    /**
     * channelType defaults to null and is forwarded as given. The repository receives every
     * argument unchanged.
     */
    suspend fun getConvenienceFee(
        endPoint: String,
        processMethod: String,
        model: ConvenienceFeeRequestModel,
        channelType: String? = null
    ): ApiResult<ConvenienceFeeResponseModel> {
        return paymentFormRepo.fetchConvenienceFee(endPoint, processMethod, model, channelType)
    }
}
