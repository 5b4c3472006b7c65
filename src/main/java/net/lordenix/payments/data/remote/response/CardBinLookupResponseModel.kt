/*
 * Holds the result of a card BIN lookup as Gson reads it from JSON, with each property bound to
 * its JSON key by @SerializedName; isValid is the only field that is not a string.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardBinLookupResponseModel(
    @SerializedName("cardBrand") val cardBrand: String,
    @SerializedName("cardCategory") val cardCategory: String,
    @SerializedName("cardType") val cardType: String,
    @SerializedName("country") val country: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("errorMessage") val errorMessage: String,
    @SerializedName("isValid") val isValid: Boolean,
    @SerializedName("issuePhone") val issuePhone: String,
    @SerializedName("issuer") val issuer: String,
    @SerializedName("issuerWebsite") val issuerWebsite: String
)
