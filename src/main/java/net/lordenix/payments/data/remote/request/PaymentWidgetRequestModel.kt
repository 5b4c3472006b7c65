/*
 * Wraps a token and a string payload, sent to Gson as "token" and "data".
 */
package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentWidgetRequestModel(

    @SerializedName("token")
    val token: String,

    @SerializedName("data")
    val requestData: String

)
