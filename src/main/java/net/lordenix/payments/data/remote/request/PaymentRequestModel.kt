/*
 * Holds a payment request body that Gson turns into JSON using the @SerializedName keys, where
 * "ReferenceNumber" is capitalized unlike every other key. @Keep stops code shrinking from
 * removing or renaming these classes and their fields, so the JSON names stay intact.
 * BillingContact and its nested BillingName form the object under "billingContact". Only
 * encryptedTenderInfo and customFields are var, so they can be replaced after construction, while
 * the last four fields have default values. Each class implements java.io.Serializable.
 */
package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

//models to accept user details as json object for raising api

@Keep
data class PaymentRequestModel(
    @SerializedName("merchantId")
    val merchantId: String,

    @SerializedName("userType")
    val userType: Int,

    @SerializedName("operationType")
    val operationType: Int,

    @SerializedName("transactionOrigin")
    val transactionOrigin: Int,

    @SerializedName("processMethod")
    val processMethod: Int,

    @SerializedName("sourceType")
    val sourceType: Int,

    @SerializedName("billingContact")
    val billingContact: BillingContact,

    @SerializedName("encryptedTenderInfo")
    var encryptedTenderInfo: String,

    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("paymentToken")
    val paymentToken: String,

    @SerializedName("ReferenceNumber")
    val referenceNumber: String? = null,

    @SerializedName("referenceCustomerId")
    val referenceCustomerId: String = "",

    @SerializedName("customerAccountId")
    val customerAccountId: String = "",

    @SerializedName("customFields")
    var customFields: Map<String, String>? = null,



):  Serializable
{
    // Sent under "billingContact"; its name, phone and email are all non-null, so every contact
    // must be given all three.
    @Keep
    data class BillingContact(
        @SerializedName("name")
        val billingName: BillingName,

        @SerializedName("phone")
        val phone: String,

        @SerializedName("email")
        val email: String
    ):Serializable {

        /**
         * Sent as the "name" object; all four parts are required non-null Strings, including
         * middleName.
         */
        @Keep
        data class BillingName(
            @SerializedName("title")
            val title: String,

            @SerializedName("firstName")
            val firstName: String,

            @SerializedName("middleName")
            val middleName: String,

            @SerializedName("lastName")
            val lastName: String,
        ):Serializable
    }
}
