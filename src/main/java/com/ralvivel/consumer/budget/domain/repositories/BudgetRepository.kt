package com.ralvivel.consumer.budget.domain.repositories

/**
 * Each flag records whether a one-time hint was shown, and each flag has a matching update call
 * that sets it.
 */
interface BudgetRepository {

    val setBudgetTooltipShown: Boolean
    fun updateSetBudgetTooltipShown(isShown: Boolean)

    val editBudgetTooltipShown: Boolean
    fun updateEditBudgetTooltipShown(isShown: Boolean)

    val changeTopUpMethodTooltipShown: Boolean
    fun updateChangeTopUpMethodTooltipShown(isShown: Boolean)

    val budgetTutorialShown: Boolean
    fun updateBudgetTutorialShown(isShown: Boolean)
    fun getIsBudgetTutorialFromDeepLink(): Boolean
    fun updateIsBudgetTutorialFromDeepLink(isFromDeepLink: Boolean)
}
