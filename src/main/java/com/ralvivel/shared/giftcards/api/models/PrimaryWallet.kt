/*
 * Lists the three wallets that can be marked as primary.
 */
package com.ralvivel.shared.giftcards.api.models

enum class PrimaryWallet {
    WALLET,
    MEAL_VOUCHER,
    WELFARE_FRINGE
}
