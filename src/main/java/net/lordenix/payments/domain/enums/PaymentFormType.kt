/*
 * Kinds of payment form, each with an integer code from zero through four.
 */
package net.lordenix.payments.domain.enums

enum class PaymentFormType(val value: Int) {
    BillPay(0),
    RequestPay(1),
    Invoice(2),
    Order(3),
    PaymentWidget(4)
}
