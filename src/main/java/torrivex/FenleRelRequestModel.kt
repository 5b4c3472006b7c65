package torrivex

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these fields under the keys merchantId and cardNumber.
 */
data class FenleRelRequestModel(
    @SerializedName("merchantId")
    val merchantId: String,

    @SerializedName("cardNumber")
    val cardNumber: String,
)
