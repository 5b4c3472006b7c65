/*
 * Holds a merchant's four colors as strings, each bound to a fixed JSON key for Gson, and is
 * Serializable so the whole object can be serialized.
 */
package net.lordenix.payments.domain.service

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Theme(
    @SerializedName("primaryColor")
    val primaryColor: String,
    @SerializedName("secondaryColor")
    val secondaryColor: String,
    @SerializedName("colorOnPrimary")
    val colorOnPrimary: String,
    @SerializedName("colorOnSecondary")
    val colorOnSecondary: String
) : Serializable
