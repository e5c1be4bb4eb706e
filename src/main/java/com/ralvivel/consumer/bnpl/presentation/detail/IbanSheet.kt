/*
 * Shows the IBAN picker sheet only while the state flag is set, and turns every sheet event into a
 * BnplDetailAction sent through onUser, so state changes decide visibility.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailAction
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState

@Composable
internal fun ColumnScope.IbanSheet(uiState: BnplDetailState, onUser: (BnplDetailAction) -> Unit) {
    // When the flag is anything but true, nothing is composed, so closing depends on the state
    // flag changing.
    if (uiState.showSelectIbanBottomSheet == true) {
        BnplSelectIbanBottomSheet(
            ibans = uiState.ibanList,
            selectedIban = uiState.ibanActive,
            onConfirmClick = { iban ->
                // Picking the already active IBAN just closes the sheet
                if (iban.active) {
                    onUser(BnplDetailAction.ShowIbanBottomSheet(show = false))
                } else {
                    onUser(BnplDetailAction.ConfirmBottomSheetIbanClicked(iban = iban))
                }
            },
            addNewIbanClick = { onUser(BnplDetailAction.AddNewIbanClicked) },
            dismiss = {
                onUser(BnplDetailAction.ShowIbanBottomSheet(show = false))
            },
        )
    }
}
