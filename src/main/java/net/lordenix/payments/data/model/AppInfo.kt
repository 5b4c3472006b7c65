/*
 * Carries a single package name as an immutable value with generated equality.
 */
package net.lordenix.payments.data.model

import androidx.annotation.Keep

@Keep
data class AppInfo(
    val packageName: String,
)
