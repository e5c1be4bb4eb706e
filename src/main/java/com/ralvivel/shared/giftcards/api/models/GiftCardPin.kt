/*
 * Immutable card redemption data; every field, even the redeemed flag, may be null.
 */
package com.ralvivel.shared.giftcards.api.models

import java.util.Date

data class GiftCardPin(
    val code: String?,
    val serialNumber: String?,
    val expirationDate: Date?,
    val redeemUrl: String?,
    val redeemed: Boolean?,
)
