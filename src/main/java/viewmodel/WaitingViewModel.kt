/*
 * Drives the processing screen's gateway calls through four injected use cases, each wrapped by
 * resultLiveDataWithState so the screen observes an ApiResult. In the order the remote tests
 * follow, makePayment returns a paymentId with a pending status, updateUpiStatus and the
 * transaction status call both use that paymentId, and the receipt comes last. The class keeps
 * nothing between calls, so the caller must carry the paymentId from one call to the next.
 */
package viewmodel

import androidx.lifecycle.LiveData

import javax.inject.Inject

import app.viewstate.BaseViewModel
import app.di.component.PaymentReceiptUseCase
import app.di.component.PaymentUseCase
import app.di.component.TransactionStatusUseCase
import app.di.component.UpdateUpiStatusUseCase
import network.result.ApiResult

import net.lordenix.payments.data.remote.request.PaymentReceiptRequestModel
import net.lordenix.payments.data.remote.request.PaymentRequestModel
import net.lordenix.payments.data.remote.request.UpdateUpiStatusRequestModel
import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel
import net.lordenix.payments.data.remote.response.PaymentResponseModel
import net.lordenix.payments.data.remote.response.TransactionStatusResponseModel
import net.lordenix.payments.data.remote.response.UpdateUpiStatusResponseModel

/**
 * The processing screen's calls: the payment, the UPI status polling and update, and the receipt.
 * Like PaymentViewModel, each method forwards its arguments unchanged to one injected use case
 * inside resultLiveDataWithState.
 */
class WaitingViewModel @Inject constructor(
    private val paymentUseCase: PaymentUseCase,
    private val paymentReceiptUseCase: PaymentReceiptUseCase,
    private val updateUpiStatusUseCase: UpdateUpiStatusUseCase,
    private val transactionStatusUseCase: TransactionStatusUseCase
) : BaseViewModel() {

    /**
     * The request's tender is already encrypted with the merchant's public key; for UPI the answer
     * reports Pending together with the paymentId the later calls need.
     */
    fun makePayment(
        endPoint: String,
        request: PaymentRequestModel
    ): LiveData<ApiResult<PaymentResponseModel>> = resultLiveDataWithState {
        paymentUseCase.makePayment(endPoint, request)
    }

    /**
     * endPoint already names the merchant and payment, so the same call can be repeated while
     * polling.
     */
    fun getTransactionStatus(endPoint: String): LiveData<ApiResult<TransactionStatusResponseModel>> =
        resultLiveDataWithState {
            transactionStatusUseCase.getTransactionStatus(endPoint)
        }

    fun updateUpiStatus(
        endPoint: String,
        request: UpdateUpiStatusRequestModel
    ): LiveData<ApiResult<UpdateUpiStatusResponseModel>> = resultLiveDataWithState {
        updateUpiStatusUseCase.updateUpiStatus(endPoint, request)
    }

    /**
     * The receipt's captureAmount includes the convenience fee: 1500 plus 7.5 gives 1507.5 in the
     * remote test.
     */
    fun getPaymentReceipt(
        endPoint: String,
        request: PaymentReceiptRequestModel
    ): LiveData<ApiResult<PaymentReceiptResponseModel>> = resultLiveDataWithState {
        paymentReceiptUseCase.getPaymentReceipt(endPoint, request)
    }
}
