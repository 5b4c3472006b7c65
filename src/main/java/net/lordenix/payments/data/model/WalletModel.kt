/*
 * Describes a wallet by id, name and image URL; orderNo defaults to zero.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep

@Keep
data class WalletModel(val id: String, val name: String, val imageUrl: String, val orderNo: Int = 0)
