/*
 * Models the edit-goal screen's user inputs: unparsed amount text, goal field focus changes, the
 * contact-us tap and the action button press.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models

import androidx.compose.ui.focus.FocusState

sealed interface EditGoalAction {
    data class GoalAmountEntered(val amount: String): EditGoalAction
    data class GoalFocusChanged(val focusState: FocusState) : EditGoalAction
    data object ContactUsClicked: EditGoalAction
    data object ActionButtonPressed: EditGoalAction
}
