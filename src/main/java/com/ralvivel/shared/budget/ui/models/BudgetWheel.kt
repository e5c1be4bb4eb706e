/*
 * Holds the state of a budget picker: the selectable top-up options, which one is chosen, whether
 * its button is enabled, and the promotion threshold, colours, message and footer text shown with
 * it.
 */
package com.ralvivel.shared.budget.ui.models

import com.ralvivel.consumer.composables.banner.model.BonusDefaultsColor
import com.ralvivel.consumer.composables.banner.model.BudgetBonusBannerColors
import com.ralvivel.shared.core.ui.PromoMessage

/**
 * Defaults give an empty picker with nothing selected, index 0, button disabled and promo colours
 * off; the var fields can be changed in place without copy().
 */
data class BudgetWheel(
    val budgetOptionsValue: List<TopUpItemType> = emptyList(),
    var selectedValue: TopUpItemType? = null,
    var selectedIndex: Int = 0,
    var isButtonEnabled: Boolean = false,
    var isBSDraggable: Boolean = true,
    val promotionThreshold: Long = 0L,
    val promoColors: BudgetBonusBannerColors = BonusDefaultsColor.defaultPromoOffColors,
    val promoMessage: PromoMessage? = null,
    val disclaimerFooterText: String = "",
    val showPromoMessage: Boolean = false
)
