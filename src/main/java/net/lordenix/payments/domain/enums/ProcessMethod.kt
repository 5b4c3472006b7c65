/*
 * Ways a payment is processed, each with an integer code; NotDefined is zero.
 */
package net.lordenix.payments.domain.enums

enum class ProcessMethod (val value : Int){
    NotDefined (0),
    CardNotPresent (1),
    CardPresent (2),
    UPI (3),
    NetBanking (4),
    Visa (5),
    MasterCard (6),
    Rupay (7),
    Wallets (8)
}
