/*
 * Converts loyalty domain models into UI models. Payment state is grouped under visibility,
 * progress bar, redeem and animation, and it is flattened field by field into a single box state.
 * A movement from the API becomes a list item with resolved enum values, a formatted multiplier
 * and date, and an unsigned amount.
 */
package com.ralvivel.shared.loyalty.ui.utils

import com.ralvivel.consumer.models.Money
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentBoxState
import com.ralvivel.shared.loyalty.ui.models.LoyaltyMovementUIItem
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import kotlin.math.abs

fun LoyaltyPaymentState.toLoyaltyPaymentBoxState(): LoyaltyPaymentBoxState {
    return LoyaltyPaymentBoxState(
        displayMode = this.visibility.displayMode,
        progressBarValue = this.progressBar.progress,
        projectionProgressValue = this.progressBar.projectionProgress,
        currentPoints = this.progressBar.points,
        totalPoints = this.progressBar.pointsTotal,
        redeemPoints = this.redeem.points,
        redeemToggleChecked = this.redeem.checked,
        canUsePoints = this.redeem.canUsePoints,
        redeemEnabled = this.redeem.toggleEnabled,
        loyaltyBarType = this.progressBar.levelType,
        loyaltyNextLevelType = this.progressBar.nextLevelType,
        shouldShowPulsingToggleAnimation = this.animation.showPulse
    )
}

/**
 * Enum values are matched by name against the LoyaltyMovement entries. An unrecognised name
 * therefore becomes OTHERS for the type and UNKNOWN for the direction, instead of failing.
 */
fun LoyaltyMovement.toLoyaltyMovementUI(): LoyaltyMovementUIItem {
    val movementType = LoyaltyMovement.LoyaltyMovementType.entries
        .find { it.name == this.movementType.name }
        ?: LoyaltyMovement.LoyaltyMovementType.OTHERS
    return LoyaltyMovementUIItem(
        id = id,
        movementType = movementType,
        multiplier = Money(multiplier).toStringWithoutCurrency(),
        totalPoints = totalPoints,
        discountAmountUnit = discountAmountUnit,
        shopImageUrl = shopImageUrl,
        shopName = shopName,
        date = date?.toLocalDateTime()?.toFormattedString("dd MMM HH:mm") ?: "",
        operationDirection = LoyaltyMovement.OperationDirection.entries
            .find { it.name == this.operationDirection.name }
            ?: LoyaltyMovement.OperationDirection.UNKNOWN,
        amountUnit = abs(amountUnit),
        currency = currency ?: "EUR",
        prize = prize
    )
}
