/*
 * Describes one selectable amount: its position, the amount in cents with its currency, optional
 * promo text and colours, a label built from Money and its own animation value.
 */
package com.ralvivel.shared.budget.ui.models

import com.ralvivel.consumer.composables.banner.model.BonusDefaultsColor
import com.ralvivel.consumer.composables.banner.model.BudgetBonusBannerColors
import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.core.ui.PromoMessage
import kotlinx.coroutines.flow.MutableStateFlow

data class ItemValue(
    val position: Int,
    val amountCent: Long,
    val currency: String,
    val promoText: PromoMessage? = null,
    val promoColors: BudgetBonusBannerColors = BonusDefaultsColor.defaultPromoOffColors,
) {
    /**
     * Computed at construction from amountCent and currency, so it stays out of equals and
     * hashCode; copy() recomputes it from the new fields.
     */
    val formattedValue: String = Money(amountCent, currency).toStringWithDecimalsIfAny()
    /**
     * Each instance gets its own flow starting at 0f; as a body property it is left out of equals,
     * and copy() makes a fresh one.
     */
    val animVal: MutableStateFlow<Float> = MutableStateFlow(0f)
}
