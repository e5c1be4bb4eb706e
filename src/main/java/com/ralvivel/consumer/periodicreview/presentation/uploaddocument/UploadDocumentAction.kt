/*
 * Sealed set of user inputs that ScreenContent reports through its onAction callback, so a `when`
 * over them can cover every case without an else branch.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument

import com.ralvivel.consumer.models.signup.DocumentType

sealed interface UploadDocumentAction {
    /**
     * Carries the DocumentType of the option the user picked.
     */
    data class OnDocumentClick(val type: DocumentType) : UploadDocumentAction

    data object OnHelpClick : UploadDocumentAction

    data object OnBackClick : UploadDocumentAction

    data object OnDocumentFlowSuccess : UploadDocumentAction

    data object OnNeedHelpClick : UploadDocumentAction

    data object OnContactUsBottomSheetCancelClick : UploadDocumentAction

    data object OnContactUsClick : UploadDocumentAction
}
