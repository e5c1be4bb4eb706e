/*
 * Lists the three ways a gift card can be redeemed.
 */
package com.ralvivel.shared.giftcards.api.models

enum class RedeemMode {
    WEB,
    PDF,
    LINK
}
