/*
 * Chooses what the modal sheet draws from two shared flags and the UI state, checked in a fixed
 * order. The quit flag wins over the edit-IBAN flag, and an empty padded box is drawn when neither
 * is set. Picking an IBAN sends a ShowWarning action to the activity's view model.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetAction
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetUiState
import com.ralvivel.consumer.budget.presentation.set_budget.models.toProfileIban
import com.ralvivel.consumer.models.MultiIbanResponse

class StandardBottomSheetContent(
    private val activity: SetBudgetActivity,
    private val isShowQuitBudgetBottomSheet: MutableState<Boolean>,
    private val uiState: State<SetBudgetUiState>,
    private val isShowEditIbanBottomSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The quit content takes priority, and if its UI model is null nothing is drawn even while
        // the flag is true.
        if (isShowQuitBudgetBottomSheet.value) {
            uiState.value.manageBudgetBottomSheetUi?.let {
                ManageBudgetBottomSheet(it)
            }
        } else {
            if (isShowEditIbanBottomSheet.value) {
                // The callback is remembered per activity, so recomposition reuses one lambda
                // instance.
                SelectIbanBottomSheet(
                    uiState.value.ibanList,
                    uiState.value.ibanActive,
                    remember(activity) {
                        { ibanSelected: MultiIbanResponse ->
                            activity.viewModel.onUser(
                                SetBudgetAction.ShowWarning(
                                    ibanSelected.toProfileIban(),
                                )
                            )
                        }
                    },
                )
            } else {
                // With neither flag set, 200 dp on every side gives an empty 400 by 400 dp box.
                Box(Modifier.padding(200.dp))
            }
        }
    }
}
