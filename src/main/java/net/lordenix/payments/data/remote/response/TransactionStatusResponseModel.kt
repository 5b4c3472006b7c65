/*
 * Describes the JSON body of a transaction status reply so that Gson can turn it into one
 * immutable object tree. The top-level class holds identifiers, flags and integer codes. Nested
 * classes hold the billing contact, the tender with its payment instrument and amounts, and the
 * processor result, and an empty class receives the custom field values. Each property is bound to
 * its JSON key by @SerializedName, so the Kotlin names can change or be renamed by shrinking
 * without changing the wire format. Every class carries @Keep so that reflection-based parsing
 * still finds it after code shrinking.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When no no-argument constructor exists, Gson builds this object without calling its constructor,
 * so default values or init blocks added here would not affect parsed objects. Integer codes such
 * as channelType, operationType, processMethod and transactionStatus are stored as raw numbers,
 * and nothing in this class maps them to named values. traceNumber and preAuthCode also appear in
 * nested classes. Each copy is read from its own JSON level, so the top-level traceNumber and
 * transactionResult.traceNumber are independent values and can differ.
 */
@Keep
data class TransactionStatusResponseModel(
    @SerializedName("additionalFields")
    val additionalFields: String,
    @SerializedName("allowDuplicates")
    val allowDuplicates: Boolean,
    @SerializedName("billingContact")
    val billingContact: BillingContact,
    @SerializedName("channelType")
    val channelType: Int,
    @SerializedName("convenienceFeeDisplayName")
    val convenienceFeeDisplayName: String,
    @SerializedName("customFieldsValues")
    val customFieldsValues: CustomFieldsValues,
    @SerializedName("customerAccountId")
    val customerAccountId: String,
    @SerializedName("installmentCount")
    val installmentCount: String,
    @SerializedName("installmentNumber")
    val installmentNumber: String,
    @SerializedName("invoiceId")
    val invoiceId: String,
    @SerializedName("invoiceNo")
    val invoiceNo: String,
    @SerializedName("ipAddress")
    val ipAddress: String,
    @SerializedName("isConvenienceFeeEnable")
    val isConvenienceFeeEnable: Boolean,
    @SerializedName("isDebit")
    val isDebit: Boolean,
    @SerializedName("isOffline")
    val isOffline: Boolean,
    @SerializedName("level")
    val level: Int,
    @SerializedName("merchantId")
    val merchantId: String,
    @SerializedName("operationType")
    val operationType: Int,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("partnerId")
    val partnerId: String,
    @SerializedName("paymentId")
    val paymentId: String,
    @SerializedName("paymentLinkId")
    val paymentLinkId: String,
    @SerializedName("poNo")
    val poNo: String,
    @SerializedName("preAuthCode")
    val preAuthCode: String,
    @SerializedName("processMethod")
    val processMethod: Int,
    @SerializedName("processorName")
    val processorName: String,
    @SerializedName("recurringId")
    val recurringId: String,
    @SerializedName("referenceCustomerId")
    val referenceCustomerId: String,
    @SerializedName("referenceNo")
    val referenceNo: String,
    @SerializedName("referenceTransactionId")
    val referenceTransactionId: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("sentFailedNotification")
    val sentFailedNotification: Boolean,
    @SerializedName("sentSuccessNotification")
    val sentSuccessNotification: Boolean,
    @SerializedName("shippingContact")
    val shippingContact: String,
    @SerializedName("sourceEntityNo")
    val sourceEntityNo: String,
    @SerializedName("sourceEntityType")
    val sourceEntityType: Int,
    @SerializedName("tenderInfo")
    val tenderInfo: TenderInfo,
    @SerializedName("terminalId")
    val terminalId: String,
    @SerializedName("traceNumber")
    val traceNumber: String,
    @SerializedName("trainingMode")
    val trainingMode: Boolean,
    @SerializedName("transactionCode")
    val transactionCode: String,
    @SerializedName("transactionDate")
    val transactionDate: String,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("transactionOrigin")
    val transactionOrigin: Int,
    @SerializedName("transactionResult")
    val transactionResult: TransactionResult,
    @SerializedName("transactionStatus")
    val transactionStatus: Int,
    @SerializedName("uniqueId")
    val uniqueId: String,
    @SerializedName("verificationEnabled")
    val verificationEnabled: Boolean
) {
    // @Keep on the outer class does not extend to nested classes, so each nested type needs its
    // own annotation. Here address and name are parsed as nested JSON objects, while phone,
    // mobile, alternatePhone, email and url stay plain strings with no format checking.
    @Keep
    data class BillingContact(
        @SerializedName("address")
        val address: Address,
        @SerializedName("alternatePhone")
        val alternatePhone: String,
        @SerializedName("companyName")
        val companyName: String,
        @SerializedName("department")
        val department: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("name")
        val name: Name,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("url")
        val url: String
    ) {
        /**
         * Every address part, including postalCode and timeZone, is typed as text. Gson reads a
         * JSON number into a String field as its literal text, so a postal code sent as 12345 is
         * stored as "12345" rather than rejected. Any leading zeros are kept only if the server
         * sends the value as a quoted string.
         */
        @Keep
        data class Address(
            @SerializedName("addressLine1")
            val addressLine1: String,
            @SerializedName("addressLine2")
            val addressLine2: String,
            @SerializedName("city")
            val city: String,
            @SerializedName("country")
            val country: String,
            @SerializedName("postalCode")
            val postalCode: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("timeZone")
            val timeZone: String
        )

        /**
         * The four name parts are kept separate, and nothing in this class joins them into a
         * single display name or checks that any part is present.
         */
        @Keep
        data class Name(
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("lastName")
            val lastName: String,
            @SerializedName("middleName")
            val middleName: String,
            @SerializedName("title")
            val title: String
        )
    }

    // This class has no properties, so Gson maps the JSON object under customFieldsValues to an
    // empty instance and drops every key inside it. As a result, no custom field value can be read
    // through this model.
    @Keep
    class CustomFieldsValues

    // Amounts arrive in two forms. amount, captureAmount, cashBackAmount, taxAmount, tipAmount and
    // the other Double fields are parsed as numbers. adjustmentAmount, clinicAmount, dentalAmount,
    // visionAmount and taxAfterDiscount are kept as strings, so a JSON value of 2.5 arrives as
    // "2.5". Any total that mixes the two groups must convert the strings first. Double values
    // carry binary rounding, so 0.1 plus 0.2 does not equal 0.3 exactly. discountPercent and
    // taxPercent are plain numbers, and this class applies no rounding or scaling to them.
    @Keep
    data class TenderInfo(
        @SerializedName("accountHolderName")
        val accountHolderName: String,
        @SerializedName("accountToken")
        val accountToken: String,
        @SerializedName("accountTokenMessage")
        val accountTokenMessage: String,
        @SerializedName("accountType")
        val accountType: String,
        @SerializedName("adjustmentAmount")
        val adjustmentAmount: String,
        @SerializedName("adjustmentDescriptorMessage")
        val adjustmentDescriptorMessage: String,
        @SerializedName("adjustmentDisplayName")
        val adjustmentDisplayName: String,
        @SerializedName("adjustmentValue")
        val adjustmentValue: String,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("bankName")
        val bankName: String,
        @SerializedName("captureAmount")
        val captureAmount: Double,
        @SerializedName("cardExpiry")
        val cardExpiry: String,
        @SerializedName("cardHolderName")
        val cardHolderName: String,
        @SerializedName("cardType")
        val cardType: String,
        @SerializedName("cashBackAmount")
        val cashBackAmount: Double,
        @SerializedName("checkNumber")
        val checkNumber: String,
        @SerializedName("checkType")
        val checkType: String,
        @SerializedName("clinicAmount")
        val clinicAmount: String,
        @SerializedName("commission")
        val commission: Double,
        @SerializedName("convenienceFee")
        val convenienceFee: Double,
        @SerializedName("createAccountToken")
        val createAccountToken: Boolean,
        @SerializedName("cvData")
        val cvData: String,
        @SerializedName("cvDataStatus")
        val cvDataStatus: String,
        @SerializedName("dentalAmount")
        val dentalAmount: String,
        @SerializedName("discountAmount")
        val discountAmount: Double,
        @SerializedName("discountPercent")
        val discountPercent: Double,
        @SerializedName("epb")
        val epb: String,
        @SerializedName("formula")
        val formula: String,
        @SerializedName("healthCareAccountType")
        val healthCareAccountType: String,
        @SerializedName("isCheckCard")
        val isCheckCard: Boolean,
        @SerializedName("ksn")
        val ksn: String,
        @SerializedName("maskAccount")
        val maskAccount: String,
        @SerializedName("maskCardNumber")
        val maskCardNumber: String,
        @SerializedName("nameOnCheck")
        val nameOnCheck: String,
        @SerializedName("netSettlementAmount")
        val netSettlementAmount: Double,
        @SerializedName("preAuthCode")
        val preAuthCode: String,
        @SerializedName("rawMICRLine")
        val rawMICRLine: String,
        @SerializedName("routingNumber")
        val routingNumber: String,
        @SerializedName("rxAmount")
        val rxAmount: Double,
        @SerializedName("taxAfterDiscount")
        val taxAfterDiscount: String,
        @SerializedName("taxAmount")
        val taxAmount: Double,
        @SerializedName("taxPercent")
        val taxPercent: Double,
        @SerializedName("tipAmount")
        val tipAmount: Double,
        @SerializedName("trackData")
        val trackData: String,
        @SerializedName("upiId")
        val upiId: String,
        @SerializedName("visionAmount")
        val visionAmount: String,
        @SerializedName("walletProvider")
        val walletProvider: String
    )

    // success and verificationStatus are separate booleans, each read from its own key, so a
    // result can report one as true and the other as false. reasonCode, reasonMessage and both
    // verification codes are stored exactly as returned, as strings, and nothing here parses or
    // checks them.
    @Keep
    data class TransactionResult(
        @SerializedName("additionResultData")
        val additionResultData: String,
        @SerializedName("additionResultData2")
        val additionResultData2: String,
        @SerializedName("processorAuthCode")
        val processorAuthCode: String,
        @SerializedName("reasonCode")
        val reasonCode: String,
        @SerializedName("reasonMessage")
        val reasonMessage: String,
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("traceNumber")
        val traceNumber: String,
        @SerializedName("verification1Code")
        val verification1Code: String,
        @SerializedName("verification2Code")
        val verification2Code: String,
        @SerializedName("verificationStatus")
        val verificationStatus: Boolean
    )
}
