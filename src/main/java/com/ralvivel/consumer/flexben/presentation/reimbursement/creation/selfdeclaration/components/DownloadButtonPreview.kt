/*
 * Holds a composable lambda that renders DownloadButton idle, neither loading nor done, with a
 * click that does nothing.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.components

import androidx.compose.runtime.Composable

internal val downloadButtonPreview = @Composable {
    DownloadButton(
        isLoading = false,
        isDone = false,
        onClick = {},
    )
}
