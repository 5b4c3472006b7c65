/*
 * Decodes a UPI check reply holding an integer status and the upiId string.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateUpiResponseModel(
    @SerializedName("status") val status: Int,
    @SerializedName("upiId") val upiId: String
)
