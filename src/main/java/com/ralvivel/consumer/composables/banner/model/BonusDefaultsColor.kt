/*
 * Supplies fixed pairs of color resource IDs for budget bonus banners: one for an active promo,
 * one for an inactive promo, and one for a loyalty promo.
 */
package com.ralvivel.consumer.composables.banner.model

import com.ralvivel.consumer.resources.R

/**
 * Default color configurations for different promo states.
 */
object BonusDefaultsColor {

    /**
     * Each getter builds a new instance on every access and holds raw resource IDs, which callers
     * still resolve to colors.
     */
    val defaultPromoOnColors
        get() = BudgetBonusBannerColors(
            promoBackGround = R.color.bg_card_secondary,
            textColor = R.color.txt_action_secondary
        )

    val defaultPromoOffColors
        get() = BudgetBonusBannerColors(
            promoBackGround = R.color.bg_action_tertiary,
            textColor = R.color.txt_copy_title
        )

    val loyaltyPromoColors
        get() = BudgetBonusBannerColors(
            promoBackGround = R.color.sage_200,
            textColor = R.color.spc_title_fixed
        )
}
