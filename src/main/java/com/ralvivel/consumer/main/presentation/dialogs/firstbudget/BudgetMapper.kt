/*
 * Turns the set-budget screen state into a BudgetWheel. Each budget option becomes a wheel item
 * tagged with its list position, and the selection and promotion fields are copied across.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget

import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model.SetBudgetUiState
import com.ralvivel.shared.budget.ui.models.BudgetWheel
import com.ralvivel.shared.budget.ui.models.ItemValue
import com.ralvivel.shared.budget.ui.models.TopUpItemType

fun SetBudgetUiState.toBudgetWheel(
    promotionThreshold: Long,
): BudgetWheel {
    val budgetItems = budgetOptionsValue.mapIndexed { index, value ->
        TopUpItemType.TopUpItem(
            value,
            ItemValue(
                position = index,
                amountCent = value,
                currency = currency,
            ),
        )
    }

    // getOrNull gives null when selectedIndex is outside the list (for example -1, or 3 with three
    // options) instead of throwing, while selectedIndex itself is passed on unchanged.
    val selectedItem = budgetItems.getOrNull(selectedIndex)

    return BudgetWheel(
        budgetOptionsValue = budgetItems,
        selectedValue = selectedItem,
        selectedIndex = selectedIndex,
        promotionThreshold = promotionThreshold,
        promoColors = promoColors,
        promoMessage = if (showPromotionBox) promoMessage else null,
        showPromoMessage = showPromotionBox,
    )
}
