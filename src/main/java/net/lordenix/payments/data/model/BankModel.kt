/*
 * Describes a bank by id, name and image URL; orderNo is 0 unless passed to the constructor.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep

@Keep
data class BankModel(
    val bankId: String,
    val bankName: String,
    val imageUrl: String,
    val orderNo: Int = 0
)
