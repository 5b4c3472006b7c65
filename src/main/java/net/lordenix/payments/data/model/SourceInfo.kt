/*
 * Describes the device, operating system, language and SDK version as plain strings.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep

@Keep
data class SourceInfo(
    val osType: String,
    val osVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceLanguage: String,
    val auroSdkVersion: String
)
