/*
 * Helpers that turn API and scanner data into loyalty card values. getCardType combines the two
 * prefix-style checks into one CardType. toLoyaltyCardsItem copies a LoyaltyCardsResponse into a
 * LoyaltyCard.
 */
package com.ralvivel.consumer.loyaltycards.models

import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCardsResponse
import com.ralvivel.consumer.models.loyaltycards.isFiscalCard

// Maps a scanner barcode format flag to its encoding name; unknown formats fall back to CODE_128.
fun getEnumFromBarcodeType(format: Int): String {
    return when (format) {
        1 -> "CODE_128"
        2 -> "CODE_39"
        32 -> "EAN_13"
        64 -> "EAN_8"
        256 -> "QR_CODE"
        512 -> "UPC_A"
        1024 -> "UPC_E"
        else -> "CODE_128"
    }
}

/**
 * A null code is treated as empty, so it returns false rather than throwing.
 */
fun LoyaltyCard.isGreenPass() = (code.orEmpty()).startsWith("HC1:")

/**
 * The fiscal check comes first, so it wins if both checks match. The result is only ever Fiscal,
 * GreenPass or Loyalty.
 */
fun LoyaltyCard.getCardType() = when {
    isFiscalCard() -> CardType.Fiscal
    isGreenPass() -> CardType.GreenPass
    else -> CardType.Loyalty
}

/**
 * The arguments are positional, so this order must match the LoyaltyCard constructor's parameter
 * order.
 */
fun LoyaltyCardsResponse.toLoyaltyCardsItem(): LoyaltyCard =
    LoyaltyCard(id, code, encoding_type, label, color_code, note, favourite)
