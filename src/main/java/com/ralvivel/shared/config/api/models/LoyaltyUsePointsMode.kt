/*
 * Maps a raw setting string to a points-use mode; from() matches exactly, so "Button" gives null.
 */
package com.ralvivel.shared.config.api.models

enum class LoyaltyUsePointsMode(val value: String) {
    BUTTON("button"),
    TOGGLE("toggle");

    companion object {
        fun from(value: String) = LoyaltyUsePointsMode.entries.firstOrNull { it.value == value }
    }
}
