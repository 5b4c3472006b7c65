/*
 * Sources a payment can come from, each with an integer code; None is zero.
 */
package net.lordenix.payments.domain.enums

enum class SourceType(val value: Int) {
    None(0),
    Invoice(1),
    RequestPayment(2),
    PaymentPlanInstallment(3),
    PaymentWidget(4),
    RequestPayPlanInstallment(5),
    PaymentPlanSubscriptions(6),
    Order(7)
}
