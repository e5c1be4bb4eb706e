/*
 * Renders the recurring-deposit step of saving creation from a SavingCreationState and sends every
 * user interaction upward as a SavingCreationAction through onUser. The only state kept here is
 * focus, scroll position and whether the wallet sheet is open. The layout has two parts. A
 * scrollable upper column holds the title, the learn-more text, the selected wallet, the amount
 * field, the frequency dropdown, an optional description and a day picker. A footer with the
 * disclaimer and the next button stays below it. imePadding on the outer column keeps the footer
 * above the on-screen keyboard.
 */
package com.ralvivel.consumer.savings.presentation.creation.interest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.calendar_pickers.DayOfMonthPicker
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeekPicker
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.invest.presentation.components.FrequencyTypeDropdown
import com.ralvivel.consumer.invest.presentation.components.SelectedWallet
import com.ralvivel.consumer.invest.presentation.components.WalletBottomSheet
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.Frequency

@Composable
internal fun InterestRecurringScreen(
    uiState: SavingCreationState,
    onUser: (SavingCreationAction) -> Unit,
) {
    // Used to drop focus from the amount field when the keyboard's done key is pressed, when a
    // frequency is picked and when next is pressed.
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // Remembered so the same requester survives recomposition. It is attached to the amount field
    // below, which the launch effect needs before it can request focus.
    val focusRequester = remember { FocusRequester() }
    // The sheet's visibility lives only in this composable. The state holder learns of it through
    // ShowBottomSheet but does not drive it, so recreating this composable closes the sheet.
    val showBottomSheet = remember { mutableStateOf(false) }

    // Keyed on Unit, so the check runs once when the screen enters composition and not on later
    // amount changes. A prefilled amount, for example on returning to this step, leaves focus
    // alone.
    LaunchedEffect(Unit) {
        if (uiState.recurringAmount.isEmpty()) {
            focusRequester.requestFocus()
        }
    }

    if (showBottomSheet.value) {
        // This effect sits inside the if, so it leaves composition whenever the sheet hides. Each
        // time the sheet opens again, ShowBottomSheet is sent again.
        LaunchedEffect(Unit) { onUser(SavingCreationAction.ShowBottomSheet) }
        // The sheet starts on the currently selected wallet, and a null list becomes an empty one.
        // Dismissing only hides the sheet and sends nothing. Confirming sends WalletSelected and
        // then hides the sheet.
        WalletBottomSheet(
            onDismiss = { showBottomSheet.value = false },
            tempSelectedWalletId = uiState.walletList?.firstOrNull { it.isSelected }?.id,
            walletList = uiState.walletList ?: listOf(),
            onConfirmAction = {
                onUser(SavingCreationAction.WalletSelected(it))
                showBottomSheet.value = false
            },
            businessDaysForInvestTopUp = uiState.businessDaysForInvestTopUp
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height the footer leaves free, so only this part
        // scrolls while the footer stays pinned at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = 0.dp
                    )
                    .maestroTag("recurring_from_bank_title"),
                text = stringResource(R.string.recurring_from_bank_title),
                style = SatisTheme.typography.headlineMedium
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // The whole text area is clickable and sends ClickOnLearnMore. The string resource is
            // parsed as HTML, so any markup in it is rendered as styling.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = 0.dp
                    )
                    .maestroTag("invest_settings_recurring_learn_more")
                    .clickableWithoutRipple(
                        onClick = {
                            onUser(SavingCreationAction.ClickOnLearnMore)
                        }
                    ),
                text = AnnotatedString.fromHtml(stringResource(R.string.invest_settings_recurring_learn_more)),
                style = SatisTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

            // The wallet card is drawn only when the list is non-null, one wallet is marked
            // selected, and the wallet list is not loading. Otherwise nothing takes its place. Its
            // description carries the business-days text.
            uiState.walletList?.firstOrNull { it.isSelected }?.let { selectedWallet ->
                if (!uiState.isLoadingWallet) {
                    // With one wallet this is false, so the card is disabled and its click does
                    // nothing. With two or more, tapping the card sets the flag that shows the
                    // sheet.
                    val hasMultipleWallets = uiState.walletList.size > 1
                    SelectedWallet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_4),
                                vertical = 0.dp
                            ),
                        wallet = selectedWallet,
                        businessDaysForInvestTopUp = uiState.businessDaysForInvestTopUp,
                        disabled = !hasMultipleWallets,
                        onClick = {
                            if (hasMultipleWallets)
                                showBottomSheet.value = true
                        }
                    )
                }
            }


            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

            // Its value comes from uiState.recurringAmount, and every edit is sent as
            // RecurringAmountEntered. Pressing done only clears focus and sends no action of its
            // own.
            DecimalTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = 0.dp
                    )
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Fires on both gaining and losing focus. That includes the gain caused by
                        // the launch effect, so the state holder sees that first focus too.
                        onUser(SavingCreationAction.RecurringFocusChanged(it))
                    },
                value = uiState.recurringAmount,
                onValueChange = { onUser(SavingCreationAction.RecurringAmountEntered(it)) },
                label = stringResource(R.string.saving_scheduled_plan_amount_title),
                enabled = true,
                onDone = { focusManager.clearFocus() }
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // The result is false when the list is null or no wallet is selected. Daily deposits are
            // offered only from the balance wallet.
            val isBalanceWallet = uiState.walletList?.firstOrNull { it.isSelected }?.isBalance == true
            FrequencyTypeDropdown(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = 0.dp
                    ),
                frequency = uiState.recurringFrequency,
                onFrequencySelected = { frequency ->
                    frequency?.let {
                        // A null selection from the dropdown sends no action, but focus is cleared
                        // in both cases.
                        onUser(SavingCreationAction.RecurringFrequencyEntered(it))
                    }
                    focusManager.clearFocus()
                },
                showDaily = isBalanceWallet
            )

            // The spacer sits inside this branch, so no empty gap is left when there is no
            // description.
            if (uiState.recurringDescription.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_5),
                            vertical = 0.dp
                        ),
                    text = uiState.recurringDescription,
                    style = SatisTheme.typography.bodyMedium
                )
            }

            // WEEKLY shows a weekday picker and MONTHLY shows a day-of-month picker. Each sends
            // its own selection action. Any other frequency, or none, adds nothing below the
            // dropdown.
            when(uiState.recurringFrequency) {
                Frequency.WEEKLY -> DayOfWeekPicker(
                    dayOfWeek = uiState.recurringDayOfWeek,
                    onDaySelected = { day -> onUser(SavingCreationAction.DayOfWeekSelected(day)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                            vertical = 0.dp
                        )
                        .padding(
                            top = dimensionResource(R.dimen.spacing_3),
                            bottom = 0.dp
                        )
                )

                Frequency.MONTHLY -> DayOfMonthPicker(
                    dayOfMonth = uiState.recurringDayOfMonth,
                    onDaySelected = { day -> onUser(SavingCreationAction.DayOfMonthSelected(day)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                            vertical = 0.dp
                        )
                        .padding(
                            top = dimensionResource(R.dimen.spacing_3),
                            bottom = 0.dp
                        )
                )

                else -> {}
            }
        }

        // Sits outside the weighted column, so the disclaimer and button are always visible
        // whatever the scroll position.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isTaxPayer chooses the disclaimer text, the test tag and the value passed to the
            // click modifier, so these three always change together.
            val disclaimer = getDisclaimerText(uiState.isTaxPayer)

            Text(
                text = disclaimer,
                style = SatisTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag(
                        if (uiState.isTaxPayer)
                            "plan_invest_creation_scheduled_buy_order_disclaimer"
                        else
                            "plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding"
                    )
                    .clickableWithoutRipple(uiState.isTaxPayer) {
                        // The only action the disclaimer sends. It is reached through
                        // clickableWithoutRipple, whose first argument is the tax-payer flag.
                        onUser(SavingCreationAction.InfoDocumentTapped)
                    }
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // Focus is cleared before ActionButtonPressed is sent, so a pending focus-loss event
            // from the amount field is reported first. For example, with actionButtonEnabled true
            // and isLoadingWallet true, the button shows loading and stays disabled. It is enabled
            // only when actionButtonEnabled is true and neither loading flag is set.
            StandardPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_next"),
                text = stringResource(R.string.generic_next),
                onClick = {
                    focusManager.clearFocus()
                    onUser(SavingCreationAction.ActionButtonPressed(override = false))
                },
                loading = uiState.isLoading || uiState.isLoadingWallet,
                enabled = uiState.actionButtonEnabled && !uiState.isLoadingWallet && !uiState.isLoading
            )

        }
    }
}

@PreviewLightDark
@Composable
private fun InterestRecurringScreenPreview() {
    SatisTheme {

    }
}

/**
 * The tax-payer text is parsed as HTML, so its markup becomes styling. The other text is wrapped
 * as it is, so any markup in that resource would show literally rather than being interpreted.
 */
@Composable
private fun getDisclaimerText(isTaxPayer: Boolean): AnnotatedString {
    return if (isTaxPayer) {
        AnnotatedString.fromHtml(stringResource(R.string.plan_invest_creation_scheduled_buy_order_disclaimer))
    } else {
        AnnotatedString(stringResource(R.string.plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding))
    }
}
