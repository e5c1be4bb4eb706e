/*
 * Supplies the composable content of a constraint layout for the budget home balance area. On each
 * composition it writes the tracker state that BalanceContentMeasurePolicy reads, resets the
 * layout scope and emits the budget card. The arrow and the rules list are emitted only when a
 * budget is set and rules exist. After each successful composition, a side effect hands the scope
 * to ConstraintSetSender. The sender turns the constraints built here into the start and end
 * states or a channel message.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeState
import com.ralvivel.consumer.composables.icon.ArrowDownFollow
import com.ralvivel.consumer.resources.R

import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable function type, so an instance can be passed wherever the layout's
 * content lambda is expected; all state it touches is passed in and shared with the measure side.
 */
class BalanceContentLayoutContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val activity: BudgetHomeActivity,
    private val uiState: BudgetHomeState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The measure policy reads this state during measure, so writing it here links a new
        // measure pass to the content having been composed again.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value set earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs makes each composition describe its constraints from scratch
        // instead of adding to the previous pass.
        scope.reset()
        // All three references are created even when the arrow and rules are not emitted below.
        val (budget, arrow, tags) = scope.createRefs()
        activity.BudgetCard(
            uiState = uiState,
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = budget,
                    constrainBlock = remember { budgetCardConstraint }
                )
            }
        )
        // Both checks must pass; with no budget or null rules, only the card is laid out.
        if (uiState.isBudgetSet && uiState.budgetRules != null) {
            Box(
                modifier = with(scope) {
                    Modifier.constrainAs(
                        ref = arrow,
                        constrainBlock = remember(budget, tags) { arrowConstraint(budget, tags) }
                    )
                }.zIndex(zIndex = 1f),
                contentAlignment = Alignment.TopStart,
                content = { ArrowDownFollow() }
            )
            activity.BudgetRules(
                modifier = with(scope) {
                    // Padding comes before constrainAs, so the rules' top edge is linked to the
                    // card's bottom and the gap appears inside the rules' box.
                    Modifier.padding(top = dimensionResource(R.dimen.spacing_0_5)).constrainAs(
                        ref = tags,
                        constrainBlock = remember(budget) { budgetRulesConstraint(budget) }
                    )
                },
                uiState = uiState
            )
        }
        // The sender is remembered per scope and channel and runs after every successful
        // composition, reading the constraints this composition just built.
        SideEffect(
            effect = remember(scope, channel) {
                ConstraintSetSender(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel
                )
            }
        )
    }
}

/**
 * Pins the card to the parent's top and centers it horizontally between the parent's start and
 * end.
 */
private val budgetCardConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

// Places the arrow between the budget card and the rules below it
private fun arrowConstraint(
    budget: ConstrainedLayoutReference,
    tags: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(budget.bottom)
    bottom.linkTo(tags.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * The rules' top meets the card's bottom, so the arrow, linked from card bottom to rules top, is
 * centered on that shared edge and overlaps both.
 */
private fun budgetRulesConstraint(budget: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(budget.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
