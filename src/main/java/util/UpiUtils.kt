package util

import net.lordenix.payments.data.model.UpiChipModel

class UpiUtils {
    companion object {
        /**
         * Get the list of available UPI chips
         * @return List of UPI chip models
         */
        fun getUpiChips(): List<UpiChipModel> = listOf(
            UpiChipModel(0, "@okhdfcbank"),
            UpiChipModel(1, "@okicici"),
            UpiChipModel(2, "@yesbank"),
            UpiChipModel(3, "@okaxis"),
            UpiChipModel(4, "@paytm"),
            UpiChipModel(5, "@oksbi"),
        )

        /**
         * Extract the UPI domain (suffix) from a UPI ID
         * @param upiId The UPI ID
         * @return The domain part (e.g., "@okaxis")
         */
        fun getUpiSuffix(upiId: String): String {
            val index = upiId.indexOf(AppConfig.AT_SIGN)
            // The suffix keeps the "@", and only the first "@" counts. For example, "name@okaxis"
            // gives "@okaxis". A string with no "@" gives "".
            return if (index < 0) "" else upiId.subSequence(index, upiId.length).toString()
        }

        /**
         * Replace the domain part of a UPI ID with a new domain
         * @param upiId The current UPI ID
         * @param suffix The new domain to apply
         * @return The UPI ID with the updated domain
         */
        fun withUpiSuffix(upiId: String, suffix: String): String {
            val index = upiId.indexOf(AppConfig.AT_SIGN)
            // With no "@", the suffix is appended: "name" plus "@paytm" gives "name@paytm".
            // Otherwise it replaces everything from the first "@": "name@oksbi" gives
            // "name@okaxis".
            return if (index < 0) {
                upiId + suffix
            } else {
                upiId.subSequence(0, index).toString() + suffix
            }
        }
    }
}
