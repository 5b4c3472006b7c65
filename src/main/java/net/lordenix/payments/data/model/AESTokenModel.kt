/*
 * Holds a token id and transaction key, read through capitalized JSON keys named by
 * SerializedName.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AESTokenModel(
    @SerializedName("TokenId") val tokenId: String,
    @SerializedName("TransactionKey") val transactionKey: String
)
