package com.ralvivel.consumer.composables.banner.model

/**
 * Data class holding color resources for a budget bonus banner.
 *
 * @property promoBackGround Resource ID for the banner background color.
 * @property textColor Resource ID for the text color.
 */
data class BudgetBonusBannerColors(
    val promoBackGround: Int,
    val textColor: Int
)
