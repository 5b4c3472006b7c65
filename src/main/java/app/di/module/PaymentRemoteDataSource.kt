/*
 * Wraps each remote payment call on PaymentService as a suspend method that returns an ApiResult.
 * Every method passes a lambda to safeApiCall, inherited from BaseApiClient. Inside that lambda it
 * calls createService(apiServices) and then the matching service method with the caller's
 * arguments in the same order. Beyond the injected apiServices class, the class holds no fields of
 * its own, and appInfo goes only to the BaseApiClient constructor.
 */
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
 * block and returns that ApiResult as is; the endpoint goes through unchanged, with no check for
 * empty or null values here.
 */
class PaymentRemoteDataSource @Inject constructor(
    private val apiServices: Class<PaymentService>,
    appInfo: AppInfo
) : BaseApiClient(appInfo) {

    suspend fun fetchSettings(
        endPoint: String,
        settingRequest: SettingRequestModel
    ): ApiResult<SettingResponseModel> {
        // createService is called inside the lambda rather than once at construction. Whatever
        // service instance it yields is therefore obtained fresh within each safeApiCall
        // invocation.
        return safeApiCall {
            createService(apiServices).getSettings(endPoint, settingRequest)
        }
    }

    /**
     * The caller supplies endPoint, which is passed first to getConvenienceFee. A null channelType,
     * the default, is passed on as null.
     */
    suspend fun fetchConvenienceFee(
        endPoint: String,
        processMethod: String,
        convenienceFeeRequestModel: ConvenienceFeeRequestModel,
        channelType: String? = null
    ): ApiResult<ConvenienceFeeResponseModel> {
        return safeApiCall {
            // The arguments go through positionally as endPoint, processMethod, the request model
            // and then channelType, so reordering these parameters on either side would silently
            // mismatch the two strings.
            createService(apiServices).getConvenienceFee(
                endPoint,
                processMethod,
                convenienceFeeRequestModel,
                channelType
            )
        }
    }

    /**
     * The public name differs from the service method it reaches, which is doPayment, so a search
     * for either name alone misses the other.
     */
    suspend fun makePayment(
        endPoint: String,
        paymentRequest: PaymentRequestModel
    ): ApiResult<PaymentResponseModel> {
        return safeApiCall {
            createService(apiServices).doPayment(endPoint, paymentRequest)

        }
    }


    /**
     * The parameter is named paymentRequest, but its type is PaymentReceiptRequestModel, not the
     * PaymentRequestModel used by makePayment.
     */
    suspend fun fetchPaymentReceipt(
        endPoint: String,
        paymentRequest: PaymentReceiptRequestModel
    ): ApiResult<PaymentReceiptResponseModel> {
        return safeApiCall {
            createService(apiServices).getPaymentReceipt(endPoint, paymentRequest)

        }
    }

    /**
     * This is the only method here whose result is a list; the ApiResult type wraps List of
     * SubProcessResponseModel as returned by getSubProcessMethods.
     */
    suspend fun fetchSubProcesses(endPoint: String): ApiResult<List<SubProcessResponseModel>> {
        return safeApiCall {
            createService(apiServices).getSubProcessMethods(endPoint)
        }
    }

    /**
     * Only endPoint is passed, so whatever identifies the UPI value to validate must already be
     * inside that string.
     */
    suspend fun validateUpi(endPoint: String): ApiResult<ValidateUpiResponseModel> {
        return safeApiCall {
            createService(apiServices).validateUPI(endPoint)
        }
    }

    suspend fun updateUpiStatus(endPoint: String, updateUPIStatusModel: UpdateUpiStatusRequestModel): ApiResult<UpdateUpiStatusResponseModel> {
        return safeApiCall {
            createService(apiServices).updateUpiStatus(endPoint, updateUPIStatusModel)
        }
    }

    /**
     * Like validateUpi, this sends nothing but the endpoint string, so the transaction to query
     * must be identified by the caller through endPoint.
     */
    suspend fun fetchTransactionStatus(endPoint: String, ): ApiResult<TransactionStatusResponseModel> {
        return safeApiCall {
            createService(apiServices).getTransactionStatus(endPoint)
        }
    }

    /**
     * cardNo is passed to cardBinLookup as a plain string alongside endPoint, with no trimming or
     * length check at this layer.
     */
    suspend fun lookupCardBin(endPoint: String, cardNo: String): ApiResult<CardBinLookupResponseModel> {
        return safeApiCall {
            createService(apiServices).cardBinLookup(endPoint, cardNo)
        }
    }

    suspend fun validateCardBin(endPoint: String, requestBody: CardBinValidationRequestModel): ApiResult<CardBinValidationResponseModel> {
        return safeApiCall {
            createService(apiServices).validateCardBin(endPoint, requestBody)
        }
    }

    /**
     * Unlike every other method, this one takes no endpoint. It forwards secretKey first and
     * accessKey second, so swapping the arguments at a call site is not caught by the types.
     */
    suspend fun fetchSdkEndPoints(secretKey: String, accessKey: String): ApiResult<SdkEndPointsResponseModel> {
        return safeApiCall {
            createService(apiServices).getSdkEndPoints(secretKey, accessKey)
        }
    }

    /**
     * The call goes to getCustomerAccountDetail, whose name does not match fetchCustomerAd, and it
     * carries the request model unchanged.
     */
    suspend fun fetchCustomerAd(
        endPoint: String,
        request: CustomerADRequestModel
    ): ApiResult<CustomerADResponseModel> {
        return safeApiCall {
            createService(apiServices).getCustomerAccountDetail(endPoint, request)
        }
    }
}
