/*
 * Holds one payment result that Gson decodes from JSON. Each property is filled from the key in
 * its SerializedName annotation, so renaming a Kotlin property leaves the expected JSON key
 * unchanged.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson's reflection relies
 * on.
 */
@Keep
data class PaymentResponseModel(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("orderAmount") val orderAmount: Double,
    @SerializedName("transactionStatus") val transactionStatus: Int,
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("responseCode") val responseCode: String,
    @SerializedName("responseMessage") val responseMessage: String,
    @SerializedName("paymentId") val paymentId: String,
    @SerializedName("approvalCode") val approvalCode: String,
    @SerializedName("paymentMode") val paymentMode: String,
    @SerializedName("transactionTime") val transactionTime: String,
    @SerializedName("isRedirect") val isRedirect: Boolean
)
