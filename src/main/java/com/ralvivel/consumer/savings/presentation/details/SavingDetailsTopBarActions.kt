/*
 * Picks the top bar action icon: LargeSettingsIcon for a regular plan, RegulaDotsHorizontalIcon
 * otherwise, so exactly one icon is composed.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.icon.LargeSettingsIcon
import com.ralvivel.consumer.composables.icon.RegulaDotsHorizontalIcon

internal class SavingDetailsTopBarActions(
    private val isRegularPlan: Boolean,
) {
    @Composable
    operator fun invoke() {
        if (isRegularPlan) {
            LargeSettingsIcon()
        } else {
            RegulaDotsHorizontalIcon()
        }
    }
}
