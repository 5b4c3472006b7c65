/*
 * Looks up card details for a card BIN by passing the endpoint and BIN to the injected remote data
 * source and returning its ApiResult unmapped.
 */
package app.di.component

import app.di.module.PaymentRemoteDataSource
import javax.inject.Inject
import net.lordenix.payments.data.remote.response.CardBinLookupResponseModel
import network.result.ApiResult

class CardBinLookupUseCase @Inject constructor(
    private val paymentFormRepo: PaymentRemoteDataSource,
) {
    suspend fun lookupCardBin(endPoint: String, cardBin: String): ApiResult<CardBinLookupResponseModel> {
        return paymentFormRepo.lookupCardBin(endPoint, cardBin)
    }
}
