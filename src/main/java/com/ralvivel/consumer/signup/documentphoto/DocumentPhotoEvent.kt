/*
 * Lists the one-off outcomes the document-photo flow can emit as a sealed set: three navigations,
 * a close, a UI reset for a document type and an autofill error sheet that may be skippable.
 */
package com.ralvivel.consumer.signup.documentphoto

import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction

sealed interface DocumentPhotoEvent {

    data object NavigateToNfcIntro : DocumentPhotoEvent

    data object NavigateToNameAndSurname : DocumentPhotoEvent

    data object NavigateToDocumentChooser : DocumentPhotoEvent

    data class ResetUi(val documentType: DocumentType) : DocumentPhotoEvent

    data class ShowAutofillErrorBottomSheet(val warning: IdentityDocumentExtraction.Warning, val skippable: Boolean) : DocumentPhotoEvent

    data object Close : DocumentPhotoEvent
}
