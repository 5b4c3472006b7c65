/*
 * Declares the Retrofit calls used by the payment flow. Each call is a suspend function whose
 * result comes wrapped in Sandwich's ApiResponse. Only getSdkEndPoints has a fixed relative path,
 * sdkendpoints. Every other call takes its full target through @Url, so the caller must pass the
 * endpoint string on each call. Most calls also send an x-version header with a default that
 * callers can override per call.
 */
package payment.api

import net.lordenix.payments.data.remote.response.CardBinValidationResponseModel
import com.skydoves.sandwich.ApiResponse
import net.lordenix.payments.data.remote.request.CardBinValidationRequestModel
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentService {
    /**
     * Posts the settings request. x-version defaults to 1.0, as it does for most calls here.
     */
    @POST
    suspend fun getSettings(
        @Url endPoint: String,
        @Body request: SettingRequestModel,
        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<SettingResponseModel>


    /**
     * processMethod is always sent as a query parameter. channelType is optional: Retrofit leaves
     * out a query parameter whose value is null, so the default omits it from the URL.
     */
    @POST
    suspend fun getConvenienceFee(
        @Url endPoint: String,
        @Query("processMethod") processMethod: String,
        @Body request: ConvenienceFeeRequestModel,
        @Query("channelType") channelType: String? = null,

        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<ConvenienceFeeResponseModel>

    /**
     * The only call whose x-version defaults to 3.0 instead of 1.0.
     */
    @POST
    suspend fun doPayment(
        @Url endPoint: String,
        @Body request: PaymentRequestModel,
        @Header("x-version") xVersion: String = "3.0"
    ): ApiResponse<PaymentResponseModel>

    /**
     * Posts the receipt request model to the given endpoint and returns the receipt response.
     */
    @POST
    suspend fun getPaymentReceipt(
        @Url endPoint: String,
        @Body request: PaymentReceiptRequestModel,
        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<PaymentReceiptResponseModel>

    /**
     * Returns a JSON list rather than a single object. The util mappers take lists of the
     * SubProcessMethod type nested in this model.
     */
    @GET
    suspend fun getSubProcessMethods(
        @Url endPoint: String,

        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<List<SubProcessResponseModel>>


    /**
     * A GET with no body or query, so whatever is validated must already be encoded in endPoint.
     */
    @GET
    suspend fun validateUPI(
        @Url endPoint: String,
        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<ValidateUpiResponseModel>

    /**
     * The only PUT here, with the new status carried in the request body.
     */
    @PUT
    suspend fun updateUpiStatus(
        @Url endPoint: String,
        @Body request: UpdateUpiStatusRequestModel,
        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<UpdateUpiStatusResponseModel>

    /**
     * As with validateUPI, no other parameter is sent, so the transaction to query must be part of
     * endPoint.
     */
    @GET
    suspend fun getTransactionStatus(
        @Url endPoint: String,
        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<TransactionStatusResponseModel>

    /**
     * binNumber is appended to endPoint as a query parameter.
     */
    @GET
    suspend fun cardBinLookup(
        @Url endPoint: String,
        @Query("binNumber") binNumber: String,
        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<CardBinLookupResponseModel>

    /**
     * Has no x-version parameter, so no x-version header is sent from this interface for this
     * call.
     */
    @POST
    suspend fun validateCardBin(
        @Url endPoint: String,
        @Body request: CardBinValidationRequestModel
    ): ApiResponse<CardBinValidationResponseModel>

    /**
     * The only call with a relative path, which is resolved against the Retrofit base URL. Both
     * keys are sent as headers, and ostype defaults to "0" unless the caller passes another value.
     */
    @GET("sdkendpoints")
    suspend fun getSdkEndPoints(
        @Header("x-secret-key") xSecretKey: String,
        @Header("x-access-key") xAccessKey: String,
        @Query("ostype") osType: String = "0",
        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<SdkEndPointsResponseModel>

    /**
     * Posts the customer account request model. x-version defaults to 1.0.
     */
    @POST
    suspend fun getCustomerAccountDetail(
        @Url endPoint: String,
        @Body request: CustomerADRequestModel,
        @Header("x-version") xVersion: String = "1.0"
    ): ApiResponse<CustomerADResponseModel>

}
