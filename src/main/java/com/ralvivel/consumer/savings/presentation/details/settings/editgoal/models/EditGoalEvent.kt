/*
 * Edit-goal results: Success with a nullable Long amount, or contact-us navigation carrying a
 * chatbot flag.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models

sealed interface EditGoalEvent {
    data class Success(val amount: Long?): EditGoalEvent
    data class NavigateToContactUs(val chatBotSupport: Boolean): EditGoalEvent
}
