package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentState

internal object ComposableSingletonsUploadReimbursementDocumentScreenKt {
    /**
     * Renders ScreenContent with a fixed sample state that is the latest version and fully
     * reimbursable.
     */
    internal val lambda165548152: @Composable (() -> Unit) = {
        ScreenContent(
            state = UploadReimbursementDocumentState(
                reimbursementCategory = "Subscription pass",
                isLatestVersion = true
            ),
            creationState = ReimbursementCreationContentState(
                isFullReimbursable = true,
            ),
            action = remember {
                {}
            },
        )
    }
}
