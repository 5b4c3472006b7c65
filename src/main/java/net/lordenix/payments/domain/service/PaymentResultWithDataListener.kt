/*
 * Like PaymentResultListener, but success delivers the whole PaymentResultData.
 */
package net.lordenix.payments.domain.service

interface PaymentResultWithDataListener {
    fun onSuccess(paymentData : PaymentResultData)
    fun onFailure(message: String)
}
