/*
 * Sets which content the contribute bottom sheet shows from the event's type, then opens the
 * sheet.
 */
package com.ralvivel.consumer.fundraising.detail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.ralvivel.consumer.fundraising.contribute.ContributeBottomSheetType
import com.ralvivel.consumer.fundraising.detail.model.DetailsGroupCollectionEvent

internal suspend fun showContributeSheet(
    event: DetailsGroupCollectionEvent.ShowBottomSheet,
    sheetState: ModalBottomSheetState,
    selectedSheetTypeDelegate: MutableState<ContributeBottomSheetType>,
) {
    // Select the sheet content before showing it
    selectedSheetTypeDelegate.value = event.type
    // show() suspends until the show animation ends, so the caller resumes only once the sheet is
    // on screen.
    sheetState.show()
}
