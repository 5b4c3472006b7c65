/*
 * Holds a customer's title, name parts, phone and email. Gson reads and writes it under the given
 * JSON keys, and it is Serializable.
 */
package net.lordenix.payments.domain.service

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Equality, hashCode and copy all take the six fields into account.
 */
data class CustomerProfile(
    @SerializedName("title")
    val title: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("middleName")
    val middleName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String
) : Serializable
