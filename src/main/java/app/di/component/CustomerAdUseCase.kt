package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.request.CustomerADRequestModel
import net.lordenix.payments.data.remote.response.CustomerADResponseModel
import network.result.ApiResult

class CustomerAdUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * Thin pass-through: endpoint and model go to the repository unchanged, with no checks here.
     */
    suspend fun getCustomerAd(endPoint: String, model: CustomerADRequestModel): ApiResult<CustomerADResponseModel> {
        return paymentFormRepo.fetchCustomerAd(endPoint, model)
    }
}
