package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
class Profile {

    /**
     * A promo with no conditions still deserializes, with conditions left null.
     */
    @Serializable
    class EntitledPromo(
        private val conditions: PromoConditions? = null
    ) {
        /**
         * Every field has a default, so keys missing from the payload decode as false, 0 or null
         * instead of failing.
         */
        @Serializable
        data class PromoConditions(
            val budgetSet: Boolean = false,
            @Serializable(DateSerializer::class)
            val budgetSetDate: Date? = null,
            val paymentAmountMin: Long = 0L,
            val paymentAmount: Long = 0L,
            val paymentAmountUnitMin: Long = 0L,
            val paymentAmountUnit: Long = 0L,
            val paymentCountMin: Long = 0L,
            val paymentCount: Long = 0L
        )
    }

}
