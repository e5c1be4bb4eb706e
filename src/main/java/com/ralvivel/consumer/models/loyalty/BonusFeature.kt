/*
 * Serializable holder for one bonus status, which is enabled, disabled or not allowed.
 */
package com.ralvivel.consumer.models.loyalty

import java.io.Serializable

data class BonusFeature(val budgetStatus: BonusStatusEnum) : Serializable {
    enum class BonusStatusEnum {
        ENABLED,
        DISABLED,
        NOT_ALLOWED
    }
}
