/*
 * Holds one loyalty movement as a flat, immutable value for display, reusing the API model's
 * movement type and operation direction enums.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim

/**
 * Every parameter has a default (empty, zero, OTHERS, UNKNOWN or null), so callers can set only
 * the fields they have.
 */
data class LoyaltyMovementUIItem (
    val id: String = "",
    val movementType: LoyaltyMovement.LoyaltyMovementType = LoyaltyMovement.LoyaltyMovementType.OTHERS,
    val multiplier: String = "",
    val totalPoints: Long = 0L,
    val discountAmountUnit: Long = 0L,
    val shopImageUrl: String? = null,
    val shopName: String = "",
    val date: String = "",
    val operationDirection: LoyaltyMovement.OperationDirection = LoyaltyMovement.OperationDirection.UNKNOWN,
    val amountUnit: Long = 0L,
    val currency: String = "",
    val prize: PrizeToClaim? = null
)
