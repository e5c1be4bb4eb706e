/*
 * Shows the saving-creation step that asks for a goal amount. The screen keeps no data of its own:
 * it displays `uiState.goal` and `uiState.actionButtonEnabled`, and reports every edit, focus
 * change and button press to `onUser` as a `SavingCreationAction`. Only focus and scroll position
 * are held locally. The goal field takes focus on its own when the screen opens with an empty
 * goal, and both navigation buttons clear focus before they send their action.
 */
package com.ralvivel.consumer.savings.presentation.creation.interest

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
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.composables.scrollOnFocus
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.creation.composables.SavingCreationNavButtons
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun InterestGoalScreen(
    uiState: SavingCreationState,
    onUser: (SavingCreationAction) -> Unit,
) {
    // Used by the field's Done action and by both navigation buttons to clear focus from the goal
    // field.
    val focusManager = LocalFocusManager.current
    // The same state drives the scrolling column and `scrollOnFocus` on the field, so the field
    // can be scrolled into view when it gains focus.
    val scrollState = rememberScrollState()
    // `remember` keeps one `FocusRequester` across recompositions. This matters because it is
    // attached to the field through `focusRequester` and later used by the effect below.
    val requester = remember { FocusRequester() }
    // Keyed on `Unit`, so this runs once when the screen enters composition, not again after each
    // edit. A goal that is already filled in, for example when returning to this step, gets no
    // automatic focus.
    LaunchedEffect(Unit) { if (uiState.goal.isEmpty()) requester.requestFocus() }
    // `imePadding` shrinks the whole screen while the keyboard is open, so the navigation buttons
    // stay above it.
    Column(Modifier.fillMaxSize().imePadding()) {
        // `weight(1f)` gives this scrolling column the height the buttons leave free, which keeps
        // the buttons pinned at the bottom however long the content is.
        Column(
            Modifier.fillMaxWidth().weight(1f).verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
            Text(
                text = stringResource(R.string.plans_invest_creation_goal_header_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("plans_invest_creation_goal_header_title"),
                style = SatisTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Text(
                text = stringResource(R.string.plans_invest_creation_goal_header_message),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("plans_invest_creation_goal_header_message"),
                style = SatisTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_5)))
            // The field shows `uiState.goal` and only forwards edits as `GoalAmountEntered`. What
            // appears on screen is whatever the state holder stores back.
            DecimalTextField(
                value = uiState.goal,
                onValueChange = { onUser(SavingCreationAction.GoalAmountEntered(it)) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .focusRequester(requester)
                        .scrollOnFocus(scrollState)
                        .onFocusChanged { onUser(SavingCreationAction.GoalFocusChanged(it)) },
                label = stringResource(R.string.saving_plan_new_plan_goal_input_label),
                onDone = { focusManager.clearFocus() },
            )
        }
        // The Next button is enabled only through `uiState.actionButtonEnabled`. Each button
        // clears focus before sending its action, so the goal field is no longer focused when the
        // action goes out.
        SavingCreationNavButtons(
            enabled = uiState.actionButtonEnabled,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = dimensionResource(R.dimen.spacing_3),
                    ),
            onNextButtonClick = {
                focusManager.clearFocus()
                onUser(SavingCreationAction.ActionButtonPressed(false))
            },
            onSkipButtonClicked = {
                focusManager.clearFocus()
                onUser(SavingCreationAction.SkipButtonPressed)
            },
            skipText = stringResource(R.string.generic_skip),
        )
    }
}

/**
 * `onUser` ignores every action here, so typing in the preview never changes the shown goal or
 * enables the button.
 */
@Preview
@Composable
private fun InterestGoalScreenPreview() {
    SatisTheme {
        // The goal is empty and the action button is disabled, so this
        // preview shows the screen before any amount is entered.
        InterestGoalScreen(
            uiState =
                SavingCreationState(
                    actionButtonEnabled = false,
                    goal = "",
                ),
            onUser = {},
        )
    }
}
