package com.ralvivel.shared.loyalty.ui.utils

import com.ralvivel.consumer.models.Money
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentBoxState
import com.ralvivel.shared.loyalty.ui.models.LoyaltyMovementUIItem
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import kotlin.math.abs

/**
 * Flattens the nested state into the box's single-level fields without changing values.
 */
fun LoyaltyPaymentState.toLoyaltyPaymentBoxState(): LoyaltyPaymentBoxState {
    return LoyaltyPaymentBoxState(
        displayMode = this.visibility.displayMode,
        progress = this.progressBar.progress,
        projectionProgress = this.progressBar.projectionProgress,
        points = this.progressBar.points,
        pointsTotal = this.progressBar.pointsTotal,
        redeemPoints = this.redeem.points,
        redeemChecked = this.redeem.checked,
        isRedeemable = this.redeem.canUsePoints,
        redeemToggleEnabled = this.redeem.toggleEnabled,
        levelType = this.progressBar.levelType,
        nextLevelType = this.progressBar.nextLevelType,
        showPulse = this.animation.showPulse
    )
}

fun LoyaltyMovement.toLoyaltyMovementUI(): LoyaltyMovementUIItem {
    // Converts by enum name; a name absent here maps to OTHERS instead of throwing.
    val movementType = LoyaltyMovement.LoyaltyMovementType.entries
        .find { it.name == this.movementType.name }
        ?: LoyaltyMovement.LoyaltyMovementType.OTHERS
    return LoyaltyMovementUIItem(
        id = id,
        movementType = movementType,
        multiplier = Money(multiplier).toStringWithoutCurrency(),
        totalPoints = totalPoints,
        discountAmount = discountAmountUnit,
        shopIcon = shopImageUrl,
        shopName = shopName,
        dateText = date?.toLocalDateTime()?.toFormattedString("dd MMM HH:mm") ?: "",
        operationDirection = LoyaltyMovement.OperationDirection.entries
            .find { it.name == this.operationDirection.name }
            ?: LoyaltyMovement.OperationDirection.UNKNOWN,
        amount = abs(amountUnit),
        currency = currency ?: "EUR",
        prizeToClaim = prize
    )
}
