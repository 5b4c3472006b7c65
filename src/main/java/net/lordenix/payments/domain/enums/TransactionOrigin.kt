/*
 * Where a transaction came from; code 2 is unused, so values skip it.
 */
package net.lordenix.payments.domain.enums

enum class TransactionOrigin (val value : Int) {
    NotDefined (0),
    Terminal (1),
    WebForm (3),
    API (4),
    Schedule (5),
    Batch (6)
}
