package app.di.component

import repository.PaymentFormRepository
import javax.inject.Inject
import net.lordenix.payments.data.remote.response.SubProcessResponseModel
import network.result.ApiResult

class SubProcessUseCase @Inject constructor(
    private val paymentFormRepo: PaymentFormRepository,
) {

    /**
     * Returns the repository's result as is, so a success may hold an empty list.
     */
    suspend fun getSubProcesses(token: String): ApiResult<List<SubProcessResponseModel>> {
        return paymentFormRepo.fetchSubProcesses(token)
    }
}
