/*
 * Gson request body pairing a merchant ID with a card number for validation.
 */
package net.lordenix.payments.data.remote.request

import com.google.gson.annotations.SerializedName

data class CardBinValidationRequestModel(
    @SerializedName("merchantId")
    val merchantId: String,

    @SerializedName("cardNumber")
    val cardNumber: String,
)
