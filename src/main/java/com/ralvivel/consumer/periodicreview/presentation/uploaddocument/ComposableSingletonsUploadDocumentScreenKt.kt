/*
 * Holds a composable lambda that draws ScreenContent from a fixed UploadDocumentState with three
 * document options and a handler that ignores every action, so the screen renders with no logic
 * behind it; showContactUsBottomSheet keeps its default of false, so the sheet stays hidden.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.periodicreview.presentation.uploaddocument.model.DocumentTypeItem

/**
 * The empty callback is wrapped in remember, so the same lambda instance is passed as onAction
 * each time this content recomposes.
 */
internal object ComposableSingletonsUploadDocumentScreenKt {
    // Sample content with the three supported document types and a no-op action handler
    internal val screenContentPreview: @Composable () -> Unit = {
        val state = UploadDocumentState(
            options = listOf(
                DocumentTypeItem(
                    "ID Card",
                    DocumentType.IdCardFront,
                ),
                DocumentTypeItem(
                    "Passport",
                    DocumentType.Passport,
                ),
                DocumentTypeItem(
                    "Driving license",
                    DocumentType.DriversLicenseFront,
                ),
            ),
        )
        val onAction = remember<(UploadDocumentAction) -> Unit> { {} }
        ScreenContent(
            state = state,
            onAction = onAction,
        )
    }
}
