/*
 * Small extension helpers: one cuts a string to a maximum length, one builds a non-cancelable
 * dialog whose OK button dismisses it, and one turns profile items into a key-to-default-value
 * map.
 */
package util

import android.content.Context

import dialog.DialogBuilder

import net.lordenix.payments.R
import net.lordenix.payments.data.model.CustomerProfileItemModel

fun String.truncate(maxLength: Int): String {
    return if (this.length > maxLength) this.substring(
        0,
        maxLength
    ) else this
}

fun Context.buildOkDialog(): DialogBuilder {
    return DialogBuilder(this)
        .cancelable(false)
        .positiveButton(
            this.getString(R.string.str_ap_ok)
        ) { dialog: DialogBuilder -> dialog.dismiss() }
}

/*
    Converts CustomerProfileItemModel list to map with key and defaultInputValue
 */
fun List<CustomerProfileItemModel>.toDefaultValueMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    for (item in this) {
        // If two items share a key, the later item's value overwrites the earlier one.
        map[item.key] = item.defaultInputValue
    }
    return map
}
