package com.ralvivel.consumer.profile.models

/**
 * The kinds of card the profile tab shows; each card carries one, and a tap reports it.
 */
enum class ProfileCardType {
    BALANCE,
    SAVINGS,
    EXTRA_CASHBACK,
    MEAL_VOUCHERS,
    WELFARE_FRINGE,
    FLEXBEN,
    BNPL,
    SETTINGS,
}
