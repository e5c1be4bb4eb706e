/*
 * Lists the inputs the document-photo flow accepts as a sealed set, so a when over them can be
 * exhaustive; both autofill cases carry the extraction warning they answer.
 */
package com.ralvivel.consumer.signup.documentphoto

import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction

sealed interface DocumentPhotoAction {

    data object Init : DocumentPhotoAction

    data object ConfirmButtonPressed : DocumentPhotoAction

    data class DocumentPhotoLoaded(val mrzFound: Boolean) : DocumentPhotoAction

    data class AutofillConfirmPressed(val warning: IdentityDocumentExtraction.Warning) : DocumentPhotoAction

    data class AutofillTryAgainPressed(val warning: IdentityDocumentExtraction.Warning) : DocumentPhotoAction
}
