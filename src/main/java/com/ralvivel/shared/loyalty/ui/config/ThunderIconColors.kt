/*
 * Pairs each thunder icon variant, pearl through diamond plus initial, with Int foreground and
 * background colors.
 */
package com.ralvivel.shared.loyalty.ui.config

data class ThunderIconColors(
    val pearl: Int,
    val pearlBg: Int,
    val sapphire: Int,
    val sapphireBg: Int,
    val emerald: Int,
    val emeraldBg: Int,
    val ruby: Int,
    val rubyBg: Int,
    val diamond: Int,
    val diamondBg: Int,
    val initial: Int,
    val initialBg: Int
)
