/*
 * Pairs a numeric UPI chip id with its name.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep

@Keep
data class UpiChipModel(
    val chipId: Int,
    val chipName: String
)
