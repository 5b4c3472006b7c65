/*
 * Gson body with a required domain name and key data, sent under the capitalized keys DomainName
 * and KeyData.
 */
package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WidgetTokenRequestModel(
    @SerializedName("DomainName")
    val domainName: String,

    @SerializedName("KeyData")
    val keyData: String,
)
