/*
 * Payment states, each tied to an integer code; the codes have gaps, so match on value rather than
 * ordinal.
 */
package net.lordenix.payments.domain.enums

enum class PaymentStatus (val value : Int) {
    Created (0),
    Posted (1),
    Authorized (2),
    Pending (3),
    Cancelled (4),
    Failed (5),
    Decliend (6),
    /**
     * Codes 7 and 8 are skipped, so from here on ordinal and value no longer match.
     */
    RefundAttempted (9),
    Refunded (10),
    VoidAttempted (11),
    Voided (12),
    Success (16),
    Denied (17),
    Hold (18),
    RefundFailed (19),
    PartialRefundAttempted (20),
    PartiallyRefunded (21),
    UserCancelled (22),
    Expired (23),
    SettlementFailed (24),
    Approved (25)
}
