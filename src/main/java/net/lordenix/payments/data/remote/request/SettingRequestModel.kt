/*
 * Carries a payment form type number and a token under capitalized keys "PaymentFormType" and
 * "Token".
 */
package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettingRequestModel(
    @SerializedName("PaymentFormType")
    val paymentFormType: Int,

    @SerializedName("Token")
    val token: String
)
