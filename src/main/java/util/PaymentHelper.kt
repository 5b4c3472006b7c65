/*
 * Collects stateless payment-screen helpers in the companion object of PaymentHelper: a network
 * check, amount and receipt formatting, lookup tables, and RSA encryption of payload bytes. URL
 * builders read format strings from ThemeProvider.sdkEndPoints and fill in merchant or transaction
 * ids, falling back to empty formats or fixed lists when no endpoints are loaded. The two receipt
 * builders combine convertTo12HourTime and formatAmount, so a change to either alters receipt
 * text. No helper keeps state between calls, but several depend on ThemeProvider.sdkEndPoints
 * having been loaded first.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.view.Window
import android.view.WindowManager

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.gson.Gson

import java.io.StringReader
import java.security.KeyFactory
import java.security.Security
import java.security.spec.X509EncodedKeySpec
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.crypto.Cipher

import kotlin.math.max

import net.lordenix.payments.data.model.CustomerProfileFieldModel
import net.lordenix.payments.data.model.CustomerProfileItemModel
import net.lordenix.payments.data.model.SourceInfo
import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.openssl.PEMParser

import config.FeatureFlags
import theme.ThemeProvider

class PaymentHelper {
    /**
     * Named companion, so members are reachable as PaymentHelper.x or PaymentHelper.Util.x; the
     * receipt builders use the Util qualifier.
     */
    companion object Util {

        /**
         * Reports the active network as usable only when it uses cellular, Wi-Fi or Ethernet
         * transport; it does not check whether the network has validated internet access.
         */
        fun isOnline(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // getNetworkCapabilities returns null when there is no active network, which maps to
            // offline here.
            return if (networkCapabilities != null) {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                false
            }

        }
        
        /**
         * Builds a display amount from the merchant's country data: the culture's grouping and
         * decimal style, prefixed by the merchant's symbol, e.g. culture "en-US", symbol "$",
         * 1234.5 gives "$1,234.5".
         */
        fun formatAmount(amount: Double, merchantSettings: SettingResponseModel) : String{

            // Without country data, the default-locale currency format is used, which supplies its
            // own symbol and fixed fraction digits.
            val countryStaticData = merchantSettings.countryStaticData ?: return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(amount)

            // currencyCulture must contain a hyphen; a value without one makes the index 1 lookup
            // below throw IndexOutOfBoundsException.
            val language = countryStaticData.currencyCulture.split("-")[0]
            val country = countryStaticData.currencyCulture.split("-")[1]
            // getInstance gives a plain number format with no currency symbol, so the symbol is
            // added by concatenation.
            val formatter = NumberFormat.getInstance(Locale(language, country))
            val formattedNumber = formatter.format(amount)
            return countryStaticData.symbol + formattedNumber

        }

        /**
         * Maps numeric payment mode codes to labels; codes 1 and 2 both give "Card", and any code
         * outside 0 to 8 gives "Unknown".
         */
        fun paymentModeName(paymentMode: Int): String {
            return when (paymentMode) {
                0 -> "NotDefined"
                1 -> return "Card"
                2 -> return "Card"
                3 -> "UPI"
                4 -> "NetBanking"
                5 -> "Visa"
                6 -> "MasterCard"
                7 -> "Rupay"
                8 -> "Wallet"
                else -> "Unknown"
            }
        }

        /**
         * Fills the endpoint's convenience-fee format with merchantId; when no endpoints are
         * loaded the format is empty and the result carries no merchantId.
         */
        fun getConvenienceFeeUrl(merchantId: String): String {
            val urlFormat = ThemeProvider.sdkEndPoints?.urls?.convenienceFee ?: ""
            return String.format(urlFormat, merchantId)
        }


        fun getSubProcessMethodsUrl(merchantId: String): String {
            val urlFormat = ThemeProvider.sdkEndPoints?.urls?.subProcessMethods ?: ""
            return String.format(urlFormat, merchantId)
        }

        /**
         * The format string is expected to take merchantId first and upiID second, in that order.
         */
        fun getValidateUpiUrl(merchantId: String, upiID: String): String {
            val urlFormat = ThemeProvider.sdkEndPoints?.urls?.validateUPI ?: ""
            return String.format(urlFormat, merchantId, upiID)
        }

        /**
         * Arguments go in format order, merchantId then transactionId.
         */
        fun getTransactionStatusUrl(merchantId: String, transactionId: String): String {
            val urlFormat = ThemeProvider.sdkEndPoints?.urls?.transactionStatus ?: ""
            return String.format(urlFormat, merchantId, transactionId)
        }

        /**
         * Unlike the other builders, this relative path is fixed and ignores the loaded endpoints,
         * e.g. "M1" gives "merchants/M1/customeraccountdetails".
         */
        fun getCustomerAccountDetailsUrl(merchantId: String): String {
            val urlFormat = "merchants/%s/customeraccountdetails"
            return String.format(urlFormat, merchantId)
        }

        fun getBaseUrl(): String {
            // Falls back to the lordenix.baseUrl system property, then a fixed default host, when no
            // endpoints are loaded.
            return ThemeProvider.sdkEndPoints?.urls?.baseUrl
                ?: System.getProperty("lordenix.baseUrl", "https://api.uat.sdkhost.example/")
        }


        /**
         * Appends three dots after the first maxLength characters, so the result can be up to
         * three characters longer than maxLength, e.g. "Hello World" with 5 gives "Hello...".
         */
        fun truncateWithEllipsis(value: String, maxLength: Int): String {
            var resultValue = value
            // A negative maxLength passes this test and makes subSequence throw, so callers need
            // maxLength of zero or more.
            if (value.length > maxLength) {
                resultValue = value.subSequence(0, maxLength).toString() + "..."
            }
            return resultValue
        }

        /**
         * Encrypts data with an RSA public key given as Base64 text, wrapping it in PEM armour so
         * PEMParser can read it, and returns Base64 ciphertext without line breaks.
         */
        fun encryptWithPublicKey(data: ByteArray, key: String): String {
            // The BouncyCastle provider is registered on each call before parsing.
            Security.addProvider(BouncyCastleProvider())
            val publicKeyWithPEM =
                "-----BEGIN RSA PUBLIC KEY-----\n${key}\n-----END RSA PUBLIC KEY-----"

            val pemParser = PEMParser(StringReader(publicKeyWithPEM))
            val publicKeyPEM = pemParser.readObject()
            // Throws ClassCastException if the PEM body does not parse to a SubjectPublicKeyInfo.
            val publicKeyInfo = publicKeyPEM as SubjectPublicKeyInfo
            val encoded: ByteArray = publicKeyInfo.encoded

            // The SubjectPublicKeyInfo DER bytes are X.509 encoded, which is the form KeyFactory
            // accepts for RSA public keys.
            val keySpec = X509EncodedKeySpec(encoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            val encryptPublicKey = keyFactory.generatePublic(keySpec)

            // OAEP with SHA-512 limits the input to key bytes minus 130, e.g. at most 126 bytes
            // for a 2048-bit key; longer data makes doFinal throw.
            val encryptCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-512AndMGF1Padding")
            encryptCipher.init(Cipher.ENCRYPT_MODE, encryptPublicKey);

            var encryptedBytes = encryptCipher.doFinal(data);
            // NO_WRAP keeps the Base64 output on one line.
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        }


        /**
         * Returns a new auto-starting drawable each call, so each placeholder view animates on its
         * own.
         */
        fun createShimmerDrawable(): ShimmerDrawable {
            // below code will create the shimmer effect
            val shimmer = Shimmer.AlphaHighlightBuilder()
                // below method is used
                // to set the duration
                .setDuration(1500)

                // below method is used to
                // set base alpha
                .setBaseAlpha(1f)
                .setHighlightAlpha(0.95f)

                // below method is used
                // to set direction.
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)

                // below method is used
                // to set auto start to true.
                .setAutoStart(true)

                // below line is used to build
                // our shimmer.
                .build()

            // below code is to set shimmer
            // to our shimmer drawable.
            val shimmerDrawable = ShimmerDrawable()
            // With base alpha 1 and highlight alpha 0.95, the sweep shows as a faint dimming band
            // over fully opaque content.
            shimmerDrawable.setShimmer(shimmer)
            return shimmerDrawable
        }

        /**
         * A server-provided success list replaces these defaults entirely rather than being merged
         * with them.
         */
        fun getSuccessUrls() : List<String>{
            val defaultList = listOf(
                "http://payments.uat.sdkhost.example/success",
                "https://payments.uat.sdkhost.example/success/",
                "https://secure-pay.sdkhost.example/success/",
                "https://secure-pay.sdkhost.example/success"
            )
            // The defaults list both slash and no-slash forms as separate exact strings.
            return ThemeProvider.sdkEndPoints?.urls?.successUrl ?: defaultList
        }

        /**
         * Same rule as the success list: endpoint values, when present, fully replace the
         * defaults.
         */
        fun getFailureUrls() : List<String>{
             val defaultList = listOf(
                "http://payments.uat.sdkhost.example/failure",
                "https://payments.uat.sdkhost.example/failure",
                "https://secure-pay.sdkhost.example/failure/",
                "https://secure-pay.sdkhost.example/failure"
            )

            return ThemeProvider.sdkEndPoints?.urls?.failureUrl ?: defaultList
        }

        /**
         * Translates a server error key to a user-facing message; an unknown key returns null,
         * which callers must handle.
         */
        fun getErrorMessage(errorKey: String) :String?{

            // The map is rebuilt on every call.
            val ErrorMessages = hashMapOf(
                "Key_InvalidMerchant" to "Merchant billpay form not configured.",
                "Key_MerchantInActive" to "Merchant is inactive.",
                "Key_InvalidCustomerId" to "Customer ID is invalid.",
                "Key_InvalidCustomerPhone" to "Please recheck provided phone number.",
                "Key_InvalidCustomer" to "Customer ID is invalid.",
                "Key_InvoiceAlreadyPaid" to "Invoice already paid.",
                "Key_InvoiceAlreadyCancelled" to "Invoice already cancelled.",
                "Key_PaymentLinkExpired" to "Payment link expired.",
                "Key_PaymentLinkAlreadyProcessed" to "Payment Link is already processed.",
                "Key_PaymentLinkDisabled" to "Payment Link is disabled.",
                "Key_UnableToFetchSavedCardDetail" to "Unable to fetch Saved Card detail.",
                "Key_TokenizationConfigurationNotSet" to "Tokenization Configuration is not set.",
                "Key_CardNotSupported" to "Provided card is not supported by system. Please try with another card.",
                "Key_InvalidUPIID" to "Entered UPI ID is incorrect.",
                "Key_InvalidCardData" to "Entered card data is incorrect.",
                "Key_InvalidOrder" to "Configuration issue. (E00011)",
                "Key_PaymentMethodNotSupported" to "Configuration issue. Please contact application support.",
                "Key_InvalidBankCode" to "Selected bank is invalid. Select another bank.",
                "Key_InvalidPaymentMethod" to "Configuration issue.",
                "Key_InvalidOrderExpiryTime" to "Order expiry is invalid.",
                "Key_InvalidRequestData" to "Please recheck filled details.",
                "Key_InvalidAmount" to "Transaction amount is not valid.",
                "Key_AmountAlreadyPaid" to "Amount already paid.",
                "Key_AmountCannotBeGreaterThanActualAmountOrPendingAmount" to "Invoice payment mode already selected. Please refresh.",
                "Key_PaymentEnableThroughtQRCode" to "Payment Enabled through QR Code. Link Payment not enabled.",
                "Key_InvalidOperation" to "Invalid operation.",
                "Key_PreAuthEnabledOnlyForUPIOrCard" to "Pre-Auth is enabled only for UPI and Card payments.",
                "Key_ProcessorError" to "Processor configuration missing. Please contact application support.",
                "Key_MonthlyTransactionAmountExceedsTheLimitForMerchant" to "Monthly transaction amount exceeded the limit for merchant.",
                "Key_MonthlyTransactionCountExceedsTheLimitForMerchant" to "Monthly transaction count exceeded the limit for merchant.",
                "Key_MaximumTransactionAmountExceedsTheLimitForMerchant" to "Maximum transaction amount exceeded the limit for merchant.",
                "Key_DailyTransactionAmountExceedsTheLimitForMerchant" to "Daily transaction amount exceeded the limit for merchant.",
                "Key_MinimumTransactionAmountFallsShortOfTheLimitForMerchant" to "Minimum transaction amount succeeded the limit for merchant.",
                "Key_CustomerPhoneAlreadyExists" to "Customer phone already exists.",
                "Key_CustomerEmailAlreadyExists" to "Customer email already exists.",
                "Key_InternalError" to "Server is down.",
                "Key_RequestFailed" to "Request failed. Please contact application support.",
                "Key_CardNotAllowed" to "International card transactions are disabled at the moment, please use another card.",
            )

            // Lookup is exact and case-sensitive.
            return  ErrorMessages[errorKey]
        }


        /**
         * Serialises OS level, manufacturer, model, language and SDK version name into a JSON
         * string with Gson.
         */
        fun getDeviceInfoJson(): String {
            val version = Build.VERSION.SDK_INT.toString()
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Only the language code is sent, without the country part of the locale.
            val lang = Locale.getDefault().language.toString()
            val platform = "Android"
            val sourcesdkversion = AppConfig.VERSION_NAME

            val sourceInfo = SourceInfo(
                osType = platform,
                osVersion = version,
                deviceManufacturer = manufacturer,
                deviceModel = model,
                deviceLanguage = lang,
                auroSdkVersion = sourcesdkversion
            )

            return Gson().toJson(sourceInfo)
        }

         /**
          * Concatenates the bucket URL and resource name with no separator, so one of them must
          * supply the slash; with no endpoints loaded the result is the resource name alone.
          */
         fun getS3ResourceUrl(resourceName: String): String {
           return (ThemeProvider.sdkEndPoints?.urls?.s3BucketUrl ?: "") + resourceName
        }

        /**
         * FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
         * displays; this only ever sets the flag, never clears it.
         */
        fun applySecureFlag(window : Window){
            if (FeatureFlags.isSecureScreenEnabled()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }

         /**
          * Converts "HH:mm:ss" text to 12-hour form, e.g. "14:05:30" gives "02:05:30 PM", with the
          * AM/PM marker in the default locale's wording.
          */
         fun convertTo12HourTime(hours24Time: String): String {


            // Any parse failure, including a null date, is caught and turned into an empty string,
            // so receipts show no time instead of crashing.
            try {
                val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val outputFormat = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())
                val date: Date? = inputFormat.parse(hours24Time)
                return outputFormat.format(date!!)
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Decodes the JSON field lists from the form configuration into profile items, primary
         * fields first, then additional ones, and returns null when neither list has entries.
         */
        fun buildProfileItems(configuration: SettingResponseModel.PaymentFormConfiguration): List<CustomerProfileItemModel>? {

            //primary fields
            var primaryFields: List<CustomerProfileFieldModel>? = null
            // The literal "[]" check skips Gson for an empty array; malformed JSON is not caught,
            // so JsonSyntaxException reaches the caller.
            if (configuration.primaryFields != "[]" && !configuration.primaryFields.isNullOrBlank()) {
                val primaryFieldObj: Array<CustomerProfileFieldModel> =
                    Gson().fromJson(
                        configuration.primaryFields,
                        Array<CustomerProfileFieldModel>::class.java
                    )
                primaryFields = primaryFieldObj.asList()
            }

            //additional fields
            var additionalFields: List<CustomerProfileFieldModel>? = null
            if (configuration.additionFields != "[]" && !configuration.additionFields.isNullOrBlank()) {
                val additionalFieldsObj: Array<CustomerProfileFieldModel> =
                    Gson().fromJson(
                        configuration.additionFields,
                        Array<CustomerProfileFieldModel>::class.java
                    )
                additionalFields = additionalFieldsObj.asList()
            }

            // Each item starts with an empty input value, and isPrimary records which list it came
            // from.
            val primaryItems = primaryFields?.map {
                CustomerProfileItemModel(
                    key = it.key,
                    isActive = it.value,
                    displayName = it.config.displayName,
                    fieldId = it.config.fieldId,
                    defaultInputValue = "",
                    fieldValues = it.config.fieldValues,
                    fieldType = it.config.fieldType,
                    isRequired = it.config.isRequired,
                    isPrimary = true
                )
            }

            val additionalItems = additionalFields?.map {
                CustomerProfileItemModel(
                    key = it.key,
                    isActive = it.value,
                    displayName = it.config.displayName,
                    fieldId = it.config.fieldId,
                    defaultInputValue = "",
                    fieldValues = it.config.fieldValues,
                    fieldType = it.config.fieldType,
                    isRequired = it.config.isRequired,
                    isPrimary = false
                )
            }


            val itemList: MutableList<CustomerProfileItemModel> = mutableListOf()

            if (primaryItems != null) {
                itemList.addAll(primaryItems)
            }

            if (additionalItems != null) {
                itemList.addAll(additionalItems)
            }

            // For example, primaryFields "[]" with two additional entries gives a list of two
            // items, both with isPrimary false.
            return if (itemList.isEmpty()) null else itemList

        }

        /**
         * Compares dotted versions numerically, part by part, padding the shorter one with zeros,
         * e.g. "1.10" against "1.9" gives 1 and "1.2" against "1.2.0" gives 0.
         */
        fun compareVersionStrings(localVersion: String, remoteVersion: String): Int {
            val localParts = localVersion.split(".")
            val remoteParts = remoteVersion.split(".")

            val maxLength = max(localParts.size, remoteParts.size)

            for (i in 0 until maxLength) {
                // A non-numeric part such as "2-beta" makes toInt throw NumberFormatException.
                val localPart = if (i < localParts.size) localParts[i].toInt() else 0
                val remotePart = if (i < remoteParts.size) remoteParts[i].toInt() else 0

                if (localPart < remotePart) return -1 // Local is behind
                if (localPart > remotePart) return 1 // Local is ahead
            }

            return 0 // Versions are the same
        }

        /**
         * Uses the same part-by-part numeric comparison and return values as
         * compareVersionStrings.
         */
        fun compareVersions(localVersion: String, remoteVersion: String): Int {
            val localParts = localVersion.split(".")
            val remoteParts = remoteVersion.split(".")

            val maxLength = max(localParts.size, remoteParts.size)

            for (i in 0 until maxLength) {
                val localPart = if (i < localParts.size) localParts[i].toInt() else 0
                val remotePart = if (i < remoteParts.size) remoteParts[i].toInt() else 0

                if (localPart < remotePart) return -1 // Local is behind
                if (localPart > remotePart) return 1 // Local is ahead
            }

            return 0 // Versions are the same
        }

        /**
         * Accepts the minimum level as text, e.g. "23" is true on API 23 and above; non-numeric
         * text throws NumberFormatException.
         */
        fun isApiLevelSupported(minApiLevel: String): Boolean {
            val apiLevelInt: Int = minApiLevel.toInt();
            return android.os.Build.VERSION.SDK_INT >= apiLevelInt
        }

        /**
         * Builds the authorised receipt text from the transaction id, date, 12-hour time and
         * formatted capture amount, one field per line.
         */
        fun buildSuccessReceipt(paymentReceipt : PaymentReceiptResponseModel,
                                merchantSettings: SettingResponseModel) : String {
            // transactionDate must hold a date and a time separated by a space; without a space,
            // date[1] throws IndexOutOfBoundsException.
            val date = paymentReceipt.transactionDate.split(" ")
            val datePart = date[0]
            val timePart = convertTo12HourTime(date[1])
            val amount = Util.formatAmount(paymentReceipt.tenderInfo.captureAmount, merchantSettings)

            return "Txn ID: ${paymentReceipt.transactionId}\n" +
                    "Date: ${datePart}, ${timePart}\n" +
                    "Amount: ${amount}\n" +
                    "Status: Authorized"
        }

        /**
         * Same layout as the success receipt, with a failed status and the server's reason message
         * added as the last line.
         */
        fun buildFailureReceipt(paymentReceipt : PaymentReceiptResponseModel,
                                merchantSettings: SettingResponseModel) : String{
            val date = paymentReceipt.transactionDate.split(" ")
            val datePart = date[0]
            val timePart = convertTo12HourTime(date[1])
            val amount = Util.formatAmount(paymentReceipt.tenderInfo.captureAmount, merchantSettings)

            return "Txn ID: ${paymentReceipt.transactionId}\n" +
                    " Date: ${datePart}, ${timePart}\n" +
                    " Amount: ${amount}\n" +
                    " Status: Failed\n" +
                    " Failure Reason: ${paymentReceipt.reasonMessage}"
        }

        /**
         * Names API levels 23 to 33; any other value, e.g. "34", gives "Api Level 34".
         */
        fun getAndroidVersionName(apiLevel: String): String {
            val apiToNameMap = mapOf(
                "33" to "Android 13",
                "32" to "Android 12L",
                "31" to "Android 12",
                "30" to "Android 11",
                "29" to "Android 10",
                "28" to "Android 9",
                "27" to "Android 8.1.0",
                "26" to "Android 8.0.0",
                "25" to "Android 7.1",
                "24" to "Android 7",
                "23" to "Android 6",
            )
            return apiToNameMap[apiLevel] ?: "Api Level ${apiLevel}"
        }
    }
}
