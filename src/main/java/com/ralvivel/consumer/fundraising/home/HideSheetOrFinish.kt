/*
 * Handles a back request: if the modal bottom sheet is showing it is hidden, otherwise the
 * activity finishes.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideSheetOrFinish(sheetState: ModalBottomSheetState, activity: HomeActivity) {
    if (sheetState.isVisible) {
        sheetState.hide()
    } else activity.finish()
}
