package com.ralvivel.consumer.budget.presentation.rules

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R

import kotlinx.coroutines.launch

internal class BudgetRulesContent(private val activity: BudgetRulesActivity) {

    @Composable
    fun content() {

        val scope = rememberCoroutineScope()
        val uiState = activity.viewModel.uiState.collectAsStateWithLifecycle()
        // Starts hidden. skipHalfExpanded makes show() go straight to fully expanded.
        val sheetState =
            rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        BackHandler { activity.finish() }

        // The handler is remembered on its captured values, so collection is not restarted on
        // every recomposition. show and hide run in scope because sheet animations suspend.
        activity.viewModel.events.CollectEventsWithLifecycle(remember(activity, scope, sheetState) {
            { event: BudgetRulesEvent -> activity.onEvent(event, { scope.launch { sheetState.show() } }, { scope.launch { sheetState.hide() } }) }
        })

        // The dialog stays while isShowingMinTopUpError() holds. Dismissing it and the secondary
        // button both send ErrorDialogDismissPressed.
        if (uiState.value.isShowingMinTopUpError()) {
            SatisDialog(
                message = stringResource(R.string.topup_budget_restore_invalid_message),
                onDismiss = remember(activity) { { activity.viewModel.onUser(BudgetRulesAction.ErrorDialogDismissPressed) } },
                secondaryButtonOnClick = remember(activity) { { activity.viewModel.onUser(BudgetRulesAction.ErrorDialogDismissPressed) } }
            )
        }

        activity.BudgetRulesScreen(uiState = uiState.value, sheetState = sheetState)
    }
}
