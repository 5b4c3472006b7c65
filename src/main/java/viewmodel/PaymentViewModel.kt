/*
 * Exposes the payment screen's gateway calls as LiveData: each public method wraps exactly one
 * call on a use case injected through the constructor, and resultLiveDataWithState from
 * BaseViewModel turns that call's ApiResult into what the screen observes. The class keeps no
 * state of its own beyond the use cases, so the methods may be called in any order and as often as
 * needed. getSdkEndPoints takes keys instead of a URL, while every other method takes an endPoint
 * the caller has already built, typically from the end points fetched first.
 */
package viewmodel

import androidx.lifecycle.LiveData

import javax.inject.Inject

import app.viewstate.BaseViewModel
import app.di.component.ConvenienceFeeUseCase
import app.di.component.CustomerAdUseCase
import app.di.component.SdkEndPointsUseCase
import app.di.component.SettingsUseCase
import app.di.component.SubProcessUseCase
import app.di.component.CardBinValidationUseCase
import app.di.component.ValidateUpiUseCase
import net.lordenix.payments.data.remote.response.CardBinValidationResponseModel
import net.lordenix.payments.data.remote.request.CardBinValidationRequestModel
import network.result.ApiResult

import net.lordenix.payments.data.remote.request.ConvenienceFeeRequestModel
import net.lordenix.payments.data.remote.request.CustomerADRequestModel
import net.lordenix.payments.data.remote.request.SettingRequestModel
import net.lordenix.payments.data.remote.response.ConvenienceFeeResponseModel
import net.lordenix.payments.data.remote.response.CustomerADResponseModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.data.remote.response.SubProcessResponseModel
import net.lordenix.payments.data.remote.response.ValidateUpiResponseModel

/**
 * Each method forwards its arguments unchanged to one injected use case inside
 * resultLiveDataWithState. Nothing here checks them, so an empty or malformed endPoint reaches the
 * use case as given.
 */
class PaymentViewModel @Inject constructor(
    private val getConvenienceFeeUseCase: ConvenienceFeeUseCase,
    private val getSettingUseCase: SettingsUseCase,
    private val getSubProcessMethodsUseCase: SubProcessUseCase,
    private val validateUPIUseCase: ValidateUpiUseCase,
    private val cardBinValidationUseCase: CardBinValidationUseCase,
    private val getSdkEndPointsUseCase: SdkEndPointsUseCase,
    private val getCustomerADUseCase: CustomerAdUseCase
) : BaseViewModel() {

    /**
     * In the remote tests, the settings answer supplies the merchant id used to build the later
     * URLs and the key used to encrypt the payment's tender, so it is needed before those calls.
     */
    fun getSettings(
        endPoint: String,
        request: SettingRequestModel
    ): LiveData<ApiResult<SettingResponseModel>> = resultLiveDataWithState {
        getSettingUseCase.getSettings(endPoint, request)
    }


    /**
     * This is the only call that takes no endPoint. The two keys are passed in the order secret,
     * then access.
     */
    fun getSdkEndPoints(
        xSecretKey: String,
        xAccessKey: String
    ): LiveData<ApiResult<SdkEndPointsResponseModel>> = resultLiveDataWithState {
        // The answer carries the base URL and the per-call URLs (settings, payments, receipt and
        // others) that the remaining methods receive as endPoint.
        getSdkEndPointsUseCase.fetchSdkEndPoints(xSecretKey, xAccessKey)
    }

    /**
     * channelType defaults to null, so callers without one may leave it out. It is passed on as
     * given.
     */
    fun getConvenienceFee(
        endPoint: String,
        processMethod: String,
        request: ConvenienceFeeRequestModel,
        channelType: String? = null
    ): LiveData<ApiResult<ConvenienceFeeResponseModel>> = resultLiveDataWithState {
        // processMethod is a string code; at the data-source level a request of 1500.0 with code
        // "3" comes back with a convenienceFee of 7.5.
        getConvenienceFeeUseCase.getConvenienceFee(endPoint, processMethod, request, channelType)
    }

    /**
     * The answer is a list with one entry per sub-process, each carrying its own processMethod.
     */
    fun getSubProcesses(endPoint: String): LiveData<ApiResult<List<SubProcessResponseModel>>> =
        resultLiveDataWithState {
            getSubProcessMethodsUseCase.getSubProcesses(endPoint)
        }

    /**
     * The UPI id travels inside endPoint itself, so no request body is taken; different ids give
     * different status values inside a successful result rather than an error.
     */
    fun validateUpi(endPoint: String): LiveData<ApiResult<ValidateUpiResponseModel>> =
        resultLiveDataWithState {
            validateUPIUseCase.validateUpi(endPoint)
        }

    /**
     * The request pairs the merchant id with the card's BIN, its first six digits in the tests; an
     * unknown BIN still returns a success, with isValid false.
     */
    fun validateCardBin(
        endPoint: String,
        request: CardBinValidationRequestModel
    ): LiveData<ApiResult<CardBinValidationResponseModel>> = resultLiveDataWithState {
        cardBinValidationUseCase.validateCardBin(endPoint, request)
    }

    /**
     * The request carries the customer's email, and the answer's customerId identifies the
     * matching customer.
     */
    fun getCustomerAd(
        endPoint: String,
        request: CustomerADRequestModel
    ): LiveData<ApiResult<CustomerADResponseModel>> = resultLiveDataWithState {
        getCustomerADUseCase.getCustomerAd(endPoint, request)
    }


}
