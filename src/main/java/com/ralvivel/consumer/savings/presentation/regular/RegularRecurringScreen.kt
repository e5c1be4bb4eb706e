/*
 * Renders the recurring-savings configuration step as a stateless Compose screen. Every value
 * shown comes from SavingCreationState, and every user input becomes a SavingCreationAction passed
 * to onUser, so the screen never changes state itself. A full-height column holds a scrolling form
 * that takes the leftover height, with the navigation buttons pinned below it, and imePadding
 * lifts both above the keyboard. One LocalFocusManager is shared by the amount field, the
 * frequency dropdown and the nav buttons so each can close the keyboard. Suggestion chips and day
 * pickers appear or vanish depending on the current amount and frequency.
 */
package com.ralvivel.consumer.savings.presentation.regular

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
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.calendar_pickers.DayOfMonthPicker
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeekPicker
import com.ralvivel.consumer.composables.chip.ChipGroup
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.invest.presentation.components.FrequencyTypeDropdown
import com.ralvivel.consumer.savings.presentation.creation.composables.SavingCreationNavButtons
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.consumer.resources.R

/**
 * Draws one frame from uiState. Nothing on screen changes until the caller handles the dispatched
 * actions and passes back a new state.
 */
@Composable
internal fun RegularRecurringScreen(
    uiState: SavingCreationState,
    onUser: (SavingCreationAction) -> Unit,
) = Column(
    modifier = Modifier.fillMaxSize()
        .imePadding(),
) {
    // Read once at the outer column so the form fields and the nav buttons below the scroll area
    // close the keyboard through the same manager.
    val focusManager = LocalFocusManager.current
    // weight(1f) gives this column all height not used by the nav buttons, so only the form
    // scrolls while the buttons stay visible.
    Column(
        modifier = Modifier.fillMaxWidth()
            .weight(weight = 1f)
            .verticalScroll(state = rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // remember keeps the same FocusRequester across recompositions; a fresh one each time
        // would no longer match the one attached to the amount field.
        val requester = remember { FocusRequester() }
        // Focus the amount field once, when the screen opens without an amount
        LaunchedEffect(key1 = Unit) {
            // With key Unit this block does not rerun on recomposition, so it checks the amount
            // from the state it first ran with; typing later never retriggers the focus request.
            if (uiState.recurringAmount.isEmpty()) {
                requester.requestFocus()
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        Text(
            text = stringResource(R.string.saving_plan_new_plan_configuration_header_title),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("saving_plan_new_plan_configuration_header_title"),
            style = SatisTheme.typography.headlineMedium,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

        DecimalTextField(
            value = uiState.recurringAmount,
            onValueChange = {
                onUser(
                    SavingCreationAction.RecurringAmountEntered(it),
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .focusRequester(focusRequester = requester)
                .onFocusChanged {
                    // Fires when focus is gained and when it is lost, so the handler receives both
                    // transitions and must read the passed focus state.
                    onUser(SavingCreationAction.RecurringFocusChanged(it))
                },
            label = stringResource(R.string.saving_scheduled_plan_amount_title),
            enabled = true,
            onDone = {
                focusManager.clearFocus()
            },
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        FrequencyTypeDropdown(
            frequency = uiState.recurringFrequency,
            onFrequencySelected = {
                if (it != null) {
                    // A null selection dispatches nothing, but focus is still cleared below, so
                    // the keyboard closes either way.
                    onUser(SavingCreationAction.RecurringFrequencyEntered(it))
                }
                focusManager.clearFocus()
            },
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                ),
        )

        // Skipping the block when empty also skips its spacer, so no blank gap is left under the
        // dropdown.
        if (uiState.recurringDescription.isNotEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Text(
                text = uiState.recurringDescription,
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_5),
                    ),
                style = SatisTheme.typography.bodySmall,
            )
        }

        // Chips show only while both the amount is empty and no frequency is chosen. For example,
        // amount "" with frequency null shows them, and entering "5" hides them on the next state.
        // Only the chip index is dispatched and the label is ignored, so the handler must map the
        // index back into recurringSuggestions.
        if (uiState.recurringAmount.isEmpty() && uiState.recurringFrequency == null) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            ChipGroup(
                values = uiState.recurringSuggestions,
                onValuePressed = { index, _ -> onUser(SavingCreationAction.RecurringTransferChipPressed(index)) },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )
        }

        // WEEKLY shows a day-of-week picker and MONTHLY a day-of-month picker; any other
        // frequency, including null, adds no picker.
        when (uiState.recurringFrequency) {
            Frequency.WEEKLY -> DayOfWeekPicker(
                dayOfWeek = uiState.recurringDayOfWeek,
                onDaySelected = { onUser(SavingCreationAction.DayOfWeekSelected(day = it)) },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .padding(
                        top = dimensionResource(R.dimen.spacing_3),
                    ),
            )

            Frequency.MONTHLY -> DayOfMonthPicker(
                dayOfMonth = uiState.recurringDayOfMonth,
                onDaySelected = { onUser(SavingCreationAction.DayOfMonthSelected(day = it)) },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .padding(
                        top = dimensionResource(R.dimen.spacing_3),
                    ),
            )

            else -> Unit
        }
        // Placed outside the conditionals, so the gap before the help text exists whichever
        // widgets above were shown.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        // The resource string is parsed as HTML into an AnnotatedString, so markup inside it
        // renders as styling rather than literal tags.
        Text(
            text = AnnotatedString.fromHtml(
                htmlString = stringResource(R.string.saving_scheduled_plan_help_message),
            ),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("saving_scheduled_plan_help_message"),
            style = SatisTheme.typography.labelSmall,
        )
    }

    // Focus is cleared before each dispatch so the keyboard closes. The action goes
    // with override = false.
    SavingCreationNavButtons(
        enabled = uiState.actionButtonEnabled,
        onNextButtonClick = {
            focusManager.clearFocus()
            onUser(
                SavingCreationAction.ActionButtonPressed(override = false),
            )
        },
        onSkipButtonClicked = {
            focusManager.clearFocus()
            onUser(SavingCreationAction.SkipButtonPressed)
        },
        modifier = Modifier.fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3),
            ),
    )
}

/**
 * The preview state is chosen so most optional parts stay hidden.
 */
@Preview
@Composable
private fun RegularRecurringScreenPreview() = SatisTheme {
    // The amount is non-empty, so no chips are shown and the launch effect requests no focus. A
    // null frequency adds no day picker, and an empty description adds no description text.
    // entries[3] takes the fourth declared DayOfWeek. onUser is a no-op, so interactions never
    // change the preview.
    RegularRecurringScreen(
        uiState = SavingCreationState(
            isLoading = false,
            recurringAmount = "MM",
            recurringFrequency = null,
            recurringDescription = "",
            recurringDayOfWeek = DayOfWeek.entries[3],
            recurringDayOfMonth = 8,
            recurringSuggestions = listOf(
                "Every month",
                "Every week",
            ),
            actionButtonEnabled = true,
        ),
        onUser = {},
    )
}
