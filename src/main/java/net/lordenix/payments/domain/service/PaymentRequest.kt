/*
 * Bundles one payment's order, merchant, amount, payer contact, display flags and keys into a
 * single Java-serializable value.
 */
package net.lordenix.payments.domain.service

import androidx.annotation.Keep
import java.io.Serializable
import net.lordenix.payments.domain.enums.Country
import net.lordenix.payments.domain.enums.PaymentFormType

/**
 * Payer name, phone and email are mutable after construction, and referenceNumber defaults to
 * null.
 */
@Keep
data class PaymentRequest(
    val requestType: PaymentFormType,
    val orderId: String,
    val merchantID: String,
    val amount: Double,
    val country: Country,
    val title: String,
    var firstName: String,
    val middleName: String,
    var lastName: String,
    var phone: String,
    var email: String,
    val autoContrast: Boolean,
    val showReceipt: Boolean,
    val secretKey: String,
    val accessKey: String,
    val referenceNumber: String? = null
) : Serializable
