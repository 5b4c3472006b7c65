package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Payment Receipt Request Model
 */
@Keep
data class PaymentReceiptRequestModel(
    @SerializedName("PaymentFormType")
    val paymentFormType: Int,

    @SerializedName("Token")
    val token: String,

    @SerializedName("TransactionId")
    val transactionId: String
)
