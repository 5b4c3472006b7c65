/*
 * Models an error response parsed by Gson and reduces it to one string for the user.
 * getDisplayMessage tries description, then message, then a generic localized text, and the last
 * two add statusCode in parentheses.
 */
package net.lordenix.payments.data.remote.response

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lordenix.payments.R
import util.PaymentHelper

@Keep
data class ErrorModel(

    var statusCode: Int,

    @SerializedName("message")
    val message: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("errors")
    val errors: List<Error>?,
) {

    /**
     * One entry of the errors list; getDisplayMessage never reads it.
     */
    @Keep
    data class Error(
        @SerializedName("field")
        val errorField: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("description")
        val description: String?
    )

    fun getDisplayMessage(context: Context): String {
        return when {
            // isNullOrEmpty smart-casts description to non-null, and a whitespace-only value fails
            // the second check and falls through.
            !description.isNullOrEmpty() && description.trim().isNotBlank() -> description

            !message.isNullOrEmpty() && message.trim().isNotBlank() -> {
                // Prefer a mapped display text; otherwise show the raw message with the status code
                PaymentHelper.getErrorMessage(message) ?: "$message ($statusCode)"
            }

            else -> {
                "${context.getString(R.string.str_ap_error_with_the_application)} ($statusCode)"
            }
        }
    }
}
