/*
 * Declares paired getters and setters for flags that record whether each budget tooltip and the
 * budget tutorial have been shown, and whether the tutorial was opened from a deep link.
 */
package com.ralvivel.consumer.budget.domain.repositories

interface BudgetRepository {

    fun getSetBudgetTooltipShown(): Boolean
    fun updateSetBudgetTooltipShown(isShown: Boolean)

    fun getEditBudgetTooltipShown(): Boolean
    fun updateEditBudgetTooltipShown(isShown: Boolean)

    fun getChangeTopUpMethodTooltipShown(): Boolean
    fun updateChangeTopUpMethodTooltipShown(isShown: Boolean)

    fun getBudgetTutorialShown(): Boolean
    fun updateBudgetTutorialShown(isShown: Boolean)
    fun getIsBudgetTutorialFromDeepLink(): Boolean
    fun updateIsBudgetTutorialFromDeepLink(isFromDeepLink: Boolean)
}
