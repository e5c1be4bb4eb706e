/*
 * Renders a loyalty budget-bonus card whose layout depends on the user's budget status. A joined
 * user gets the enrolled card, with a level icon, a chevron and a reward description. Every other
 * status gets the not-enrolled card, with a title, a subtitle and sometimes a join button. Both
 * cards send taps to the one click callback, and the not-enrolled card also passes that callback
 * to its button. The threshold constant compares against the user's budget to choose between the
 * join prompt and the reward text on the not-enrolled card.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.ChevronRightIcon
import com.ralvivel.consumer.composables.icon.IconSize
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.composables.RoundedLoyaltyLevelIcon
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyLevelConfig
import com.ralvivel.shared.loyalty.ui.models.BudgetBonusUIState
import com.ralvivel.shared.loyalty.ui.models.UserBudgetStatus
import com.ralvivel.consumer.resources.R

/**
 * Compared with userBudget using strict less-than, so a budget of 49999 shows the not-enabled
 * subtitle and the join button, while exactly 50000 shows the reward subtitle and no button.
 */
private const val PREMIUM_BUDGET_THRESHOLD = 50000L

/**
 * Public entry point: it only picks which private card to draw from userBudgetStatusEnum and
 * passes modifier, state and callback through unchanged.
 */
@Composable
fun BudgetBonusWidget(
    modifier: Modifier = Modifier,
    bonusUIState: BudgetBonusUIState,
    onWidgetClicked: () -> Unit,
) {
    when (bonusUIState.userBudgetStatusEnum) {
        UserBudgetStatus.CAN_JOIN,
        UserBudgetStatus.SHOULD_INCREASE_BUDGET,
        UserBudgetStatus.SHOULD_SET_FIRST_BUDGET,
        -> {
            BudgetBonusWidgetNotEnrolled(
                modifier = modifier,
                bonusUIState = bonusUIState,
                onWidgetClicked = onWidgetClicked,
            )
        }

        // HAS_JOINED is the only status that reaches the enrolled card.
        UserBudgetStatus.HAS_JOINED -> {
            BudgetBonusWidgetEnrolled(
                modifier = modifier,
                bonusUIState = bonusUIState,
                onWidgetClicked = onWidgetClicked,
            )
        }

        // These statuses share the not-enrolled card with the join states, so the else branches
        // there give them the below-threshold button text and test tag.
        UserBudgetStatus.UNKNOWN,
        UserBudgetStatus.NOT_ALLOWED,
        -> {
            BudgetBonusWidgetNotEnrolled(
                modifier = modifier,
                bonusUIState = bonusUIState,
                onWidgetClicked = onWidgetClicked,
            )
        }
    }
}

/**
 * Draws the join prompt; both the card itself and its button, when shown, call onWidgetClicked.
 */
@Composable
private fun BudgetBonusWidgetNotEnrolled(
    modifier: Modifier = Modifier,
    bonusUIState: BudgetBonusUIState,
    onWidgetClicked: () -> Unit,
) {
    SatisCard(
        modifier = modifier,
        containerColor = colorResource(R.color.surface_color_elevated),
        borderColor = colorResource(R.color.surface_color_elevated),
        onClick = onWidgetClicked,
    ) {
        // The button text is resolved before the layout, even when the budget is at or above the
        // threshold and no button is drawn.
        val buttonText = stringResource(
            id =
                when (bonusUIState.userBudgetStatusEnum) {
                    UserBudgetStatus.CAN_JOIN -> R.string.budget_bonus_join_above_threshold
                    UserBudgetStatus.SHOULD_INCREASE_BUDGET -> R.string.budget_bonus_join_below_threshold
                    UserBudgetStatus.SHOULD_SET_FIRST_BUDGET -> R.string.budget_bonus_join_zero_budget
                    else -> R.string.budget_bonus_join_below_threshold
                },
        )
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_4),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.maestroTag("budget_bonus_title"),
                text = stringResource(R.string.budget_bonus_title),
                style = SatisTheme.typography.titleMedium,
            )

            // The subtitle string is parsed with fromHtml, so the resources may carry markup;
            // below the threshold it is static text, otherwise rewardAmount is formatted into the
            // max-threshold string.
            Text(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.spacing_2))
                    .maestroTag("budget_bonus_subtitle_not_enabled"),
                text = AnnotatedString.fromHtml(
                    htmlString =
                        if (bonusUIState.userBudget < PREMIUM_BUDGET_THRESHOLD) {
                            stringResource(R.string.budget_bonus_subtitle_not_enabled)
                        } else {
                            stringResource(
                                R.string.budget_bonus_earn_points_max_threshold,
                                bonusUIState.rewardAmount,
                            )
                        },
                ),
                style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                    color = colorResource(R.color.text_color_body),
                ),
            )

            // This uses the same comparison as the subtitle, so the join button appears only
            // together with the not-enabled subtitle.
            if (bonusUIState.userBudget < PREMIUM_BUDGET_THRESHOLD) {
                // Each test tag repeats the name of the string resource chosen for buttonText, so
                // UI tests can tell which join variant is showing.
                val budgetBonusWidgetCtaTestTag = when (bonusUIState.userBudgetStatusEnum) {
                    UserBudgetStatus.CAN_JOIN -> "budget_bonus_join_above_threshold"
                    UserBudgetStatus.SHOULD_INCREASE_BUDGET -> "budget_bonus_join_below_threshold"
                    UserBudgetStatus.SHOULD_SET_FIRST_BUDGET -> "budget_bonus_join_zero_budget"
                    else -> "budget_bonus_join_below_threshold"
                }
                // isJoinLoading drives the button's loading state, and the click goes to the same
                // callback as the card tap.
                StandardPrimaryButton(
                    text = buttonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag(budgetBonusWidgetCtaTestTag),
                    loading = bonusUIState.isJoinLoading,
                    onClick = onWidgetClicked,
                )
            }
        }
    }
}

