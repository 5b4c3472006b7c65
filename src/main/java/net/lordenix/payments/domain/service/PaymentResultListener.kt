/*
 * Receives a payment outcome as three summary values or a failure message.
 */
package net.lordenix.payments.domain.service

interface PaymentResultListener {
    fun onSuccess(orderId: String, transactionStatus: Int, transactionId: String)
    fun onFailure(message: String)
}
