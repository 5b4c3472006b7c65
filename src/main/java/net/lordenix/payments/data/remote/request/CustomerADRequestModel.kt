package net.lordenix.payments.data.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Customer request model carrying the customer's email and phone
 */
@Keep
data class CustomerADRequestModel(
    @SerializedName("email")
    val email: String,

    @SerializedName("phone")
    val phone: String
)
