/*
 * Handles a back request: a visible sheet is only hidden, and the activity finishes only when no
 * sheet shows.
 */
package com.ralvivel.consumer.fundraising.detail

import android.app.Activity
import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheetOrFinish(
    sheetState: ModalBottomSheetState,
    activity: DetailsFundraisingActivity,
) {
    if (sheetState.isVisible) {
        sheetState.hide()
    } else {
        // RESULT_OK is set only when a refresh was requested.
        if (activity.refreshInBackNavigation) {
            activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }
}
