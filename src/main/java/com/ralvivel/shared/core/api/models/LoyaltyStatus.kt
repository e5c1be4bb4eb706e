/*
 * Serializable set of four loyalty states, from enabled through disabled.
 */
package com.ralvivel.shared.core.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class LoyaltyStatus {
    ENABLED,
    ELIGIBLE,
    NOT_ELIGIBLE,
    DISABLED
}
