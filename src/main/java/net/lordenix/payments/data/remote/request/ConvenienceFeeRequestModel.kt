package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Convenience Fee Request Model
 * Used to calculate convenience fees for a transaction
 */
@Keep
data class ConvenienceFeeRequestModel(
    @SerializedName("paymentCode")
    val paymentCode: String = "",

    @SerializedName("cardNumber")
    val cardNumber: String = "",

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("walletProvider")
    val walletProvider: String = "",

    @SerializedName("cardType")
    val cardType: String = "",

    @SerializedName("channelType")
    val channelType: Int? = null,

    @SerializedName("cardCategory")
    val cardCategory: Int? = null
)
