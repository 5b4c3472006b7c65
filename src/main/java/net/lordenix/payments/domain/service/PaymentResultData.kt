/*
 * Holds a finished payment's outcome: order and transaction identifiers, integer status and method
 * codes, and the amount breakdown with fees, tax and discount.
 */
package net.lordenix.payments.domain.service

import androidx.annotation.Keep

@Keep
data class PaymentResultData(
    val orderId: String,
    val transactionStatus: Int,
    val transactionId: String,
    val transactionDate: String,
    val referenceNo: String,
    val processMethod: Int,
    val reasonMessage: String ="",
    val amount: Double,
    val convenienceFee: Double,
    val taxAmount: Double,
    val discountAmount: Double,
    val captureAmount: Double
)
