/*
 * Finds a card brand from the leading digits of a card number, then maps brand names, compared
 * case-insensitively, to a drawable icon or a CVV image address. It also strips spaces and checks
 * a separated month/year expiry against the current month and year from DateUtils. Every name
 * detectCardType returns is recognised by getCardIcon and getCvvImageUrl, and unrecognised names
 * get the neutral assets.
 */
package util

import net.lordenix.payments.R

class CardUtils {
    companion object {
        const val CARD_NAME_VISA_ELECTRON = "Visa Electron"
        const val CARD_NAME_UNION_PAY = "CHINA UNION PAY"
        const val CVV_NEUTRAL_IMAGE = "Cvv_Neutral.png"
        const val CARD_NUMBER_MAX_LENGTH = 16
        const val AMEX_NUMBER_LENGTH = 15
        const val GROUP_SIZE = 4
        const val CVV_LENGTH = 3
        const val AMEX_CVV_LENGTH = 4

        fun detectCardType(cardNumber: String): String {
            // The checks run in order and a later match overwrites an earlier one. For example, a
            // number starting 4508 is first set to VISA, then to Visa Electron. A number that
            // matches nothing returns the empty string.
            var cardType = ""

            if (Regex("^4").containsMatchIn(cardNumber)) cardType = "VISA"
            if (Regex("^(5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)").containsMatchIn(cardNumber)) cardType = "MASTERCARD"
            if (Regex("^3[47]").containsMatchIn(cardNumber)) cardType = "AMEX"
            if (Regex("^(6011|622(12[6-9]|1[3-9][0-9]|[2-8][0-9]{2}|9[0-1][0-9]|92[0-5]|64[4-9])|64[4-9][0-9]|65|6282)").containsMatchIn(cardNumber)) cardType = "DISCOVER"
            if (Regex("^36").containsMatchIn(cardNumber)) cardType = "DINERS"
            if (Regex("^30[0-5]").containsMatchIn(cardNumber)) cardType = "DINERS"
            if (Regex("^35(2[89]|[3-8][0-9])").containsMatchIn(cardNumber)) cardType = "JCB"
            if (Regex("^(4026|417500|4508|4844|491(3|7))").containsMatchIn(cardNumber)) cardType = CARD_NAME_VISA_ELECTRON
            // This pattern and the next are anchored at both ends, so they match only a whole
            // number with no spaces. Here that means 6 then 0 and 14 digits, or 6521/6522 and 12
            // digits, with 6011 excluded. A 16-digit 6521… number is set to DISCOVER by its 65
            // prefix, then overwritten here.
            if (Regex("^6(?!011)(?:0[0-9]{14}|52[12][0-9]{12})$").containsMatchIn(cardNumber)) cardType = "Rupay"
            // Matches 62 followed by 14 to 17 digits, so a full 622126… number changes from
            // DISCOVER to union pay.
            if (Regex("^(62[0-9]{14,17})$").containsMatchIn(cardNumber)) cardType = CARD_NAME_UNION_PAY
            // This check runs last, so these prefixes give Maestro whatever matched before.
            if (cardNumber.startsWith("6759") || cardNumber.startsWith("676770") || cardNumber.startsWith("676774") || cardNumber.startsWith(
                    "50"
                ) || cardNumber.startsWith("56") || cardNumber.startsWith("69")
            ) cardType = "Maestro"

            return cardType
        }

        /**
         * Both the short and long names for Amex and Diners share one icon, and Visa Electron uses
         * the Visa icon. Any other name, including the empty string from detectCardType, gets the
         * neutral icon.
         */
        fun getCardIcon(cardName: String): Int {
            if (cardName.lowercase() == "VISA".lowercase()) return  R.drawable.ic_lib_card_visa
            if (cardName.lowercase() == "MASTERCARD".lowercase()) return  R.drawable.ic_lib_card_master
            if (cardName.lowercase() == "AMEX".lowercase()) return  R.drawable.ic_lib_card_amex
            if (cardName.lowercase() == "AMERICAN EXPRESS".lowercase()) return  R.drawable.ic_lib_card_amex
            if (cardName.lowercase() == "DISCOVER".lowercase()) return  R.drawable.ic_lib_card_discover
            if (cardName.lowercase() == "DINERS".lowercase()) return  R.drawable.ic_lib_card_diners
            if (cardName.lowercase() == "DINERS CLUB INTERNATIONAL".lowercase()) return  R.drawable.ic_lib_card_diners
            if (cardName.lowercase() == "JCB".lowercase()) return R.drawable.ic_lib_card_jcb
            if (cardName.lowercase() == CARD_NAME_VISA_ELECTRON.lowercase()) return R.drawable.ic_lib_card_visa
            if (cardName.lowercase() == "Rupay".lowercase()) return R.drawable.ic_lib_card_rupay
            if (cardName.lowercase() == CARD_NAME_UNION_PAY.lowercase()) return R.drawable.ic_lib_card_unionpay
            if (cardName.lowercase() == "Maestro".lowercase()) return R.drawable.ic_lib_card_maestro
            return R.drawable.ic_lib_card_neutral
        }

        fun removeSpaces(cardNumber: String): String {
            return cardNumber.replace(" ", "")
        }

        /**
         * Input without "/" returns the whole string here, but getExpiryYear then throws
         * IndexOutOfBoundsException.
         */
        fun getExpiryMonth(mmYY: String): String {
            return mmYY.split("/")[0]
        }

        fun getExpiryYear(mmYY: String): String {
            return mmYY.split("/")[1]
        }

        /*
           Expiry date is expected with a separator, e.g.
           12/25
         */
        fun isExpired(delimitedMMYY: String): Boolean {
            val currentMonth = DateUtils.getCurrentMonth()
            val currentYear = DateUtils.getCurrentYear()

            // parseInt throws NumberFormatException on a non-numeric month.
            val month = Integer.parseInt(getExpiryMonth(delimitedMMYY))
            val year = DateUtils.toFullYear(getExpiryYear(delimitedMMYY))

            // A card stays valid through its expiry month. When the years are equal and the
            // current month is 6, expiry month 6 gives false and month 5 gives true.
            if (year < currentYear) return true;
            return year == currentYear && month < currentMonth
        }

        /**
         * The address comes from PaymentHelper.getS3ResourceUrl using a per-brand file name. Union
         * pay, "Neutral" and unknown names all use the neutral image.
         */
        fun getCvvImageUrl(cardName: String): String {
            if (cardName.lowercase() == "VISA".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Visa.png")
            if (cardName.lowercase() == "MASTERCARD".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Master.png")
            if (cardName.lowercase() == "AMEX".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Amex.png")
            if (cardName.lowercase() == "AMERICAN EXPRESS".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Amex.png")
            if (cardName.lowercase() == "DISCOVER".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Discover.png")
            if (cardName.lowercase() == "DINERS".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Diners.png")
            if (cardName.lowercase() == "DINERS CLUB INTERNATIONAL".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Diners.png")
            if (cardName.lowercase() == "JCB".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Jcb.png")
            if (cardName.lowercase() == CARD_NAME_VISA_ELECTRON.lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Visa.png")
            if (cardName.lowercase() == "Rupay".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_Rupay.png")
            if (cardName.lowercase() == CARD_NAME_UNION_PAY.lowercase()) return PaymentHelper.getS3ResourceUrl(CVV_NEUTRAL_IMAGE)
            if (cardName.lowercase() == "Maestro".lowercase()) return PaymentHelper.getS3ResourceUrl("Cvv_maestro.png")
            if (cardName.lowercase() == "Neutral".lowercase()) return PaymentHelper.getS3ResourceUrl(CVV_NEUTRAL_IMAGE)
            return PaymentHelper.getS3ResourceUrl(CVV_NEUTRAL_IMAGE)
        }
    }

}
