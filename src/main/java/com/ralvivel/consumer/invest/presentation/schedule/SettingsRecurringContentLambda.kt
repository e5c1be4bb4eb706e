/*
 * Renders the recurring top-up settings screen in Compose. A scrolling form holds a title, a
 * subtitle, the selected wallet, the amount, the frequency and a day picker, while a fixed bottom
 * area holds an optional disclaimer and the confirm button. Every value shown is read from the
 * SettingsRecurringState given at construction. Every user interaction is sent through onUser as a
 * SettingsRecurringAction, so changes only appear once a new state is supplied. The only state
 * written here is showBottomSheet, which opens the wallet picker, and the disclaimer text comes
 * from the hosting SettingsRecurringActivity.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.fromHtml

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.calendar_pickers.DayOfMonthPicker
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeekPicker
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.invest.presentation.components.FrequencyTypeDropdown
import com.ralvivel.consumer.invest.presentation.components.SelectedWallet
import com.ralvivel.consumer.invest.presentation.schedule.models.SettingsRecurringState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.schedule.models.SettingsRecurringAction
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.Frequency

/**
 * All fields are fixed at construction, and uiState is a val, so a new instance with a new state
 * is needed before the screen can show different values.
 */
internal class SettingsRecurringContentLambda(
    private val uiState: SettingsRecurringState,
    private val onUser: (SettingsRecurringAction) -> Unit,
    private val focusRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val showBottomSheet: MutableState<Boolean>,
    private val activity: SettingsRecurringActivity
) {
    /**
     * Lays out the screen inside the scaffold's innerPadding. The form and bottom columns are
     * stacked so the confirm area stays pinned below the scrollable content.
     */
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        val state = uiState
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // weight(1f) gives this column all the height left after the bottom column is
            // measured, so only the form scrolls and the confirm button stays on screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    Modifier.height(
                        dimensionResource(id = R.dimen.spacing_6)
                    )
                )
                Text(
                    text = stringResource(id = R.string.recurring_from_bank_title),
                    style = SatisTheme.typography.headlineMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        .maestroTag("recurring_from_bank_title"),
                )
                Spacer(
                    Modifier.height(
                        dimensionResource(id = R.dimen.spacing_2)
                    )
                )
                // Interest mode shows the learn-more text and other modes show the bank subtitle.
                // Both are parsed from HTML so markup in the string resources renders as styled
                // text.
                val htmlStringSubtitle = if (state.isInterest) {
                    AnnotatedString.fromHtml(
                        stringResource(
                            id = R.string.invest_settings_recurring_learn_more
                        )
                    )
                } else {
                    AnnotatedString.fromHtml(
                        stringResource(
                            id = R.string.recurring_from_bank_subtitle_v2
                        )
                    )
                }
                // Keyed on onUser, so the same lambda instance is reused across recompositions
                // until the callback changes. The whole subtitle, not just a link span, is the
                // click target.
                val onMoreClicked: () -> Unit =
                    remember(onUser) {
                        {
                            onUser.invoke(
                                SettingsRecurringAction.ClickOnLearnMore
                            )
                        }
                    }
                Text(
                    text = htmlStringSubtitle,
                    style = SatisTheme.typography.bodySmall,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        .clickableWithoutRipple(onClick = onMoreClicked),
                )
                Spacer(
                    Modifier.height(
                        dimensionResource(id = R.dimen.spacing_5)
                    )
                )
                // Nothing is drawn while the wallets are loading. Afterwards the row appears only
                // if walletList is non-null and contains a wallet marked selected, and only the
                // first such wallet is used.
                if (state.isLoadingWallet.not()) {
                    val walletSelected =
                        state.walletList?.firstOrNull { walletConfiguration -> walletConfiguration.isSelected }
                    walletSelected?.let {
                        // A null list counts as a single wallet. For example, a list of size 1
                        // gives false, which disables the row and turns clicks into no-ops.
                        val hasMoreThanOneWallet = state.walletList?.let { walletList ->
                            walletList.size > 1
                        } ?: false

                        // The business-days text takes precedence, and the wallet's own
                        // description is shown only when that string is empty.
                        val descriptionWallet = state.businessDaysForInvestTopUp.ifEmpty {
                            walletSelected.description
                        }
                        // The wallet picker is only offered when there is more than one wallet
                        val onWalletSettingsClicked: () -> Unit = remember(hasMoreThanOneWallet) {
                            {
                                // Checks the flag captured when the lambda was remembered. The
                                // remember key ensures the lambda is rebuilt when the wallet count
                                // crosses one.
                                if (hasMoreThanOneWallet) {
                                    showBottomSheet.value = true
                                }
                            }
                        }
                        // disabled and the click guard both come from hasMoreThanOneWallet, so the
                        // visual state and the behaviour stay consistent.
                        SelectedWallet(
                            wallet = it,
                            businessDaysForInvestTopUp = descriptionWallet,
                            disabled = !hasMoreThanOneWallet,
                            onClick = onWalletSettingsClicked,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        )
                    }
                }
                Spacer(
                    Modifier.height(
                        dimensionResource(id = R.dimen.spacing_5)
                    )
                )
                // Controlled field: it displays state.recurringAmount and reports each edit as
                // RecurringAmountEntered, so typed text appears only after the state reflects it.
                // The focusRequester lets the holder of that requester move focus here, focus
                // changes are reported as RecurringFocusChanged, and the Done action just clears
                // focus.
                DecimalTextField(
                    value = state.recurringAmount,
                    onValueChange = remember(onUser) {
                        {
                            onUser.invoke(
                                SettingsRecurringAction.RecurringAmountEntered(
                                    it
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        .focusRequester(focusRequester)
                        .onFocusChanged(
                            remember(onUser) {
                                {
                                    onUser.invoke(
                                        SettingsRecurringAction.RecurringFocusChanged(
                                            it
                                        )
                                    )
                                }
                            }
                        )
                        .maestroTag("saving_scheduled_plan_amount_title"),
                    label = stringResource(id = R.string.saving_scheduled_plan_amount_title),
                    singleLine = true,
                    onDone = remember(focusManager) {
                        { focusManager.clearFocus() }
                    },
                )
                Spacer(
                    Modifier.height(
                        dimensionResource(id = R.dimen.spacing_3)
                    )
                )
                // showDaily is driven by showAllFrequency. A selection is routed through
                // onRecurringFrequencyPicked, which drops null choices but still clears focus.
                FrequencyTypeDropdown(
                    frequency = state.recurringFrequency,
                    onFrequencySelected = remember(onUser, focusManager) {
                        { f -> onRecurringFrequencyPicked(focusManager, onUser, f) }
                    },
                    showDaily = state.showAllFrequency,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                )
                // The description and its spacer are skipped entirely when the text is empty, so
                // no gap is left.
                if (state.recurringDescription.isNotEmpty()) {
                    Spacer(
                        Modifier.height(
                            dimensionResource(id = R.dimen.spacing_3)
                        )
                    )
                    Text(
                        text = state.recurringDescription,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_5)),
                        style = SatisTheme.typography.bodySmall,
                    )
                }
                // The day picker follows the chosen frequency: MONTHLY shows a day-of-month picker
                // and WEEKLY a day-of-week picker. Any other frequency shows no picker, and its
                // day field in the state is ignored.
                when (state.recurringFrequency) {
                    Frequency.MONTHLY -> {
                        DayOfMonthPicker(
                            dayOfMonth = state.recurringDayOfMonth,
                            onDaySelected = remember(onUser) {
                                {
                                    onUser.invoke(
                                        SettingsRecurringAction.DayOfMonthSelected(
                                            it
                                        )
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                                .padding(
                                    top = dimensionResource(id = R.dimen.spacing_3)
                                )
                        )
                    }

                    Frequency.WEEKLY -> {
                        DayOfWeekPicker(
                            dayOfWeek = state.recurringDayOfWeek,
                            onDaySelected = remember(onUser) {
                                {
                                    onUser.invoke(
                                        SettingsRecurringAction.DayOfWeekSelected(
                                            it
                                        )
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                                .padding(
                                    top = dimensionResource(id = R.dimen.spacing_3)
                                )
                        )
                    }

                    else -> Unit
                }

                // Shown only outside interest mode. The bottom disclaimer is shown only in
                // interest mode, so exactly one of the two appears.
                if (state.isInterest.not()) {
                    Spacer(
                        Modifier.height(
                            dimensionResource(id = R.dimen.spacing_3)
                        )
                    )
                    val helpMessage =
                        AnnotatedString.fromHtml(
                            stringResource(id = R.string.saving_scheduled_plan_help_message)
                        )
                    Text(
                        text = helpMessage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                        style = SatisTheme.typography.labelSmall,
                    )
                }
            }
            // Sits outside the scrolling column, so the disclaimer and the button keep their
            // position while the form scrolls.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_3)),
            ) {
                if (state.isInterest) {
                    // The text depends on whether the user is a taxpayer. It is requested from the
                    // activity on every recomposition of this branch, since the result is not
                    // remembered.
                    val htmlStringDisclaimer =
                        activity.getDisclaimerText(
                            state.isTaxPayer
                        )
                    // Like the subtitle, the whole disclaimer is clickable and reports
                    // InfoDocumentTapped rather than a specific link.
                    val onDocumentClicked = remember(onUser) {
                        {
                            onUser.invoke(
                                SettingsRecurringAction.InfoDocumentTapped
                            )
                        }
                    }
                    Text(
                        text = htmlStringDisclaimer,
                        style = SatisTheme.typography.labelSmall,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithoutRipple(onClick = onDocumentClicked),
                    )
                    Spacer(
                        Modifier.height(
                            dimensionResource(id = R.dimen.spacing_3)
                        )
                    )
                }

                val confirmButtonText = stringResource(
                    id = R.string.generic_confirm
                )
                // Enabled only when the state allows the action and neither loading flag is set,
                // and it shows a spinner if either flag is set. For example, actionButtonEnabled
                // true with isLoadingWallet true gives a disabled button that is loading.
                StandardPrimaryButton(
                    text = confirmButtonText,
                    enabled = state.actionButtonEnabled && !state.isLoading && !state.isLoadingWallet,
                    loading = state.isLoading || state.isLoadingWallet,
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_confirm"),
                    onClick =
                        remember(focusManager, onUser) {
                            {
                                // Focus is cleared before the press is reported, which ends
                                // editing of the amount field and hides the keyboard while the
                                // action is handled.
                                focusManager.clearFocus()
                                onUser.invoke(
                                    SettingsRecurringAction.ActionButtonPressed
                                )
                            }
                        }
                )
            }
        }
    }

    /**
     * Shared handler for dropdown selections. A non-null frequency becomes
     * RecurringFrequencyEntered, and focus is cleared in every case so the amount field loses
     * focus whenever the dropdown returns a choice.
     */
    private fun onRecurringFrequencyPicked(
        manager: FocusManager,
        function: (SettingsRecurringAction) -> Unit,
        frequency: Frequency?
    ) {
        if (frequency != null) {
            function.invoke(
                SettingsRecurringAction.RecurringFrequencyEntered(
                    frequency
                )
            )
        }
        // Runs even for a null selection, so dismissing the dropdown without choosing still moves
        // focus away from the amount field.
        manager.clearFocus()
    }
}
