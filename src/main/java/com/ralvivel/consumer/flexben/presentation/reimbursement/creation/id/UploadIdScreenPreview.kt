/*
 * Renders ScreenContent with default state, default content state and a no-op action callback, so
 * it shows the initial screen with no behaviour behind it.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentState

@Composable
fun UploadIdScreenPreview() {
    ScreenContent(
        state = UploadIdState(),
        contentState = ReimbursementCreationContentState(),
        onAction = {},
    )
}
