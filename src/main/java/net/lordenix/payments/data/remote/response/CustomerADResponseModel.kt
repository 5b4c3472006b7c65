/*
 * Describes the JSON body of a customer-account lookup, which Gson turns into objects matching
 * each key named in @SerializedName. The root model holds a customer ID and an optional list of
 * CustomerAccount entries, and each entry nests one Address and one Name. The classes carry data
 * only and hold no logic. @Keep stops R8 from renaming or removing the classes, so the reflection
 * Gson relies on still finds the field names.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson builds these objects by reflection and does not check Kotlin nullability. So a String
 * property whose key is missing or null in the JSON holds null at runtime despite its non-null
 * type. customerAccounts is declared nullable, so callers must handle both null and an empty list.
 */
@Keep
data class CustomerADResponseModel(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("customerAccounts")
    val customerAccounts: List<CustomerAccount>?,
) {
    /**
     * Card, bank and UPI fields share one type, so every entry has the same shape whatever its
     * kind. A missing Boolean or Int key reads as false or 0, so an absent "channelType" gives 0.
     * Properties typed Any receive whatever Gson's generic adapter makes: a String, a Double for
     * numbers, a List or a map.
     */
    @Keep
    data class CustomerAccount(
        @SerializedName("id")
        val id: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("accountHolderName")
        val accountHolderName: String,
        @SerializedName("isCreditCard")
        val isCreditCard: Boolean,
        @SerializedName("channelType")
        val channelType: Int,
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
        val nameOnCheck: Any,
        @SerializedName("accountCategory")
        val accountCategory: Any,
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
        val driverLicenseState: Any,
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
        val errorMessage: Any,
        @SerializedName("isUPIId")
        val isUPIId: Boolean,
        @SerializedName("upiId")
        val upiId: String?,
        @SerializedName("providerToken")
        val providerToken: String,
        @SerializedName("providerResponse")
        val providerResponse: Any,
        @SerializedName("providerName")
        val providerName: String,
        @SerializedName("cardCategory")
        val cardCategory: Int,
        @SerializedName("cardBankName")
        val cardBankName: String,
        @SerializedName("cardBankCode")
        val cardBankCode: String
    ) {
        // country and timeZone are typed Any, so a JSON number there arrives as a Double such as
        // 1.0, not as an Int.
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
            val country: Any,
            @SerializedName("postalCode")
            val postalCode: String,
            @SerializedName("timeZone")
            val timeZone: Any
        )

        // Gson fills each name part straight from its key. A part missing from the JSON holds null
        // even though it is declared String.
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
}
