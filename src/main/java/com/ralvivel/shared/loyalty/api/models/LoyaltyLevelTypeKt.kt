/*
 * Publishes a top-level list of loyalty levels under a fixed JVM class name.
 */
@file:JvmName("LoyaltyLevelTypeKt")

package com.ralvivel.shared.loyalty.api.models

/**
 * BLOCKED is left out, so each index equals its level's sequence number.
 */
val levelTypeList: List<LoyaltyLevelType> = listOf(
    LoyaltyLevelType.INITIAL,
    LoyaltyLevelType.PEARL,
    LoyaltyLevelType.SAPPHIRE,
    LoyaltyLevelType.EMERALD,
    LoyaltyLevelType.RUBY,
    LoyaltyLevelType.DIAMOND
)
