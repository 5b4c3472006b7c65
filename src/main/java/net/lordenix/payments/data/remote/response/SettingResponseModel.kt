/*
 * Models a settings response as a tree of read-only Kotlin data classes that Gson fills from JSON.
 * The root SettingResponseModel holds the merchant, the lists of allowed process methods, form
 * configurations and saved customer accounts, the invoice and customer records, and optional
 * country formatting data. Each nested class maps one JSON object, and @SerializedName ties every
 * property to its JSON key, so Kotlin property names can change without affecting parsing. Data
 * only flows in from parsing. Nothing here computes, converts or validates values, so every check
 * is left to the code that reads these objects.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettingResponseModel(
    @SerializedName("merchant")
    val merchant: Merchant,
    @SerializedName("allowedProcessMethods")
    val allowedProcessMethods: List<AllowedProcessMethod>,
    @SerializedName("paymentLinkDetails")
    val paymentLinkDetails: String,
    @SerializedName("paymentFormConfiguration")
    val paymentFormConfiguration: List<PaymentFormConfiguration>,
    @SerializedName("invoiceData")
    val invoiceData: InvoiceData,
    @SerializedName("customerData")
    val customerData: CustomerData,
    @SerializedName("customerAccountData")
    val customerAccountData: List<CustomerAccountData>,
    @SerializedName("countryStaticData")
    val countryStaticData: CountryStaticData?
) {
    /**
     * Merchant keeps its own Address type, separate from CustomerData.Address, even though the
     * fields match. A change to one shape does not carry over to the other. timeZoneEnum is read
     * as an Int, so a JSON value such as "3" still parses, while non-numeric text makes parsing
     * throw.
     */
    @Keep
    data class Merchant(
        @SerializedName("name")
        val name: String,
        @SerializedName("token")
        val token: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("address")
        val address: Address,
        @SerializedName("styleUrl")
        val styleUrl: String,
        @SerializedName("colorTheme")
        val colorTheme: String,
        @SerializedName("terms")
        val terms: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("timeZoneEnum")
        val timeZoneEnum: Int,
        @SerializedName("providerName")
        val providerName: String,
        @SerializedName("merchantId")
        val merchantId: String,
        @SerializedName("key")
        val key: String
    ) {
        /**
         * country is an Int, so a numeric string in the JSON is accepted, but text such as "US"
         * makes Gson throw a JsonSyntaxException and the whole response fails to parse.
         */
        @Keep
        data class Address(
            @SerializedName("addressLine1")
            val addressLine1: String,
            @SerializedName("addressLine2")
            val addressLine2: String,
            @SerializedName("city")
            val city: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("country")
            val country: Int,
            @SerializedName("postalCode")
            val postalCode: String,
            @SerializedName("timeZone")
            val timeZone: String
        )
    }

    /**
     * The JSON key is spelled tokenzationSupport while the property is tokenizationSupport. The
     * annotation string must match the payload exactly, because a key that matches nothing leaves
     * the Boolean at false and raises no error. subProcessMethods is a String, so a JSON array in
     * that position fails parsing.
     */
    @Keep
    data class AllowedProcessMethod(
        @SerializedName("id")
        val id: String,
        @SerializedName("processMethod")
        val processMethod: Int,
        @SerializedName("subProcessMethods")
        val subProcessMethods: String,
        @SerializedName("tokenzationSupport")
        val tokenizationSupport: Boolean
    )

    /**
     * additionFields, primaryFields, processMethods and colorScheme are declared as String. The
     * payload must send them as JSON strings, and an array or object there makes Gson throw
     * "Expected a string". isDefault is a plain Boolean on each entry, so nothing here ensures
     * that exactly one configuration in the list is marked default.
     */
    @Keep
    data class PaymentFormConfiguration(
        @SerializedName("id")
        val id: String,
        @SerializedName("merchantId")
        val merchantId: String,
        @SerializedName("configurationName")
        val configurationName: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("additionFields")
        val additionFields: String,
        @SerializedName("primaryFields")
        val primaryFields: String,
        @SerializedName("paymentFormType")
        val paymentFormType: Int,
        @SerializedName("isDefault")
        val isDefault: Boolean,
        @SerializedName("colorScheme")
        val colorScheme: String,
        @SerializedName("processMethods")
        val processMethods: String,
        @SerializedName("paymentButtonLabel")
        val paymentButtonLabel: String,
        @SerializedName("footNote")
        val footNote: String,
        @SerializedName("logo")
        val logo: String
    )

    /**
     * Amounts, tax and fees are Double, so arithmetic on them carries binary rounding. For
     * example, 0.1 + 0.2 yields 0.30000000000000004, so totals built from these fields need
     * rounding before display or comparison. invoiceDate, createdOn, dueDate and paymentDate stay
     * as raw strings, and no date parsing happens in this model.
     */
    @Keep
    data class InvoiceData(
        @SerializedName("id")
        val id: String,
        @SerializedName("merchantId")
        val merchantId: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("invoiceNumber")
        val invoiceNumber: String,
        @SerializedName("invoiceAmount")
        val invoiceAmount: Double,
        @SerializedName("invoicePendingAmount")
        val invoicePendingAmount: Double,
        @SerializedName("invoiceMinimumAmount")
        val invoiceMinimumAmount: Double,
        @SerializedName("poNumber")
        val poNumber: String,
        @SerializedName("shouldPartialPaymentAllowed")
        val shouldPartialPaymentAllowed: Boolean,
        @SerializedName("tax")
        val tax: Double,
        @SerializedName("taxAmount")
        val taxAmount: Double,
        @SerializedName("convenienceFee")
        val convenienceFee: Double,
        @SerializedName("invoiceStatus")
        val invoiceStatus: Int,
        @SerializedName("discountAmount")
        val discountAmount: Double,
        @SerializedName("subTotal")
        val subTotal: Double,
        @SerializedName("totalOfflinePayment")
        val totalOfflinePayment: Double,
        @SerializedName("paymentFormLink")
        val paymentFormLink: String,
        @SerializedName("qrCodeImageUrl")
        val qrCodeImageUrl: String,
        @SerializedName("invoiceDate")
        val invoiceDate: String,
        @SerializedName("createdOn")
        val createdOn: String,
        @SerializedName("dueDate")
        val dueDate: String,
        @SerializedName("paymentPlans")
        val paymentPlans: String,
        @SerializedName("customerName")
        val customerName: String,
        @SerializedName("toEmail")
        val toEmail: String,
        @SerializedName("paymentDate")
        val paymentDate: String
    )

    /**
     * CustomerData nests its own Address and Name types. They have the same fields as those under
     * CustomerAccountData, but they are distinct classes and cannot be passed where the other is
     * expected.
     */
    @Keep
    data class CustomerData(
        @SerializedName("id")
        val id: String,
        @SerializedName("merchantId")
        val merchantId: String,
        @SerializedName("address")
        val address: Address,
        @SerializedName("name")
        val name: Name,
        @SerializedName("companyName")
        val companyName: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("phoneNumberCountryId")
        val phoneNumberCountryId: String,
        @SerializedName("isEnabled")
        val isEnabled: Boolean
    ) {
        // country is an Int here, as in Merchant.Address. CustomerAccountData.Address declares it
        // as a String, so the same JSON value lands in different Kotlin types depending on which
        // object holds it.
        @Keep
        data class Address(
            @SerializedName("addressLine1")
            val addressLine1: String,
            @SerializedName("addressLine2")
            val addressLine2: String,
            @SerializedName("city")
            val city: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("country")
            val country: Int,
            @SerializedName("postalCode")
            val postalCode: String,
            @SerializedName("timeZone")
            val timeZone: String
        )

        // The generated equals checks the class as well as the fields. An instance of this Name is
        // therefore never equal to a CustomerAccountData.Name holding the same four strings.
        @Keep
        data class Name(
            @SerializedName("title")
            val title: String,
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("middleName")
            val middleName: String,
            @SerializedName("lastName")
            val lastName: String
        )
    }

    /**
     * One list element is produced per entry in customerAccountData, and card, bank and UPI fields
     * all share this single class. isCreditCard, isCheckingAccount and isUPIId are independent
     * Booleans, so nothing here prevents several from being true at once. statusCode and
     * errorMessage are carried per element, not once for the response. The generated toString
     * lists every property, including cardNumber, accountNumber, ssn and accountToken, so printing
     * an instance writes those values out.
     */
    @Keep
    data class CustomerAccountData(
        @SerializedName("id")
        val id: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("accountHolderName")
        val accountHolderName: String,
        @SerializedName("isCreditCard")
        val isCreditCard : Boolean,
        @SerializedName("channelType")
        val channelType : Int,
        @SerializedName("cardNumber")
        val cardNumber: String,
        @SerializedName("maskedCardNumber")
        val maskedCardNumber: String,
        @SerializedName("cardExpiry")
        val cardExpiry: String,
        @SerializedName("cardType")
        val cardType: String,
        @SerializedName("accountNumber")
        val accountNumber: String,
        @SerializedName("maskedAccountNumber")
        val maskedAccountNumber: String,
        @SerializedName("routingNumber")
        val routingNumber: String,
        @SerializedName("nameOnCheck")
        val nameOnCheck: String,
        @SerializedName("accountCategory")
        val accountCategory: String,
        @SerializedName("bankName")
        val bankName: String,
        @SerializedName("isDefault")
        val isDefault: Boolean,
        @SerializedName("isCheckingAccount")
        val isCheckingAccount: Boolean,
        @SerializedName("ssn")
        val ssn: String,
        @SerializedName("drivingLicense")
        val drivingLicense: String,
        @SerializedName("zipCode")
        val zipCode: String,
        @SerializedName("driverLicenseState")
        val driverLicenseState: String,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("accountToken")
        val accountToken: String,
        @SerializedName("address")
        val address: Address,
        @SerializedName("name")
        val name: Name,
        @SerializedName("companyName")
        val companyName: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("statusCode")
        val statusCode: Int,
        @SerializedName("errorMessage")
        val errorMessage: String,
        @SerializedName("isUPIId")
        val isUPIId: Boolean,
        @SerializedName("upiId")
        val upiId: String,
        @SerializedName("providerToken")
        val providerToken: String,
        @SerializedName("providerResponse")
        val providerResponse: String
    ) {
        // country is a String here, unlike the Int used in the other Address classes. Gson turns a
        // JSON number 1 into the string "1", so code comparing country values across the Address
        // types must convert one side.
        @Keep
        data class Address(
            @SerializedName("addressLine1")
            val addressLine1: String,
            @SerializedName("addressLine2")
            val addressLine2: String,
            @SerializedName("city")
            val city: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("country")
            val country: String,
            @SerializedName("postalCode")
            val postalCode: String,
            @SerializedName("timeZone")
            val timeZone: String
        )

        // This Name has the same fields as CustomerData.Name but is a separate type. Converting
        // between the two means copying the fields by hand.
        @Keep
        data class Name(
            @SerializedName("title")
            val title: String,
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("middleName")
            val middleName: String,
            @SerializedName("lastName")
            val lastName: String
        )
    }

    /**
     * The key transactionAmountlimit has a lowercase l and must stay matched to the payload. It
     * maps to a Long, so a fractional JSON value such as 100.5 makes parsing throw. currencyFormat
     * and zipcodeValidation are typed Any, so Gson fills them with whatever the JSON holds: a
     * LinkedTreeMap for an object, an ArrayList for an array, a String, a Boolean, or a Double for
     * any number. A value of 2 therefore arrives as 2.0 and must be converted before use as an
     * Int. zipcodeValidationRegex and phoneNumberDisplayRegex are plain strings, not compiled or
     * checked here.
     */
    @Keep
    data class CountryStaticData(
        @SerializedName("countryId")
        val countryId: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("dateFormat")
        val dateFormat: String,
        @SerializedName("zipcodeFormat")
        val zipcodeFormat: String,
        @SerializedName("zipcodeValidationRegex")
        val zipcodeValidationRegex: String,
        @SerializedName("culture")
        val culture: String,
        @SerializedName("symbol")
        val symbol: String,
        @SerializedName("dateTimeFormat")
        val dateTimeFormat: String,
        @SerializedName("phoneNumberFormat")
        val phoneNumberFormat: String,
        @SerializedName("currencySymbolWord")
        val currencySymbolWord: String,
        @SerializedName("currencyPrecisionWord")
        val currencyPrecisionWord: String,
        @SerializedName("timeZone")
        val timeZone: Int,
        @SerializedName("transactionAmountlimit")
        val transactionAmountLimit: Long,
        @SerializedName("phoneNumberDisplayRegex")
        val phoneNumberDisplayRegex: String,
        @SerializedName("phoneNumberDisplayReplacer")
        val phoneNumberDisplayReplacer: String,
        @SerializedName("fileUploadSize")
        val fileUploadSize: Int,
        @SerializedName("fileNameLength")
        val fileNameLength: Int,
        @SerializedName("fileUploadSizeInBytes")
        val fileUploadSizeInBytes: Int,
        @SerializedName("allowedFileUploadExtension")
        val allowedFileUploadExtension: String,
        @SerializedName("nodeCurrencyFormat")
        val nodeCurrencyFormat: String,
        @SerializedName("currencyPrecisionInDigits")
        val currencyPrecisionInDigits: Int,
        @SerializedName("currencyFormat")
        val currencyFormat: Any,
        @SerializedName("zipcodeValidation")
        val zipcodeValidation: Any,
        @SerializedName("countryCode")
        val countryCode: String,
        @SerializedName("timeFormat")
        val timeFormat: String,
        @SerializedName("currencySymbolIcon")
        val currencySymbolIcon: String,
        @SerializedName("currencyCulture")
        val currencyCulture: String,
        @SerializedName("thousandsSeparator")
        val thousandsSeparator: String
    )
}
