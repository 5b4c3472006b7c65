package app.di.module

import net.lordenix.payments.data.remote.response.CardBinValidationResponseModel
import net.lordenix.payments.data.remote.request.CardBinValidationRequestModel
import net.lordenix.payments.data.model.AppInfo
import net.lordenix.payments.data.remote.request.ConvenienceFeeRequestModel
import net.lordenix.payments.data.remote.request.CustomerADRequestModel
import net.lordenix.payments.data.remote.request.PaymentReceiptRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.SettingRequestModel
import net.lordenix.payments.data.remote.request.UpdateUpiStatusRequestModel
import net.lordenix.payments.data.remote.response.CardBinLookupResponseModel
import net.lordenix.payments.data.remote.response.ConvenienceFeeResponseModel
import net.lordenix.payments.data.remote.response.CustomerADResponseModel
import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel
import net.lordenix.payments.data.remote.response.PaymentResponseModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.data.remote.response.SubProcessResponseModel
import net.lordenix.payments.data.remote.response.TransactionStatusResponseModel
import net.lordenix.payments.data.remote.response.UpdateUpiStatusResponseModel
import net.lordenix.payments.data.remote.response.ValidateUpiResponseModel
import network.result.ApiResult
import payment.api.PaymentService
import javax.inject.Inject

/**
 * Each method builds the service from apiServices through createService inside its own safeApiCall
 * block and returns that ApiResult as is; the token goes through unchanged, with no check for
 * empty or null values here.
 */
class PaymentRemoteDataSource @Inject constructor(
    private val apiServices: Class<PaymentService>,
    appInfo: AppInfo
) : BaseApiClient(appInfo) {

    suspend fun fetchSettings(
        token: String,
        settingRequest: SettingRequestModel
    ): ApiResult<SettingResponseModel> {
        return safeApiCall {
            createService(apiServices).getSettings(token, settingRequest)
        }
    }

    /**
     * The caller supplies url, which is passed first to getConvenienceFee. A null paymentMode, the
     * default, is passed on as null.
     */
    suspend fun fetchConvenienceFee(
        url: String,
        token: String,
        convenienceFeeRequestModel: ConvenienceFeeRequestModel,
        paymentMode: String? = null
    ): ApiResult<ConvenienceFeeResponseModel> {
        return safeApiCall {
            createService(apiServices).getConvenienceFee(
                url,
                token,
                convenienceFeeRequestModel,
                paymentMode
            )
        }
    }

    suspend fun makePayment(
        token: String,
        paymentRequest: PaymentRequestModel
    ): ApiResult<PaymentResponseModel> {
        return safeApiCall {
            createService(apiServices).doPayment(token, paymentRequest)

        }
    }


    suspend fun fetchPaymentReceipt(
        token: String,
        paymentRequest: PaymentReceiptRequestModel
    ): ApiResult<PaymentReceiptResponseModel> {
        return safeApiCall {
            createService(apiServices).getPaymentReceipt(token, paymentRequest)

        }
    }

    suspend fun fetchSubProcesses(token: String): ApiResult<List<SubProcessResponseModel>> {
        return safeApiCall {
            createService(apiServices).getSubProcessMethods(token)
        }
    }

    suspend fun validateUpi(token: String): ApiResult<ValidateUpiResponseModel> {
        return safeApiCall {
            createService(apiServices).validateUPI(token)
        }
    }

    suspend fun updateUpiStatus(token: String, updateUPIStatusModel: UpdateUpiStatusRequestModel): ApiResult<UpdateUpiStatusResponseModel> {
        return safeApiCall {
            createService(apiServices).updateUpiStatus(token, updateUPIStatusModel)
        }
    }

    suspend fun fetchTransactionStatus(token: String, ): ApiResult<TransactionStatusResponseModel> {
        return safeApiCall {
            createService(apiServices).getTransactionStatus(token)
        }
    }

    suspend fun lookupCardBin(token: String, cardNo: String): ApiResult<CardBinLookupResponseModel> {
        return safeApiCall {
            createService(apiServices).cardBinLookup(token, cardNo)
        }
    }

    suspend fun validateCardBin(token: String, requestBody: CardBinValidationRequestModel): ApiResult<CardBinValidationResponseModel> {
        return safeApiCall {
            createService(apiServices).validateCardBin(token, requestBody)
        }
    }

    suspend fun fetchSdkEndPoints(url: String, token: String): ApiResult<SdkEndPointsResponseModel> {
        return safeApiCall {
            createService(apiServices).getSdkEndPoints(url, token)
        }
    }

    suspend fun fetchCustomerAd(
        token: String,
        request: CustomerADRequestModel
    ): ApiResult<CustomerADResponseModel> {
        return safeApiCall {
            createService(apiServices).getCustomerAccountDetail(token, request)
        }
    }
}
