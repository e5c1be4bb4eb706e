package com.ralvivel.shared.loyalty.api.models

import java.util.Date

/**
 * Every property has a default, so a movement can be built with no arguments. date and prize stay
 * null unless given, and currency may be null as well as empty.
 */
data class LoyaltyMovement(
    val id: String = "",
    val movementType: LoyaltyMovementType = LoyaltyMovementType.OTHERS,
    val multiplier: Long = 0,
    val totalPoints: Long = 0,
    val discountAmountUnit: Long = 0,
    val shopImageUrl: String = "",
    val shopName: String = "",
    val date: Date? = null,
    val operationDirection: OperationDirection = OperationDirection.UNKNOWN,
    val amountUnit: Long = 0,
    val currency: String? = "",
    val prize: PrizeToClaim? = null
) {
    /**
     * Represents the type of a loyalty movement.
     * Movement types unknown to the application are represented by OTHERS.
     */
    enum class LoyaltyMovementType {
        /** Points earned by the user for a payment. */
        EARN,

        /** Points earned by the user for a prize. */
        PRIZE,

        /** Points spent by the user to redeem a discount. */
        REDEEM,

        /** Points earned by the user for a payment in a choose your budget shop. */
        BUDGET_BONUS,

        /** Bonus points for Plus users. */
        RALVIVEL_PLUS_BONUS,

        /**
         * Default value when server sends a movement type unknown to the app.
         */
        OTHERS
    }

    /**
     * UNKNOWN is the default direction when none is given, as OTHERS is for the movement type.
     */
    enum class OperationDirection {
        IN, OUT, UNKNOWN
    }
}
