/*
 * Renders the budget rules screen body from one BudgetRulesUi snapshot, showing a full-size
 * loading indicator while loading and otherwise a bottom sheet over the main content, with only
 * the main content receiving the scaffold padding.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.progress.LoadingBox

internal class BudgetRulesScreenContent(
    private val uiState: BudgetRulesUi,
    private val sheetState: ModalBottomSheetState,
    private val activity: BudgetRulesActivity
) {

    @Composable
    fun content(innerPadding: PaddingValues) {
        when {
            // While loading, the bottom sheet is not composed, so sheetState goes unused.
            uiState.isLoading() -> LoadingBox(modifier = Modifier.fillMaxSize())
            else -> StandardBottomSheet(
                sheetState = sheetState,
                sheetContent = { BudgetRulesSheetContent(activity, uiState) },
                content = @Composable { BudgetRulesInnerContent(activity, innerPadding, uiState) }
            )
        }
    }
}
