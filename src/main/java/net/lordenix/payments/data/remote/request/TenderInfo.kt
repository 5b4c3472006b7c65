/*
 * Gson request body carrying one tender's card, UPI, wallet or stored-token details plus amounts;
 * only amount is required, and every other field defaults to empty, false or zero, so callers fill
 * just what their payment method needs.
 */
package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TenderInfo(

    @SerializedName("cardNumber")
    val cardNumber: String = "",

    @SerializedName("expiryMonth")
    val expiryMonth: String = "",

    @SerializedName("expiryYear")
    val expiryYear: String = "",

    @SerializedName("cvv")
    val cvv: String = "",

    @SerializedName("cardHolderName")
    val cardHolderName: String = "",

    @SerializedName("createAccountToken")
    val createAccountToken: Boolean = false,

    @SerializedName("amount")
    val amount: String,

    @SerializedName("taxAmount")
    val taxAmount: Int = 0,

    @SerializedName("discountAmount")
    val discountAmount: Int = 0,

    @SerializedName("PaymentCode")
    val paymentCode: String = "",

    @SerializedName("upiId")
    val upiId: String = "",

    @SerializedName("walletProvider")
    val walletProvider: String = "",


    @SerializedName("accountToken")
    val accountToken: String = "",


    ) : Serializable