/**
 * Draws the card for a user who has joined: a header row with icon, title and chevron, then a
 * formatted description.
 */
@Composable
private fun BudgetBonusWidgetEnrolled(
    modifier: Modifier = Modifier,
    bonusUIState: BudgetBonusUIState,
    onWidgetClicked: () -> Unit,
) {
    // The v2 description is used only when both isNewSection and userIsOnLastLevel are true; if
    // either is false, the original text is kept.
    val showNewStringOnLastLevel = bonusUIState.isNewSection && bonusUIState.userIsOnLastLevel

    SatisCard(
        modifier = modifier,
        containerColor = colorResource(R.color.surface_color_elevated),
        borderColor = colorResource(R.color.surface_color_elevated),
        onClick = onWidgetClicked,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_4),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon always uses the INITIAL level config, whatever level the user is on.
                RoundedLoyaltyLevelIcon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    levelConfig =
                        getLoyaltyLevelConfig(
                            paymentBarType = LoyaltyLevelType.INITIAL,
                        ),
                    iconSize = IconSize.REGULAR,
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
                Text(
                    modifier = Modifier.maestroTag("budget_bonus_title"),
                    text = stringResource(R.string.budget_bonus_title),
                    style = SatisTheme.typography.titleMedium,
                )
                // The weighted spacer takes up the row's leftover width, which pushes the chevron
                // to the end edge after the title.
                Spacer(
                    modifier = Modifier
                        .weight(1F)
                        .height(dimensionResource(R.dimen.spacing_2)),
                )
                ChevronRightIcon(
                    color = colorResource(R.color.icn_over_enabled),
                    size = IconSize.REGULAR,
                )
            }
            // Both description variants get rewardAmount and then maximumMonthlyPayments as format
            // arguments, in that order, so the two strings must expect the same placeholders.
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_1))
                    .maestroTag("loyalty_extra_widget_subscribed_description"),
                text = AnnotatedString.fromHtml(
                    htmlString =
                        stringResource(
                            if (showNewStringOnLastLevel) {
                                R.string.loyalty_extra_widget_subscribed_description_v2
                            } else {
                                R.string.loyalty_extra_widget_subscribed_description
                            },
                            bonusUIState.rewardAmount,
                            bonusUIState.maximumMonthlyPayments,
                        ),
                ),
                style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                    color = colorResource(R.color.text_color_body),
                ),
            )
        }
    }
}

/**
 * Preview of a joined user whose budget equals the threshold; because the status is HAS_JOINED,
 * the enrolled card is drawn and the budget value does not affect the layout.
 */
@Preview
@Composable
private fun BudgetBonusWidgetPreview() {
    SatisTheme {
        BudgetBonusWidget(
            bonusUIState = BudgetBonusUIState(
                userBudgetStatusEnum = UserBudgetStatus.HAS_JOINED,
                userBudget = PREMIUM_BUDGET_THRESHOLD,
                rewardAmount = 10L,
                maximumMonthlyPayments = 5L,
            ),
            onWidgetClicked = {},
        )
    }
}
