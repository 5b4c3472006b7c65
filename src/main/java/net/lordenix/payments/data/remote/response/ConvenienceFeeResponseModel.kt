/*
 * Carries a convenience fee parsed by Gson: a display name and description to show, plus the fee
 * amount as a Double.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConvenienceFeeResponseModel(

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("convenienceFee")
    val convenienceFee: Double,
)
