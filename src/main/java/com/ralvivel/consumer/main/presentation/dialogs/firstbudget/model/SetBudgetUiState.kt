/*
 * Immutable UI state for a budget-selection dialog: the offered amounts and the chosen one, button
 * and confirmation-dialog flags, the currency, and an optional promotion banner with its message
 * and colours.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model

import com.ralvivel.consumer.composables.banner.model.BonusDefaultsColor
import com.ralvivel.consumer.composables.banner.model.BudgetBonusBannerColors
import com.ralvivel.shared.core.ui.PromoMessage

/**
 * With the defaults, selectedIndex is 0 while budgetOptionsValue is empty, so index lookups need a
 * bounds check.
 */
data class SetBudgetUiState(
    val budgetOptionsValue: List<Long> = emptyList(),
    val selectedValue: Long? = null,
    val selectedIndex: Int = 0,
    val isButtonEnabled: Boolean? = false,
    val showConfirmationDialog: Boolean = false,
    val currency : String = "EUR",
    val showPromotionBox : Boolean = false,
    val promoMessage: PromoMessage? = null,
    val promoColors: BudgetBonusBannerColors = BonusDefaultsColor.defaultPromoOffColors,
)
