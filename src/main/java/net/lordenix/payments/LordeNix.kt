package net.lordenix.payments

import android.content.Context
import android.content.Intent
import android.util.Patterns
import app.injection.LibraryInjector
import net.lordenix.payments.data.model.ValidationResult
import net.lordenix.payments.domain.enums.Country
import net.lordenix.payments.domain.enums.PaymentFormType
import net.lordenix.payments.domain.service.CustomerProfile
import net.lordenix.payments.domain.service.EventListener
import net.lordenix.payments.domain.service.PaymentRequest
import net.lordenix.payments.domain.service.PaymentResultListener
import net.lordenix.payments.domain.service.PaymentResultWithDataListener
import net.lordenix.payments.domain.service.Theme
import net.lordenix.payments.ui.PaymentActivity
import theme.MerchantTheme
import theme.ThemeProvider
import util.AppConfig
import util.truncate

/**
 * A class representing the LordeNix Android Library.
 *
 */
class LordeNix(private val builder: Initialize) {
    /**
     * To build the [LordeNix] object.
     *
     */
    class Initialize {
        internal var subDomainId: String? = null
        internal var accessKey: String? = null
        internal var secretKey: String? = null
        internal var customerProfile: CustomerProfile? = null
        internal var theme: Theme? = null
        /**
         * Defaults to Country.IN when country() is never called.
         */
        internal var country: Country = Country.IN
        internal var autoContrast: Boolean = false
        /**
         * Receipts are shown unless this is turned off.
         */
        internal var showReceipt: Boolean = true
        internal var onEventListener: EventListener? = null

        fun subDomainId(subDomainId: String) = apply { this.subDomainId = subDomainId }
        fun accessKey(accessKey: String) = apply { this.accessKey = accessKey }
        fun secretKey(secretKey: String) = apply { this.secretKey = secretKey }
        fun customerProfile(customerProfile: CustomerProfile) = apply { this.customerProfile = customerProfile }
        /**
         * Passing null clears any custom theme.
         */
        fun theme(theme: Theme?) = apply { this.theme = theme }
        fun country(country: Country) = apply { this.country = country }
        fun autoContrast(flag: Boolean) = apply { this.autoContrast = flag }
        fun showReceipt(flag: Boolean) = apply { this.showReceipt = flag }
        fun addEventListener(eventListener: EventListener) = apply { this.onEventListener = eventListener }

        fun build() = LordeNix(this)
    }

    /**
     * [doPayment] starts the payment process by launching the [PaymentActivity] with required details as arguments.
     *
     * @param context Current context.
     * @param referenceNumber This field is optional. It represents bill number or order id or any other related merchant references.
     * @param onPaymentResultListener Callback listener to get payment result.
     * @param onPaymentResultWithDataListener Callback listener with receipt to get payment result.
     */
    @JvmOverloads
    fun doPayment(
            context: Context,
            amount: Double,
            referenceNumber: String? = null,
            askCustomerDetails: Boolean = false,
            onPaymentResultListener: PaymentResultListener? = null,
            onPaymentResultWithDataListener: PaymentResultWithDataListener? = null
    ) {
        // A new id is made on every call, even when validation fails below.
        val requestId = java.util.UUID.randomUUID().toString()

        // Throws before anything else, because with no listener there is nowhere to report a
        // failure.
        isListenerValid(onPaymentResultListener, onPaymentResultWithDataListener)
        // The `!!` reads below rely on these null checks having passed.
        isBuilderObjectValid(builder).also {
            if (it.isError) {
                onPaymentResultListener?.onFailure(it.errorMessage)
                onPaymentResultWithDataListener?.onFailure(it.errorMessage)
                return
            }
        }

        // Built before validating because the value checks read the request's fields.
        val paymentRequest = PaymentRequest(
                requestType = PaymentFormType.BillPay,
                orderId = requestId,
                merchantID = builder.subDomainId!!,
                amount = amount,
                country = builder.country,
                title = builder.customerProfile!!.title,
                firstName = builder.customerProfile!!.firstName.truncate(AppConfig.MAX_NAME_LENGTH),
                middleName = builder.customerProfile!!.middleName.truncate(AppConfig.MAX_NAME_LENGTH),
                lastName = builder.customerProfile!!.lastName,
                phone = builder.customerProfile!!.phone,
                email = builder.customerProfile!!.email,
                autoContrast = builder.autoContrast,
                showReceipt = builder.showReceipt,
                secretKey = builder.secretKey!!,
                accessKey = builder.accessKey!!,
                referenceNumber = referenceNumber
        )

        // Failures are sent to whichever listeners are present and the payment stops, so no global
        // state is touched.
        isRequestValuesValid(paymentRequest).also {
            if (it.isError) {
                onPaymentResultListener?.onFailure(it.errorMessage)
                onPaymentResultWithDataListener?.onFailure(it.errorMessage)
                return
            }
        }

        //set payment result callback listener
        ThemeProvider.paymentResultListener = onPaymentResultListener
        // All request state goes through ThemeProvider because the intent below carries no extras.
        // A later call overwrites these values.
        ThemeProvider.paymentResultWithDataListener = onPaymentResultWithDataListener
        ThemeProvider.eventListener = builder.onEventListener

        //set payment request object
        ThemeProvider.paymentRequest = paymentRequest

        //set custom merchant theme
        ThemeProvider.merchantTheme = builder.theme?.let { MerchantTheme(it) }

        ThemeProvider.askCustomerDetails = askCustomerDetails

        // This runs on every payment and replaces any earlier component with one bound to this
        // context.
        LibraryInjector.buildComponent(context)

        //start payment activity
        val transactionIntent = Intent(context, PaymentActivity::class.java)
        context.startActivity(transactionIntent)
    }

