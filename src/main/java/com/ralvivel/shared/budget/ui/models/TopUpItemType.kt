/*
 * Defines the two kinds of entry a budget picker can list: a request to increase the top-up, or a
 * concrete amount that wraps an ItemValue.
 */
package com.ralvivel.shared.budget.ui.models

import com.ralvivel.consumer.composables.banner.model.BonusDefaultsColor
import com.ralvivel.consumer.composables.banner.model.BudgetBonusBannerColors
import com.ralvivel.shared.core.ui.PromoMessage
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sealed, so a when over it is exhaustive with just these two cases.
 */
sealed interface TopUpItemType {
    /**
     * Here animVal is a constructor parameter, so it counts in equals and copy() keeps the same
     * flow unless another is passed.
     */
    data class RequestTopUpIncrease(
        val animVal: MutableStateFlow<Float> = MutableStateFlow(0f),
        val position: Int,
        val promoText: PromoMessage? = null,
        val promoColors: BudgetBonusBannerColors = BonusDefaultsColor.defaultPromoOffColors
    ) : TopUpItemType
    /**
     * value is stored separately from itemValue.amountCent.
     */
    data class TopUpItem(val value: Long, val itemValue: ItemValue) : TopUpItemType
}
