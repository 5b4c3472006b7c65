package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.request.SettingRequestModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import network.result.ApiResult

class SettingsUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    /**
     * Thin pass-through: endpoint and model reach the repository unchanged, with nothing checked
     * here.
     */
    suspend fun getSettings(
        endPoint: String,
        model: SettingRequestModel
    ): ApiResult<SettingResponseModel> {
        return paymentFormRepo.fetchSettings(endPoint, model)
    }
}
