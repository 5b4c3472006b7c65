/*
 * Subclasses the AndroidX FileProvider with no changes, so it behaves the same.
 */
package net.lordenix.payments.domain.provider

import androidx.core.content.FileProvider

class ReceiptProvider : FileProvider() {
}
