/*
 * Builds a Compose column for budget bonus tiers from a BudgetBonusUIState, with a title, a
 * description, one row per tier, an underlined more-info link and, in some cases, a full-width
 * primary button. The function keeps no state of its own. Everything shown comes from the state it
 * is given, and both clicks go straight to the caller's callbacks. Tiers are sorted by
 * lowerThreshold twice: once to order the rows and once to choose whether the button appears.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.ui.models.BudgetBonusUIState
import com.ralvivel.shared.loyalty.ui.models.UserBudgetStatus

/**
 * Caller owns the state and both callbacks; recomposition redraws everything from state, so new
 * tiers or a new status only need a new state object.
 */
@Composable
fun BudgetTiersBottomSheetContent(
    state: BudgetBonusUIState,
    onButtonClicked: () -> Unit,
    onMoreInfoClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title depends only on userIsOnLastLevel: true picks budget_bonus_title, false picks the
        // increase-your-budget string, independent of which tier row carries youAreHere.
        Text(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = dimensionResource(id = R.dimen.spacing_3))
                .maestroTag("budget_tiers_title"),
            text = stringResource(if (state.userIsOnLastLevel) R.string.budget_bonus_title else R.string.loyalty_redesign_increase_your_budget),
            style = SatisTheme.typography.mosaicoTitleSm
        )

        // maximumMonthlyPayments is passed as the format argument of the description string, so
        // that resource must take exactly one placeholder of a matching type.
        Text(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.spacing_4))
                .maestroTag("budget_tiers_bottom_sheet_description"),
            text = stringResource(R.string.budget_tiers_bottom_sheet_description, state.maximumMonthlyPayments),
            style = SatisTheme.typography.mosaicoBodySmRegular.copy(color = colorResource(R.color.text_color_body)),
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows appear in ascending lowerThreshold order whatever the input order, e.g. 10000
            // then 5000 renders 5000 first; each row gets its own youAreHere flag. The button
            // check below re-sorts with the same key, so changing one sort without the other
            // breaks the link between the bottom row and the button.
            state.tiers.sortedBy { budgetBonus -> budgetBonus.lowerThreshold }.forEach { budgetTier ->
                BudgetBottomSheetItem(budgetTier.youAreHere, budgetTier)
            }
        }

        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

        // The whole text is the tap target and only calls onMoreInfoClicked; no navigation happens
        // here.
        Text(
            modifier = Modifier
                .clickable(onClick = onMoreInfoClicked)
                .maestroTag("budget_bonus_more_info"),
            text = stringResource(R.string.budget_bonus_more_info),
            style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(
                color = colorResource(R.color.text_color_body),
                textDecoration = TextDecoration.Underline
            ),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))

        // tiers must not be empty, since last() throws NoSuchElementException on an empty list.
        // The button shows only when the last tier, in ascending lowerThreshold order, is not
        // marked youAreHere.
        if (!state.tiers.sortedBy { budgetBonus -> budgetBonus.lowerThreshold }.last().youAreHere) {
            // With the preview state the last tier (10000) is not youAreHere, so the button is
            // shown with the above-threshold text.
            StandardPrimaryButton(
                text = stringResource(
                    when (state.userBudgetStatusEnum) {
                        // HAS_JOINED and the else branch resolve to the same string, so only
                        // SHOULD_INCREASE_BUDGET changes the label.
                        UserBudgetStatus.HAS_JOINED -> {
                            R.string.loyalty_extra_tiers_bs_button_above_threshold
                        }

                        UserBudgetStatus.SHOULD_INCREASE_BUDGET -> {
                            R.string.loyalty_extra_tiers_bs_button_under_threshold
                        }

                        else -> R.string.loyalty_extra_tiers_bs_button_above_threshold
                    }
                ),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = dimensionResource(id = R.dimen.spacing_3))
                    .fillMaxWidth()
                    .maestroTag(
                        when (state.userBudgetStatusEnum) {
                            // Test tag follows the same split as the label, so UI tests can tell
                            // the two button texts apart by tag.
                            UserBudgetStatus.SHOULD_INCREASE_BUDGET -> {
                                "loyalty_extra_tiers_bs_button_under_threshold"
                            }

                            else -> "loyalty_extra_tiers_bs_button_above_threshold"
                        }
                    ),
                onClick = onButtonClicked
            )
        }
    }
}

@Preview
@Composable
private fun BudgetTiersBottomSheetPreview() {
    SatisTheme {
        // Empty lambdas keep the preview inert; the preview state has two tiers, which meets the
        // non-empty rule for the button check.
        BudgetTiersBottomSheetContent(
            state = BUDGET_BONUS_UI_STATE,
            onMoreInfoClicked = {},
            onButtonClicked = {}
        )
    }
}

/** Preview state: two tiers, the user on the first. */
private val BUDGET_BONUS_UI_STATE = BudgetBonusUIState(
    tiers = listOf(
        BudgetBonus.Tier(lowerThreshold = 5000L, rewardAmount = 100L, youAreHere = true),
        BudgetBonus.Tier(lowerThreshold = 10000L, rewardAmount = 200L),
    ),
    userBudgetStatusEnum = UserBudgetStatus.HAS_JOINED,
)
