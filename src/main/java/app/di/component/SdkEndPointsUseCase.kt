/*
 * Fetches the SDK endpoint list with a secret and an access key through the injected remote data
 * source, and also exposes the PaymentService class token.
 */
package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import network.result.ApiResult
import payment.api.PaymentService

class SdkEndPointsUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * A Class<PaymentService>, the kind of argument BaseApiClient.createService takes to build a
     * Retrofit service.
     */
    val sdkApiClass: Class<PaymentService> = PaymentService::class.java

    /**
     * Forwards secretKey and accessKey unchanged; the repository's ApiResult is returned as is.
     */
    suspend fun fetchSdkEndPoints(secretKey: String, accessKey: String): ApiResult<SdkEndPointsResponseModel> {
        return paymentFormRepo.fetchSdkEndPoints(secretKey, accessKey)
    }
}
