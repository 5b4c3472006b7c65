/*
 * Kinds of customer profile field, each with an integer value starting at one.
 */
package net.lordenix.payments.domain.enums

enum class CustomerProfileFieldType(val value: Int) {
    Text(1),
    Date(2),
    Checkbox(3),
    List(4),
    Numeric(5),
    Email(6),
    Amount(7),
    Percentage(8)
}
