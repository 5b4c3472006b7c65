/*
 * Decodes a reply whose only content is the responseUrl string.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUpiStatusResponseModel(
    @SerializedName("responseUrl") val responseUrl : String
)
