package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

/**
 * The internal constructor stops other modules from building a Profile directly.
 */
@Serializable
public class Profile internal constructor(
    public val promo: Promo,
    public val registration: Registration,
) {

    /**
     * Serialized by constant name, so renaming a constant changes the wire value it matches.
     */
    @Serializable
    public enum class PrimaryWalletType {
        E_MONEY,
        MEAL_VOUCHER,
        WELFARE_FRINGE,
    }

    /**
     * Absent keys decode to these defaults: an empty code and a zero reward in EUR.
     */
    @Serializable
    public data class Promo(
        public val code: String = "",
        public val rewardAmount: Long = 0L,
        public val rewardCurrency: String = "EUR",
    )

    @Serializable
    public data class Registration(
        public val position: Long = 0L,
    )

    /**
     * Counts of pending items that have not yet been completed.
     *
     * @property pendingPreAuthorizedPaymentsTokens Count of pending pre-authorized payments tokens.
     * @property pendingPaymentRequestsIn Count of pending incoming payment requests.
     * @property pendingPaymentRequestsOut Count of pending outgoing payment requests.
     */
    @Serializable
    public data class PendingContents(
        val pendingPreAuthorizedPaymentsTokens: Int = 0,
        val pendingPaymentRequestsIn: Int = 0,
        val pendingPaymentRequestsOut: Int = 0,
    )
}
