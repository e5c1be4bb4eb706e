/*
 * Wallet kinds; reordering these constants changes their ordinal values.
 */
package com.ralvivel.consumer.models

enum class WalletType {
    MAX_SPEND,
    BALANCE,
    BNPL,
    MEAL_VOUCHER,
    BENEFITS,
    FLEXBEN,
    DISCOVER_WELFARE
}
