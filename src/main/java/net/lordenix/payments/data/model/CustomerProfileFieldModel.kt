/*
 * Models one customer profile field as a key, value and display name, plus a nested Config holding
 * the field's type, bounds and required/unique flags. Outer JSON keys are capitalized while Config
 * keys are camelCase, each fixed by SerializedName.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerProfileFieldModel(
    @SerializedName("Key") val key: String,
    @SerializedName("Value") val value: String,
    @SerializedName("DisplayName") val displayName: String,
    @SerializedName("Config") val config: Config
) {
    /**
     * Several properties are typed Any, so Gson fills them with whatever JSON shape arrives; only
     * fieldValues is declared nullable.
     */
    @Keep
    data class Config(
        @SerializedName("fieldId") val fieldId: String,
        @SerializedName("displayName") val displayName: String,
        @SerializedName("defaultValue") val defaultValue: String,
        @SerializedName("fieldValues") val fieldValues: String?,
        @SerializedName("fieldDescription") val fieldDescription: Any,
        @SerializedName("fieldType") val fieldType: Int,
        @SerializedName("merchantId") val merchantId: String,
        @SerializedName("partnerId") val partnerId: Any,
        @SerializedName("targetType") val targetType: Int,
        @SerializedName("isRequired") val isRequired: Boolean,
        @SerializedName("isUnique") val isUnique: Boolean,
        @SerializedName("minValue") val minValue: Any,
        @SerializedName("maxValue") val maxValue: Any,
        @SerializedName("capturedBy") val capturedBy: Int
    )
}
