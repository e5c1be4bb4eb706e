/*
 * Suspends until the bottom sheet has finished hiding, and only then finishes the activity.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheetAndFinish(
    sheetState: ModalBottomSheetState,
    activity: FringeHomeActivity
) {
    sheetState.hide()
    activity.finish()
}
