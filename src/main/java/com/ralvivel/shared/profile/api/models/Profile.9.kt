package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.serialization.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
class Profile() {

    /**
     * Every field has a default, so decoding succeeds when keys are missing; an absent currency
     * becomes EUR and absent dates stay null.
     */
    @Serializable
    data class EntitledPromo(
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
        val conditions: PromoConditions? = null
    )
}
