/*
 * Gson maps a card BIN validation reply onto this immutable model, and @SerializedName ties each
 * property to its JSON key, so a Kotlin property can be renamed without breaking parsing.
 */
package net.lordenix.payments.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any hold whatever Gson builds for that JSON value, such as a String, Double,
 * map or null, so callers must check the runtime type before using them.
 */
data class CardBinValidationResponseModel(
    @SerializedName("cardCategory")
    val cardCategory: String,
    @SerializedName("cardType")
    val cardType: String,
    @SerializedName("cardBrand")
    val cardBrand: String,
    @SerializedName("country")
    val country: Any,
    @SerializedName("countryCode")
    val countryCode: Any,
    @SerializedName("currencyCode")
    val currencyCode: Any,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("isValid")
    val isValid: Boolean,
    @SerializedName("issuePhone")
    val issuePhone: Any,
    @SerializedName("issuer")
    val issuer: Any,
    @SerializedName("issuerWebsite")
    val issuerWebsite: Any
)
