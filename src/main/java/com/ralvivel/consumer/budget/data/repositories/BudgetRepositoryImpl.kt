/*
 * Stores and reads the budget feature's one-time flags by passing each one straight through to a
 * property of the injected PreferencesDataSource. The flags cover tooltips shown, the tutorial
 * shown, and whether the tutorial was opened from a deep link. Each getter reads the same property
 * that its update method writes. No caching or extra logic sits in between.
 */
package com.ralvivel.consumer.budget.data.repositories

import com.ralvivel.consumer.budget.domain.repositories.BudgetRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject

internal class BudgetRepositoryImpl @Inject constructor(
    private val preferences: PreferencesDataSource
) : BudgetRepository {

    override fun updateSetBudgetTooltipShown(isShown: Boolean) {
        preferences.setBudgetTooltipShown = isShown
    }

    override fun updateEditBudgetTooltipShown(isShown: Boolean) {
        // The edit-budget flag is stored under editRulesTooltipShown, not under a budget-named
        // property; getEditBudgetTooltipShown reads that same property.
        preferences.editRulesTooltipShown = isShown
    }

    override fun updateBudgetTutorialShown(isShown: Boolean) {
        preferences.budgetTutorialShown = isShown
    }

    /**
     * Unlike the other flags, this one records where the tutorial was opened from, not whether
     * something was shown.
     */
    override fun updateIsBudgetTutorialFromDeepLink(isFromDeepLink: Boolean) {
        preferences.isBudgetTutorialFromDeepLink = isFromDeepLink
    }

    override fun updateChangeTopUpMethodTooltipShown(isShown: Boolean) {
        preferences.changeTopUpMethodTooltipShown = isShown
    }

    override fun getSetBudgetTooltipShown(): Boolean {
        return preferences.setBudgetTooltipShown
    }

    override fun getEditBudgetTooltipShown(): Boolean {
        return preferences.editRulesTooltipShown
    }

    override fun getBudgetTutorialShown(): Boolean {
        return preferences.budgetTutorialShown
    }

    override fun getIsBudgetTutorialFromDeepLink(): Boolean {
        return preferences.isBudgetTutorialFromDeepLink
    }

    override fun getChangeTopUpMethodTooltipShown(): Boolean {
        return preferences.changeTopUpMethodTooltipShown
    }
}
