/*
 * Decodes an integer processMethod together with a list of sub-process methods, each an id and
 * name pair held in the nested class.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubProcessResponseModel(
    @SerializedName("processMethod") val processMethod: Int,
    @SerializedName("subProcessMethod") val subProcessMethod: List<SubProcessMethod>

) {
    /**
     * Marked Keep on its own so list elements still decode by reflection.
     */
    @Keep
    data class SubProcessMethod(
        @SerializedName("id") val id: String,
        @SerializedName("subProcessMethodName") val subProcessMethodName: String
    )
}
