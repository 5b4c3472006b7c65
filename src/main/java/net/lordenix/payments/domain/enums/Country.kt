/*
 * Two-letter country codes; MerchantProfile stores one under the JSON key Country.
 */
package net.lordenix.payments.domain.enums

enum class Country {
    IN,
    US
}
