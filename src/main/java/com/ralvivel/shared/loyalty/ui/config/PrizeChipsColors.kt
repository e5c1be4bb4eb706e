/*
 * Pairs each named prize chip variant with an Int foreground color and an Int background color.
 */
package com.ralvivel.shared.loyalty.ui.config

data class PrizeChipsColors(
    val initial: Int,
    val initialBg: Int,
    val sapphire: Int,
    val sapphireBg: Int,
    val emerald: Int,
    val emeraldBg: Int,
    val ruby: Int,
    val rubyBg: Int,
    val diamond: Int,
    val diamondBg: Int
)
