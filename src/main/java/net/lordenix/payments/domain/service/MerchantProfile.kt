/*
 * Serializable merchant settings that pair a Country and a merchant ID with an optional Theme.
 */
package net.lordenix.payments.domain.service

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.lordenix.payments.domain.enums.Country

data class MerchantProfile
@JvmOverloads
constructor(
    @SerializedName("Country")
    val country: Country,
    @SerializedName("merchantID")
    val merchantID: String,
    @SerializedName("merchantTheme") val theme: Theme? = null
) : Serializable
