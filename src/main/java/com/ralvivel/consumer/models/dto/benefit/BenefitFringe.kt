package com.ralvivel.consumer.models.dto.benefit

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.benefit.fringe.FringeStatus
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.Employer
import java.io.Serializable
import java.util.Date

/**
 * This class represents a generic benefit fringe.
 */
data class BenefitFringe(
    /**
     * The unique ID of the fringe.
     */
    val id: String,
    /**
     * The fringe status.
     */
    val status: FringeStatus,

    /**
     * The expiration date of the fringe.
     */
    @SerializedName("expiration_date")
    val expirationDate: Date,

    /**
     * The amount of the fringe in its smallest currency unit.
     */
    @SerializedName("amount_unit")
    val amountUnit: Long,

    /**
     * The available amount of the fringe in its smallest currency unit.
     */
    @SerializedName("available_amount_unit")
    val availableAmountUnit: Long,

    /**
     * The expired amount of the fringe in its smallest currency unit.
     */
    @SerializedName("expired_amount_unit")
    val expiredAmountUnit: Long,

    /**
     * The burned amount of the fringe in its smallest currency unit.
     */
    @SerializedName("burned_amount_unit")
    val burnedAmountUnit: Long,

    /**
     * The currency of the fringe.
     */
    val currency: String,

    /**
     * The insertion date of the Fringe.
     */
    @SerializedName("insert_date")
    val insertDate: Date,

    /**
     * The employer data.
     */
    val employer: Employer
) : Serializable {
    /**
     * Indicates whether the card is flipped.
     */
    var isFlipped: Boolean = false

    /**
     * True if the fringe status is completed.
     */
    val isSpent: Boolean get() = status == FringeStatus.COMPLETED

    /**
     * True if the fringe has expired.
     */
    val isExpired: Boolean get() = status == FringeStatus.EXPIRED
}
