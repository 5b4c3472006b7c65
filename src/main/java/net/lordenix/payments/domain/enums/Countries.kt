/*
 * Maps a country to a fixed integer id; India is the only entry.
 */
package net.lordenix.payments.domain.enums

@Suppress("EnumEntryName")
enum class Countries(val id: Int) {
    INDIA(6)
}
