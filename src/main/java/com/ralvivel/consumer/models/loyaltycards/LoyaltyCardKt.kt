/*
 * Adds extension functions that test a card's code against PHYSICAL_CODE_REGEX and convert a card
 * into request parameters.
 */
@file:JvmName("LoyaltyCardKt")

package com.ralvivel.consumer.models.loyaltycards

fun LoyaltyCard.isFiscalCard(): Boolean {
    val physicalCodeRegex = LoyaltyCard.PHYSICAL_CODE_REGEX
    return physicalCodeRegex.matches(code.orEmpty())
}

/**
 * Returns the [LoyaltyCardsRequestParam] built from this card
 */
fun LoyaltyCard.toRequestLoyaltyCardsItem(): LoyaltyCardsRequestParam {
    // A null code, encoding type, label or color becomes an empty string, while note stays
    // nullable.
    return LoyaltyCardsRequestParam(
        code = code ?: "",
        encoding_type = encodeType ?: "",
        label = label ?: "",
        color_code = colorCode ?: "",
        note = note,
        favourite = favourite,
    )
}
