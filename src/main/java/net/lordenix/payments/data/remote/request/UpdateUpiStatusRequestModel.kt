/*
 * Request body reporting a UPI payment's result for a merchant and payment; paymentResult is
 * SUCCESS unless the caller passes another value.
 */
package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUpiStatusRequestModel(
    @SerializedName("merchantId")
    val merchantId: String,

    @SerializedName("paymentId")
    val paymentId: String,

    @SerializedName("paymentResult")
    val paymentResult: String = "SUCCESS"
)
