/*
 * Edit-goal screen state; every field defaults to empty or false, so the action button starts
 * disabled.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models

data class EditGoalState(
    val goalAmount: String = "",
    val currency: String = "",
    val isLoading: Boolean = false,
    val actionButtonEnabled: Boolean = false
)
