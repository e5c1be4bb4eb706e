/*
 * Serializable record of one level whose amounts are Long values read from the snake_case JSON
 * keys.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only cashbackYearlyAmountUnit among the parsed amounts is nullable; type, position and the three
 * flags are mutable, defaulting to null, 0 and false.
 */
data class ExtraCashBackLevel(
    @SerializedName("is_first") val isFirst: Boolean,
    @SerializedName("amount_unit") val amountUnit: Long,
    @SerializedName("cashback_yearly_amount_unit") var cashbackYearlyAmountUnit: Long?,
    @SerializedName("cashback_amount_unit") val cashbackAmountUnit: Long,
    val currency: String,
    var type: LevelTypes? = null,
    var position: Int = 0,
    var isCurrent: Boolean = false,
    var isNext: Boolean = false,
    var isPrevious: Boolean = false
) : Serializable