    /**
     * To validate all the required value for payment request
     *
     * @param paymentRequest The [PaymentRequest] object which contains details for the payment.
     * @return [ValidationResult] returns validation result object that contains result and description.
     */
    private fun isRequestValuesValid(paymentRequest: PaymentRequest): ValidationResult {
        // Checks run in order and the first failure wins. The first ValidationResult argument is
        // the error flag.
        if (paymentRequest.firstName.trim().isBlank())
            return ValidationResult(true, "First name should not be blank.")

        if (paymentRequest.lastName.trim().isBlank())
            return ValidationResult(true, "Last name should not be blank.")

        if (paymentRequest.email.trim().isBlank())
            return ValidationResult(true, "Email id should not be blank.")

        // The email is matched after trimming, so surrounding spaces are accepted.
        if (!Patterns.EMAIL_ADDRESS.matcher(paymentRequest.email.trim()).matches())
            return ValidationResult(true, "Invalid email id.")

        if (paymentRequest.phone.trim().isBlank())
            return ValidationResult(true, "Phone number should not be blank.")

        // The length is taken from the untrimmed string, so surrounding spaces count toward the
        // ten characters.
        if (paymentRequest.phone.length != 10)
            return ValidationResult(true, "Invalid phone number.")

        // Only the whole part is counted. For example, 1234.99 becomes "1234", which is four
        // digits.
        if (paymentRequest.amount.toLong().toString().length > 10)
            return ValidationResult(true, "Amount should not be more than 10 digits.")

        return ValidationResult(false, "")
    }

    /**
     * To validate the [Initialize] builder values.
     *
     * @param builder  The [Initialize] object which contains details for the payment.
     * @return [ValidationResult] returns validation result object that contains result and description.
     */
    private fun isBuilderObjectValid(builder: Initialize): ValidationResult {
        // These return on the first missing value, in this order.
        if (builder.subDomainId == null)
            return ValidationResult(true, "Subdomain id should not be null.")
        if (builder.accessKey == null)
            return ValidationResult(true, "Access key should not be null.")
        if (builder.secretKey == null)
            return ValidationResult(true, "Secret key should not be null.")
        if (builder.customerProfile == null)
            return ValidationResult(true, "Customer profile should not be null.")

        return ValidationResult(false, "")
    }

    /**
     * To validate listeners.
     *
     * @param onPaymentResultListener  The [PaymentResultListener] object.
     * @param onPaymentResultWithDataListener  The [PaymentResultWithDataListener] object.
     * @throws Exception if both listeners are null.
     */
    private fun isListenerValid(onPaymentResultListener: PaymentResultListener? = null, onPaymentResultWithDataListener: PaymentResultWithDataListener? = null): Unit {
        when {
            // This throws a plain Exception to the caller instead of returning a ValidationResult.
            onPaymentResultListener == null && onPaymentResultWithDataListener == null -> throw Exception("Listeners not attached. Either PaymentResultListener or PaymentResultWithDataListener should be attached to the request.")
            else -> return
        }

    }
}
