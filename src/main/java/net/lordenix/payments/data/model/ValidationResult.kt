/*
 * Holds a validation flag; the error message defaults to empty when omitted.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep

@Keep
data class ValidationResult(
    val isError: Boolean,
    val errorMessage: String = ""
)
