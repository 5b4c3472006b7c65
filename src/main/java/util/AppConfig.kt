/*
 * App-wide constants held in a companion object: API base addresses for each environment,
 * environment keys, separator characters, and length or count limits for input fields, one-time
 * codes and login attempts.
 */
package util

class AppConfig {
    companion object {
        const val VERSION_NAME = "1.2.0"
        const val DEV_API_BASE_URL = "https://dev-api.gateway.example/dev/"
        const val UAT_API_BASE_URL = "https://api.uat.gateway.example/"
        const val PROD_API_BASE_URL = "https://secure-api.gateway.example/"
        const val UAT_PAYMENT_DUMMY_URL = "https://payments.uat.gateway.example/#/dummy"
        const val PATH_SEPARATOR = "/"
        const val AT_SIGN = "@"
        /**
         * These are compile-time constants, so each use is inlined at its call site.
         */
        const val OTP_LENGTH = 5
        const val MAX_LOGIN_ATTEMPTS = 3



        const val ENV_DEV = "dev"
        const val ENV_UAT = "uat"
        const val ENV_PROD = "prod"

        const val MAX_NAME_LENGTH = 50
        const val MAX_ADDRESS_LENGTH = 50
        const val MOBILE_NUMBER_LENGTH = 14
        const val PASSWORD_MIN_LENGTH = 5
    }

}
