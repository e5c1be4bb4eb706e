/*
 * Gathers the selected, unselected and action item styles, plus the sub text style.
 */
package com.ralvivel.shared.budget.ui

data class BudgetWheelItemStyles(
    val selectedStyle: BudgetWheelItemStyle,
    val unselectedStyle: BudgetWheelItemStyle,
    val selectedActionStyle: BudgetWheelItemStyle,
    val unselectedActionStyle: BudgetWheelItemStyle,
    val subTextStyle: BudgetWheelSubTextStyle,
)
