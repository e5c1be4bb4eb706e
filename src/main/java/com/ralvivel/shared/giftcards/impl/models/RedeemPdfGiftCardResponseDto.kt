/*
 * Response holding a nullable URL for a redeemed gift card PDF.
 */
package com.ralvivel.shared.giftcards.impl.models

internal data class RedeemPdfGiftCardResponseDto(val url: String?)
