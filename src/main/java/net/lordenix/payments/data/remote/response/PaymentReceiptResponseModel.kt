package net.lordenix.payments.data.remote.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing the model for a payment receipt response.
 *
 * This class holds the details of a payment transaction, including transaction identifiers,
 * status, billing contact information, tender details, and more.
 */
@Keep
@Parcelize
data class PaymentReceiptResponseModel(
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("transactionDate") val transactionDate: String,
    @SerializedName("invoiceNo") val invoiceNo: String?,
    @SerializedName("poNo") val poNo: String?,
    @SerializedName("referenceNo") val referenceNo: String,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("transactionStatus") val transactionStatus: Int,
    @SerializedName("channelType") val channelType: Int,
    @SerializedName("processMethod") val processMethod: Int,
    @SerializedName("billingContact") val billingContact: BillingContact,
    @SerializedName("mid") val mid: String,
    @SerializedName("supportEmail") val supportEmail: String,
    @SerializedName("supportPhone") val supportPhone: String,
    @SerializedName("tenderInfo") val tenderInfo: TenderInfo,
    @SerializedName("result") val result: Result,
    @SerializedName("isConvenienceFeeEnable") val isConvenienceFeeEnable: Boolean,
    @SerializedName("convenienceFeeDisplayName") val convenienceFeeDisplayName: String?,
    @SerializedName("reasonCode") val reasonCode: String?,
    @SerializedName("reasonMessage") val reasonMessage: String?
) : Parcelable {

    /**
     * Represents billing contact information associated with the transaction.
     */
    @Keep
    @Parcelize
    data class BillingContact(
        @SerializedName("name") val name: Name,
        @SerializedName("companyName") val companyName: String?,
        @SerializedName("department") val department: String?,
        @SerializedName("phone") val phone: String,
        @SerializedName("alternatePhone") val alternatePhone: String?,
        @SerializedName("mobile") val mobile: String?,
        @SerializedName("email") val email: String,
        @SerializedName("url") val url: String?,
        @SerializedName("address") val address: Address
    ) : Parcelable {

        /**
         * Represents the name details of the contact.
         */
        @Keep
        @Parcelize
        data class Name(
            @SerializedName("title") val title: String?,
            @SerializedName("firstName") val firstName: String?,
            @SerializedName("middleName") val middleName: String?,
            @SerializedName("lastName") val lastName: String?
        ) : Parcelable

        /**
         * Represents the address details of the contact.
         */
        @Keep
        @Parcelize
        data class Address(
            @SerializedName("addressLine1") val addressLine1: String?,
            @SerializedName("addressLine2") val addressLine2: String?,
            @SerializedName("city") val city: String?,
            @SerializedName("state") val state: String?,
            @SerializedName("country") val country: String?,
            @SerializedName("postalCode") val postalCode: String?,
            @SerializedName("timeZone") val timeZone: String?
        ) : Parcelable
    }

    /**
     * Represents tender information, including payment details and amounts.
     */
    @Keep
    @Parcelize
    data class TenderInfo(
        @SerializedName("maskAccount") val maskAccount: String?,
        @SerializedName("accountHolderName") val accountHolderName: String?,
        @SerializedName("cardType") val cardType: String?,
        @SerializedName("captureAmount") val captureAmount: Double,
        @SerializedName("amount") val amount: Double,
        @SerializedName("tipAmount") val tipAmount: Double,
        @SerializedName("convenienceFee") val convenienceFee: Double,
        @SerializedName("taxAmount") val taxAmount: Double,
        @SerializedName("taxPercent") val taxPercent: Double,
        @SerializedName("discountPercent") val discountPercent: Double,
        @SerializedName("discountAmount") val discountAmount: Double,
        @SerializedName("taxAfterDiscount") val taxAfterDiscount: String?,
        @SerializedName("adjustmentValue") val adjustmentValue: String?,
        @SerializedName("adjustmentAmount") val adjustmentAmount: String?,
        @SerializedName("adjustmentDescriptorMessage") val adjustmentDescriptorMessage: String?,
        @SerializedName("bankName") val bankName: String?,
        @SerializedName("upiId") val upiId: String?,
        @SerializedName("walletProvider") val walletProvider: String?,
        @SerializedName("commission") val commission: Double,
        @SerializedName("adjustmentDisplayName") val adjustmentDisplayName: String?
    ) : Parcelable

    /**
     * Represents the result details of the transaction.
     */
    @Keep
    @Parcelize
    data class Result(
        @SerializedName("authCode") val authCode: String?,
        @SerializedName("traceNumber") val traceNumber: String?
    ) : Parcelable
}
