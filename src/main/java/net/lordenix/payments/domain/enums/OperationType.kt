/*
 * Transaction operations, each carrying an integer code from zero through six.
 */
package net.lordenix.payments.domain.enums

enum class OperationType (val value : Int) {
    Sale (0),
    VerifyOnly (1),
    ForceSale (2),
    Refund (3),
    PreAuth (4),
    Capture (5),
    Void (6)
}
