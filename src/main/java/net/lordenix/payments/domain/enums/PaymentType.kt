/*
 * Payment kinds, each with an integer code from zero through two.
 */
package net.lordenix.payments.domain.enums

enum class PaymentType (val value : Int) {
    Bill (0),
    Request (1),
    Invoice (2)
}
