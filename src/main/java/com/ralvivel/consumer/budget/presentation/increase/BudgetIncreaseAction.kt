/*
 * Sealed set of inputs to the budget increase screen, so a `when` over it can be exhaustive: Init
 * seeds values and service items, UpdateValue carries field edits, then two dialog clicks and
 * Send.
 */
package com.ralvivel.consumer.budget.presentation.increase

sealed class BudgetIncreaseAction {

    /**
     * Sets the initial desired & service values and the service items.
     */
    data class Init(
        val initialDesired: String,
        val initialService: String,
        val serviceItems: List<String>
    ) : BudgetIncreaseAction()

    /**
     * Every field defaults to null, so one instance can carry only the fields a caller sets.
     */
    data class UpdateValue(
        val name: String? = null,
        val phone: String? = null,
        val occupation: String? = null,
        val heard: String? = null,
        val reason: String? = null,
        val desired: String? = null,
        val service: String? = null
    ) : BudgetIncreaseAction()

    data object DesiredBudgetClicked : BudgetIncreaseAction()

    data object ServiceBudgetClicked : BudgetIncreaseAction()

    data object Send : BudgetIncreaseAction()
}
