/*
 * Gson-mapped record of one loyalty movement, nesting the shop, the payment and any prize to
 * claim. Every field is nullable, so readers must handle any key missing from the JSON.
 */
package com.ralvivel.consumer.models.dto.loyalty

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import java.util.Date

data class LoyaltyMovementDto(
        val id: String?,
        @SerializedName("movement_type")
        val movementType: String?,
        val multiplier: Long?,
        @SerializedName("total_points")
        val totalPoints: Int?,
        @SerializedName("discount_amount_unit")
        val discountAmountUnit: Long?,
        val shop: LoyaltyShopDto?,
        val payment: LoyaltyPaymentDto?,
        val prize: PrizeToClaimDto?
) {
    /**
     * Shop shown with a movement; categories is filled from a JSON array.
     */
    data class LoyaltyShopDto(
            val image: ProfilePictureResponse?,
            val name: String?,
            val categories: MutableList<String>?
    )

    /**
     * Payment tied to a movement; snake_case keys map through SerializedName.
     */
    data class LoyaltyPaymentDto(
            val date: Date?,
            @SerializedName("operation_direction")
            val operationDirection: String?,
            @SerializedName("amount_unit")
            val amountUnit: Long?,
            val currency: String?
    )
}
