/*
 * Draws a balance summary card: a header with a wallet avatar, title and an optional arrow, then
 * the balance amount, then a budget area chosen by the `BudgetState` subtype. In the `Set` and
 * `Zero` states, a budget sentence is picked by comparing the state's frequency string with the
 * two constants below. In the `NotSet` state, a set-budget button appears when a handler is
 * supplied. The `Teen` state draws nothing in the budget area. A preview renders the `NotSet` case
 * with both handlers present.
 */
package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.avatar.MediumWalletAvatar
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.icon.ArrowRightIcon
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.composables.text.MediumWalletAmount
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * These are the frequency strings the budget branches match against; any other frequency value
 * falls through to an empty budget text.
 */
const val WEEKLY_RESPONSE_VALUE = "WEEK"
const val MONTHLY_RESPONSE_VALUE = "MONTH"

/**
 * `onClick` does two things: it is handed to `SatisCard` and it decides whether the arrow is
 * drawn. `onSetBudgetClick` and `isSetBudgetLoading` are read only in the `NotSet` branch and have
 * no effect in the other states.
 */
@Composable
fun AccountsBalanceSummaryItem(
    amountDisplayMoney: Money,
    budgetState: BudgetState,
    onClick: (() -> Unit)?,
    onSetBudgetClick: (() -> Unit)?,
    isSetBudgetLoading: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so `fillMaxWidth` and the `spacing_4`
    // horizontal inset are added after whatever the caller supplies.
    SatisCard(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        containerColor = colorResource(R.color.surface_color_elevated)
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // `SpaceBetween` keeps the avatar and title at the start and pushes the arrow box to
            // the end edge of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MediumWalletAvatar(
                        type = WalletType.BALANCE,
                    )
                    Text(
                        text = stringResource(id = R.string.balance_title),
                        color = colorResource(R.color.text_color_title),
                        style = SatisTheme.typography.mosaicoTitleXs,
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_2)),
                    )
                }
                // The arrow is drawn only when a click handler exists. With `onClick` null, the
                // header holds just the avatar and title.
                if (onClick != null) {
                    // The fixed `icon_button_medium` box keeps the arrow centred in a constant
                    // area, whatever size the icon itself has.
                    Box(
                        modifier = Modifier.size(dimensionResource(R.dimen.icon_button_medium)),
                        contentAlignment = Alignment.Center
                    ) {
                        ArrowRightIcon(
                            color = colorResource(id = R.color.action_color_ghost_elements),
                        )
                    }
                }
            }
            // The amount gets `spacing_4` above and below. The spacer that follows adds another
            // `spacing_2` before the budget area.
            MediumWalletAmount(
                money = amountDisplayMoney, modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.spacing_4)
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // Each branch draws at most one element under the amount. `Set` and `Zero` show text,
            // `NotSet` may show a button, and `Teen` adds nothing.
            when (budgetState) {
                is BudgetState.Set -> {
                    // The frequency string selects the resource, and the amount is formatted with
                    // `toStringWithDecimalsIfAny` in both cases. For example, `"WEEK"` produces
                    // `accounts_weekly_budget`, while `"YEAR"` produces `""`. That empty text is
                    // still laid out and keeps its `spacing_1_5` vertical padding.
                    val budgetAmountValue = when (budgetState.frequency) {
                        WEEKLY_RESPONSE_VALUE -> {
                            stringResource(
                                R.string.accounts_weekly_budget,
                                budgetState.amount.toStringWithDecimalsIfAny()
                            )
                        }

                        MONTHLY_RESPONSE_VALUE -> {
                            stringResource(
                                R.string.accounts_monthly_budget,
                                budgetState.amount.toStringWithDecimalsIfAny()
                            )
                        }

                        else -> ""
                    }
                    Text(
                        text = budgetAmountValue,
                        color = colorResource(R.color.text_color_body),
                        style = SatisTheme.typography.mosaicoBodySmRegular,
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_1_5))
                    )
                }
                is BudgetState.Zero -> {
                    // This branch uses the same mapping and text styling as the `Set` branch, so a
                    // `Zero` state looks the same as a `Set` state with the same frequency and
                    // amount.
                    val budgetAmountValue = when (budgetState.frequency) {
                        WEEKLY_RESPONSE_VALUE -> {
                            stringResource(
                                R.string.accounts_weekly_budget,
                                budgetState.amount.toStringWithDecimalsIfAny()
                            )
                        }

                        MONTHLY_RESPONSE_VALUE -> {
                            stringResource(
                                R.string.accounts_monthly_budget,
                                budgetState.amount.toStringWithDecimalsIfAny()
                            )
                        }

                        else -> ""
                    }
                    Text(
                        text = budgetAmountValue,
                        color = colorResource(R.color.text_color_body),
                        style = SatisTheme.typography.mosaicoBodySmRegular,
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_1_5))
                    )
                }
                is BudgetState.NotSet -> {
                    // Without a set-budget handler, the `NotSet` state shows nothing below the
                    // amount. `isSetBudgetLoading` is passed straight to the button's `loading`
                    // flag.
                    onSetBudgetClick?.let {
                        val setBudgetTitle = stringResource(R.string.set_budget)
                        SmallPrimaryStandardButton(
                            text = setBudgetTitle,
                            loading = isSetBudgetLoading,
                            onClick = onSetBudgetClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                is BudgetState.Teen -> {}
            }
        }
    }
}

/**
 * The preview supplies both click handlers, so the arrow and the set-budget button are both shown.
 * `isSetBudgetLoading` keeps its default of false.
 */
@Preview
@Composable
private fun BalanceCardPreview() {
    SatisTheme {
        // The preview places the card on a `surface_color_base` background, so the card's
        // `surface_color_elevated` container is drawn against it.
        Column(modifier = Modifier.background(colorResource(R.color.surface_color_base))) {
            AccountsBalanceSummaryItem(
                amountDisplayMoney = Money(3920L), onClick = {
                    // No op.
                },
                budgetState = BudgetState.NotSet,
                onSetBudgetClick = {
                    // No op.
                },
            )
        }
    }
}
