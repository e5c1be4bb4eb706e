/*
 * Renders the goal-amount step of a saving-plan creation flow without holding any state of its
 * own. It reads everything it shows from SavingCreationState and reports each interaction to
 * onUser as a SavingCreationAction, so the handler does all validation and state changes. A
 * scrollable column holds the headers, a decimal amount field and the suggestion chips. The
 * navigation buttons sit below that column, outside the scroll area. On entry the field takes
 * focus if no goal is set yet, and both buttons clear focus before they send their action.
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
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.chip.ChipGroup
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.composables.scrollOnFocus
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.creation.composables.SavingCreationNavButtons
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun RegularGoalScreen(
    uiState: SavingCreationState,
    onUser: (SavingCreationAction) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // Remembered so the same requester lives across recompositions; it is attached to the amount
    // field below, and the effect only asks it for focus after composition, once that attachment
    // exists.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so this runs once when the screen enters composition, not again when the goal
    // changes; it checks uiState.goal as it was at that moment.
    LaunchedEffect(Unit) {
        // focus the input only while no goal has been entered yet
        if (uiState.goal.isEmpty()) {
            focusRequester.requestFocus()
        }
    }

    // imePadding shrinks this column by the keyboard's height, so the weighted inner column gets
    // shorter and the navigation buttons stay visible above the keyboard.
    Column(
        modifier = Modifier.fillMaxSize().imePadding(),
    ) {
        // weight(1f) gives the scrolling content whatever height is left after the navigation
        // buttons are measured.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            Text(
                text = stringResource(R.string.saving_plan_new_plan_goal_header_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("saving_plan_new_plan_goal_header_title"),
                style = SatisTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            Text(
                text = stringResource(R.string.saving_plan_new_plan_goal_header_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("saving_plan_new_plan_goal_header_message"),
                style = SatisTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
            // The field only shows uiState.goal and forwards edits, so typed text appears only
            // after the handler updates the state and the screen recomposes with it.
            DecimalTextField(
                value = uiState.goal,
                label = stringResource(R.string.saving_plan_new_plan_goal_input_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .focusRequester(focusRequester)
                    .scrollOnFocus(scrollState)
                    .onFocusChanged {
                        // Sent on every focus change, both gaining and losing focus, with the full
                        // FocusState.
                        onUser(SavingCreationAction.GoalFocusChanged(it))
                    },
                onValueChange = { onUser(SavingCreationAction.GoalAmountEntered(it)) },
                onDone = { focusManager.clearFocus() },
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
            ChipGroup(
                values = uiState.goalSuggestions,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                onValuePressed = { index, _ -> onUser(SavingCreationAction.GoalChipPressed(index)) },
            )
        }
        // Whether the buttons are enabled comes only from actionButtonEnabled; this screen does no
        // checking of the entered amount itself.
        SavingCreationNavButtons(
            enabled = uiState.actionButtonEnabled,
            onNextButtonClick = {
                focusManager.clearFocus()
                onUser(SavingCreationAction.ActionButtonPressed(false))
            },
            onSkipButtonClicked = {
                focusManager.clearFocus()
                onUser(SavingCreationAction.SkipButtonPressed)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(id = R.dimen.spacing_3),
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                ),
        )
    }
}

@Preview
@Composable
private fun RegularGoalScreenPreview() {
    SatisTheme {
        // Uses a default SavingCreationState and a handler that does nothing, so interactions in
        // the preview have no effect.
        RegularGoalScreen(
            uiState = SavingCreationState(),
            onUser = {},
        )
    }
}
