/*
 * Holds one customer profile field: its definition, whether it is required or primary, and its
 * changeable input value, position and view binding.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep
import databinding.CustomerProfileFieldItemBinding

@Keep
data class CustomerProfileItemModel(
    val key: String,
    val isActive: String,
    val displayName: String,
    val fieldId: String,
    var defaultInputValue: String,
    val fieldValues: String?,
    val fieldType: Int,
    val isRequired: Boolean,
    val isPrimary: Boolean,
    var position: Int = -1,
    var binding: CustomerProfileFieldItemBinding? = null
) {
    /**
     * String keys naming the four primary profile fields.
     */
    companion object {
        const val PRIMARY_FIELD_FIRST_NAME = "first-name"
        const val PRIMARY_FIELD_LAST_NAME = "last-name"
        const val PRIMARY_FIELD_EMAIL = "email"
        const val PRIMARY_FIELD_PHONE = "mobile-number"
    }
}
