/*
 * Common contract for creation steps: a step number and an optional following step.
 */
package com.ralvivel.consumer.savings.presentation.creation.navigation

sealed interface SavingCreationDestination {
    val position: Int
    val nextDestination: SavingCreationDestination?
}
