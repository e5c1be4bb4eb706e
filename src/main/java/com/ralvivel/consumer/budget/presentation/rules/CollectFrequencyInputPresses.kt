/*
 * Passes every interaction from the source to a frequency-input release collector, suspending the
 * caller while the flow is collected.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.foundation.interaction.MutableInteractionSource

private suspend fun collectFrequencyInputPresses(
    interactionSource: MutableInteractionSource,
    activity: BudgetRulesActivity
) {
    interactionSource.interactions.collect(FrequencyInputReleaseCollector(activity))
}
