package com.ralvivel.consumer.budget.data.repositories

import com.ralvivel.consumer.budget.domain.repositories.BudgetRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject

/**
 * Every flag is read from and written to PreferencesDataSource. This class stores nothing itself.
 */
internal class BudgetRepositoryImpl @Inject constructor(
    private val preferences: PreferencesDataSource
) : BudgetRepository {

    override fun updateSetBudgetTooltipShown(isShown: Boolean) {
        preferences.setSetBudgetTooltipShown(isShown)
    }

    /**
     * Stored through the edit-rules tooltip preference, which getEditBudgetTooltipShown also
     * reads.
     */
    override fun updateEditBudgetTooltipShown(isShown: Boolean) {
        preferences.setEditRulesTooltipShown(isShown)
    }

    override fun updateBudgetTutorialShown(isShown: Boolean) {
        preferences.setBudgetTutorialShown(isShown)
    }

    /**
     * Kept apart from the tutorial-shown flag. Setting one leaves the other unchanged.
     */
    override fun updateIsBudgetTutorialFromDeepLink(isFromDeepLink: Boolean) {
        preferences.setBudgetTutorialFromDeepLink(isFromDeepLink)
    }

    override fun updateChangeTopUpMethodTooltipShown(isShown: Boolean) {
        preferences.setChangeTopUpMethodTooltipShown(isShown)
    }

    override fun getSetBudgetTooltipShown(): Boolean {
        return preferences.getSetBudgetTooltipShown()
    }

    override fun getEditBudgetTooltipShown(): Boolean {
        return preferences.getEditRulesTooltipShown()
    }

    override fun getBudgetTutorialShown(): Boolean {
        return preferences.getBudgetTutorialShown()
    }

    override fun getIsBudgetTutorialFromDeepLink(): Boolean {
        return preferences.isBudgetTutorialFromDeepLink()
    }

    override fun getChangeTopUpMethodTooltipShown(): Boolean {
        return preferences.getChangeTopUpMethodTooltipShown()
    }
}
