/*
 * Renders the set-budget screen, with the screen body placed under a modal bottom sheet. The sheet
 * content depends on the view model's UI state and on local isEditing and isSaved flags. View
 * model events go to the activity's onEvent together with callbacks. These callbacks change the
 * flags and show or hide the sheet in coroutines, and one of them stores an IBAN that opens a
 * confirmation dialog. Back presses and dialog confirmations go back to the view model as user
 * actions.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetAction
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.shared.profile.api.models.ProfileIban

import com.ralvivel.consumer.resources.R

import kotlinx.coroutines.launch

internal class SetBudgetActivityContent(private val activity: SetBudgetActivity) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The sheet's show and hide calls suspend, so the event callbacks launch them in this
        // scope, which is tied to the composition.
        val coroutineScope = rememberCoroutineScope()
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        // With skipHalfExpanded, the sheet moves straight between hidden and fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        var isEditing by remember { mutableStateOf(false) }
        var isSaved by remember { mutableStateOf(false) }
        // While this is non-null the multi-IBAN dialog below is shown, and setting it back to null
        // removes the dialog.
        var iban by remember { mutableStateOf<ProfileIban?>(null) }

        // Reset the flag whenever the bottom sheet is closed.
        LaunchedEffect(sheetState.currentValue) {
            // This catches hides that skip hideBottomSheet, which would otherwise leave isSaved
            // set. It does not reset isEditing.
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                isSaved = false
            }
        }

        // to override the system back press in order to perform the custom back navigation.
        BackHandler {
            activity.viewModel.onUser(SetBudgetAction.BackNavigationRequested)
        }

        // to observe viewmodel's events.
        CollectEventsWithLifecycle(activity.viewModel.events) { event ->
            activity.onEvent(
                event = event,
                showSuccessBottomSheet = {
                    coroutineScope.launch {
                        // isSaved is set before show(), so the sheet appears already in its saved
                        // state.
                        isSaved = true
                        sheetState.show()
                    }
                },
                showDoublePurposeBottomSheet = {
                    coroutineScope.launch {
                        isEditing = true
                        sheetState.show()
                    }
                },
                hideBottomSheet = {
                    coroutineScope.launch {
                        // The flags are cleared only after hide() returns, so the sheet keeps its
                        // content while it closes.
                        sheetState.hide()
                        isSaved = false
                        isEditing = false
                    }
                },
                hideSuccessBottomSheet = {
                    coroutineScope.launch {
                        // finish() runs only after hide() returns.
                        sheetState.hide()
                        activity.finish()
                    }
                },
                showMultiIbanAlert = { selectedIban ->
                    iban = selectedIban
                }
            )
        }

        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = {
                SetBudgetBottomSheetContent(activity, isEditing, uiState, isSaved)
            },
            content = {
                SetBudgetBottomSheetBody(activity, uiState)
            }
        )
        // iban is copied into a local val because a delegated var cannot be smart cast to
        // non-null.
        val selectedIban = iban
        if (selectedIban != null) {
            // Dismissing hides the sheet, and confirming sends IbanSelected with the stored IBAN.
            // Both set iban to null, which removes the dialog on the next recomposition.
            SatisDialog(
                title = stringResource(R.string.error_generic_title),
                message = stringResource(
                    R.string.multi_iban_select_iban_alert_message,
                    selectedIban.iban
                ),
                confirmText = stringResource(R.string.generic_confirm),
                dismissText = stringResource(R.string.generic_not_now),
                onDismiss = {
                    coroutineScope.launch { sheetState.hide() }
                    iban = null
                },
                onConfirm = {
                    activity.viewModel.onUser(SetBudgetAction.IbanSelected(selectedIban))
                    iban = null
                }
            )
        }
    }
}
