/*
 * Optional budget settings: frequency, minimum amount threshold and that threshold's raw input
 * text, all defaulting to null.
 */
package com.ralvivel.consumer.budget.presentation.common

import com.ralvivel.consumer.models.Money

data class BudgetRules(
    val frequency: BudgetFrequency? = null,
    val minAmountThreshold: Money? = null,
    val minAmountThresholdInput: String? = null
)
