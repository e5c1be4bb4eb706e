/*
 * Holds the string identifiers for a budget-increase request item's title and subtitle.
 */
package com.ralvivel.shared.budget.domain

object BudgetMaestroTags {
    const val REQUEST_INCREASE_ITEM_CONTENT_TEXT_SUBTITLE = "budget_picker_ask_budget_increase_subtitle"

    const val REQUEST_INCREASE_ITEM_CONTENT_TITLE = "budget_picker_ask_budget_increase"
}
