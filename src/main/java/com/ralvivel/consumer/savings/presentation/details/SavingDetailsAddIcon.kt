/*
 * Wraps the shared small add-plus icon for the savings details views.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.icon.SmallAddPlusIcon

@Composable
fun SavingDetailsAddIcon() {
    SmallAddPlusIcon()
}
