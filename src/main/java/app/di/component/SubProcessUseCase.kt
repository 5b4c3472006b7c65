/*
 * Fetches the list of sub-processes for an endpoint through the injected remote data source and
 * returns its ApiResult without mapping.
 */
package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.response.SubProcessResponseModel
import network.result.ApiResult

class SubProcessUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {

    suspend fun getSubProcesses(endPoint: String): ApiResult<List<SubProcessResponseModel>> {
        return paymentFormRepo.fetchSubProcesses(endPoint)
    }
}
