package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * status and bnpl have no defaults, so decoding fails if either is missing; other fields fall back
 * to empty or null.
 */
@Serializable
public data class Profile(
    val tenantId: String = "",
    val name: String = "",
    val editableName: EditableName? = null,
    val lastName: String = "",
    val status: Status,
    val bnpl: Bnpl,
) {
    @Serializable
    public data class Bnpl(
        val status: BnplStatus? = null,
        val products: List<BnplProduct> = emptyList(),
    )

    /**
     * A product sent without a currency is read as EUR.
     */
    @Serializable
    public data class BnplProduct(
        val name: String = "",
        val maxSpendAmount: Long = 0,
        val currency: String = "EUR",
    )

    /**
     * Constants are matched by name, so renaming one changes which payload values decode.
     */
    @Serializable
    public enum class BnplStatus {
        HIDDEN,
        ONBOARDING,
        COMPLETED,
        IN_PROGRESS,
        FAILED,
    }

    /**
     * Absent dates stay null; present ones are parsed by DateSerializer.
     */
    @Serializable
    public data class EntitledPromo(
        val promoCode: String = "",
        val rewardAmount: Long = 0,
        val rewardCurrency: String = "EUR",
        @Serializable(with = DateSerializer::class)
        val matchDate: Date? = null,
        @Serializable(with = DateSerializer::class)
        val expirationDate: Date? = null,
        val rewardIssuingMode: String = "",
        @Serializable(with = DateSerializer::class)
        val matchMaxDate: Date? = null,
        @Serializable(with = DateSerializer::class)
        val rewardIssuingMaxDate: Date? = null,
        val conditions: PromoConditions? = null,
    )
}
