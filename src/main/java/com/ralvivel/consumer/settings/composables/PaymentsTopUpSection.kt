/*
 * Builds the payments and top-ups block of the settings screen: a title followed by a vertical
 * list of tappable rows. Each row reports its own fixed SettingsKey through the single
 * onSettingsItemClicked callback. Which rows appear depends on the flags in
 * PaymentsTopUpSectionUiState, except the scheduled payments row, which is always present. The
 * composable keeps no state of its own, so rows appear or disappear only when the caller passes a
 * new uiState.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.PaymentsTopUpSectionUiState
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Rows above the always-shown scheduled payments row draw their divider after themselves, and rows
 * below it draw their divider before themselves, so a divider only ever sits between two rows.
 * With every flag false, the section is just the title and the scheduled payments row, with no
 * divider. With only showExtraCashBack true, it is scheduled payments, one divider, then the
 * cashback row.
 */
@Composable
fun PaymentsTopUpSection(
    uiState: PaymentsTopUpSectionUiState,
    onSettingsItemClicked: (SettingsKey) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.maestroTag("settings_payments_topups_title"),
            text = stringResource(id = R.string.settings_payments_topups_title),
            style = SatisTheme.typography.mosaicoTitleXs,
        )

        if (uiState.showBudgetSettingsItem) {
            SettingsRow(
                modifier = Modifier.maestroTag("generic_budget"),
                title = stringResource(R.string.generic_budget),
                // An empty budget description hides the description line
                description = uiState.budgetDescription.ifEmpty { null },
                icon = {},
                onClick = {
                    onSettingsItemClicked(SettingsKey.BUDGET)
                }
            )
            SatisDivider()
        }

        // This row reads showBudgetSettingsItem, the same flag as the budget row above, so these
        // two rows always appear or disappear together.
        if (uiState.showBudgetSettingsItem) {
            SettingsRow(
                modifier = Modifier.maestroTag("settings_banks_topup_title"),
                title = stringResource(R.string.settings_banks_topup_title),
                description = stringResource(R.string.settings_banks_topup_desc),
                icon = {},
                onClick = {
                    onSettingsItemClicked(SettingsKey.BANKS_TOP_UPS)
                }
            )
            SatisDivider()
        }

        if (uiState.showCardsSettingsItem) {
            SettingsRow(
                modifier = Modifier.maestroTag("settings_cards_title"),
                title = stringResource(R.string.settings_cards_title),
                description = stringResource(R.string.settings_cards_desc),
                icon = {},
                onClick = {
                    onSettingsItemClicked(SettingsKey.CARDS)
                }
            )
            SatisDivider()
        }

        // This row is drawn regardless of uiState, so it is the fixed point that the dividers on
        // either side are arranged around.
        SettingsRow(
            modifier = Modifier.maestroTag("settings_scheduled_payments_title"),
            title = stringResource(R.string.settings_scheduled_payments_title),
            description = stringResource(R.string.settings_scheduled_payments_desc),
            icon = {},
            onClick = {
                onSettingsItemClicked(SettingsKey.SCHEDULED_PAYMENTS)
            }
        )

        // The divider comes before this row because it follows the scheduled payments row, which
        // is always drawn.
        if (uiState.showPaymentsItem) {
            SatisDivider()
            SettingsRow(
                modifier = Modifier.maestroTag("settings_payment_settings_title"),
                title = stringResource(R.string.settings_payment_settings_title),
                description = stringResource(R.string.settings_payment_settings_desc),
                icon = {},
                onClick = {
                    onSettingsItemClicked(SettingsKey.PAYMENT_SETTINGS)
                }
            )
        }

        if (uiState.showExtraCashBack) {
            SatisDivider()

            // The title comes from the liquidity cell resource, but the click reports
            // EXTRA_CASHBACK. The caller tells rows apart only by the SettingsKey it receives,
            // never by their text.
            SettingsRow(
                modifier = Modifier.maestroTag("profile_liquidity_cell_title"),
                title = stringResource(R.string.profile_liquidity_cell_title),
                description = stringResource(R.string.settings_cashback_options_description),
                icon = {},
                onClick = {
                    onSettingsItemClicked(SettingsKey.EXTRA_CASHBACK)
                }
            )
        }
    }
}

@Preview
@Composable
private fun PaymentsTopUpSectionPreview() {
    // The trailing empty lambda is onSettingsItemClicked, so taps in the preview do nothing.
    SatisTheme {
        // Every optional row shown, with a monthly top-up limit as the budget description.
        PaymentsTopUpSection(
            PaymentsTopUpSectionUiState(
                showBudgetSettingsItem = true,
                budgetDescription = "€500/mese",
                showCardsSettingsItem = true,
                showPaymentsItem = true,
            ),
        ) {}
    }
}
