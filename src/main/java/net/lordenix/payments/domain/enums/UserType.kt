/*
 * User roles with integer codes; Partner (4) comes before Customer (3), so ordinals differ.
 */
package net.lordenix.payments.domain.enums

enum class UserType(val value: Int) {
    Reseller(0),
    Merchant(1),
    Global(2),
    Partner(4),
    Customer(3)
}
