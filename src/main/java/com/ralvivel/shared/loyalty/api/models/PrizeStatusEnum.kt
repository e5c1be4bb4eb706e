/*
 * Serializable set of two claim states a prize can be in.
 */
package com.ralvivel.shared.loyalty.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class PrizeStatusEnum {
    UNCLAIMED,
    CLAIMED
}
