/*
 * Holds a brand as received and turns it into a MobileBrandItem for display lists.
 */
package com.ralvivel.consumer.models

import com.ralvivel.consumer.models.dto.generics.GenericValueDenominationDto
import com.ralvivel.consumer.models.dto.generics.toDenominationItem

data class MobileBrandResponse(
    val id: String,
    val brand: String,
    val image: String?,
    val type: String?,
    val denominations: List<GenericValueDenominationDto>
) {
    /**
     * Each denomination is converted with toDenominationItem, position keeps its default of 0,
     * merchantIdForDiscount stays null, and loyaltyDiscount is set to null explicitly.
     */
    fun toListItem() = MobileBrandItem(
        id = id,
        brand = brand,
        image = image,
        type = type,
        denominations = denominations.map { it.toDenominationItem() },
        loyaltyDiscount = null)
}
