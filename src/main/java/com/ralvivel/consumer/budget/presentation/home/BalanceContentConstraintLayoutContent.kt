/*
 * Builds the content of a ConstraintLayout as a composable lambda. Each pass marks the tracker,
 * clears the scope and creates new references. It then places the budget card and, when a budget
 * with rules is set, an arrow box and the rules list below the card. The scope's helper hash is
 * read before the reset and compared afterwards, so a change in declared helpers is reported
 * through onHelpersChanged only after composition.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeState
import com.ralvivel.consumer.composables.icon.ArrowDownFollow
import com.ralvivel.consumer.resources.R

class BalanceContentConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,

    private val activity: BudgetHomeActivity,
    private val uiState: BudgetHomeState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing to the shared tracker state on every pass signals the owner that this content
        // has run again.
        contentTracker.value = Unit
        val helpersHashCode = scope.helpersHashCode
        // The previous hash is captured first because reset starts this pass's declarations
        // afresh.
        scope.reset()
        with(scope) {
            val (budgetCardRef, rulesRef, rulesBelowBudgetRef) = createRefs()
            activity.BudgetCard(uiState, modifier = Modifier.constrainAs(budgetCardRef, BudgetCardConstraint))
            // Both conditions must hold; with no budget, or with null rules, only the card is
            // placed.
            if (uiState.isBudgetSet && uiState.budgetRules != null) {
                Box(
                    modifier = Modifier.constrainAs(
                        rulesRef, remember(budgetCardRef, rulesBelowBudgetRef) {
                            // Keyed on both refs, so one RulesConstraint object is reused while
                            // they are unchanged; zIndex 1 draws the arrow above the rules list.
                            RulesConstraint(
                                budgetCard = budgetCardRef,
                                rules = rulesBelowBudgetRef,
                            )
                        }
                    ).zIndex(1F),
                    contentAlignment = Alignment.TopStart
                ) {
                    ArrowDownFollow()
                }
                // The rules list goes under the card, offset by a small top spacing.
                activity.BudgetRules(uiState, modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.spacing_0_5),
                ).constrainAs(rulesBelowBudgetRef, remember(budgetCardRef) { RulesBelowBudgetConstraint(budgetCardRef) }))
            }
        }
        // Helpers declared during this pass differ from the previous ones: notify after composition.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
