/*
 * Builds cashback promotion text from a percentage and an amount, each used only when above zero.
 * symbolExtended joins whichever parts exist, while maxCashbackString puts a caller-given label
 * first and picks a layout by which parts exist.
 */
package com.ralvivel.consumer.models.dto.store

import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.Money
import java.io.Serializable

data class StorePromotionDto(
    val discountPercentage: Int,
    val discountAmount: Long,
) : Serializable {
    fun symbolExtended(bold: Boolean): String {
        val percentage = discountPercentage.takeIf { it > 0 }
        val cashout = discountAmount.takeIf { it > 0 }
        val charUsed = if (bold) "</strong>" else ""
        // With 30 and 567 this gives "30%", then " max ", then the amount from Money; bold puts
        // "</strong>" before " max ". A single part has no separator.
        val finalDescription = listOfNotNull(
            percentage?.let { "$it%" },
            cashout?.let { Money(it).toStringWithDecimalsIfAny() },
        ).joinToString(separator = "$charUsed max ")

        return if (finalDescription.isNotEmpty()) {
            finalDescription
        } else {
            ""
        }
    }

    // With Percentage and Amount
    // CashBack 30% max 5,67€
    // <strong>CashBack 30%</strong> max 5,67€

    // With Amount
    // CashBack 5,67€

    // With Percentage
    // CashBack 30%
    fun maxCashbackString(cashback: String, bold: Boolean): String {
        val percentage = discountPercentage.takeIf { it > 0 }?.toString()?.let { "$it%" }
        val cashout = discountAmount.takeIf { it > 0 }
            ?.let { Money(it).toStringWithDecimalsIfAny() }
        // Both parts are checked first; otherwise the amount alone wins over the percentage alone.
        // Zero or negative values give an empty string.
        return if (percentage.isNotNullOrBlank() && cashout.isNotNullOrBlank()) {
            if (bold) {
                "<strong>$cashback $percentage</strong> max $cashout"
            } else {
                "$cashback $percentage max $cashout"
            }
        } else if (cashout.isNotNullOrBlank()) {
            "$cashback $cashout"
        } else if (percentage.isNotNullOrBlank()) {
            "$cashback $percentage"
        } else {
            ""
        }
    }
}
