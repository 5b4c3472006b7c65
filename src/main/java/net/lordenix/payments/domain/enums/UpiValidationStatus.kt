/*
 * Results of checking a UPI address, each with an integer code.
 */
package net.lordenix.payments.domain.enums

enum class UpiValidationStatus(val value: Int) {
    Invalid(0),
    Valid(1),
    NotAbleToVerify(2)
}
