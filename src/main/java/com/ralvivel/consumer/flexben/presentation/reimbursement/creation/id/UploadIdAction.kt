/*
 * Defines the sealed set of inputs the ID upload flow accepts, so a `when` over them must cover
 * every case, each carrying only the card side or file URIs it needs.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id

import android.net.Uri

import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.model.IdCardSide

internal sealed interface UploadIdAction {
    data object Init : UploadIdAction

    data class ShowUploadDocumentBottomSheet(
        val cardSide: IdCardSide,
    ) : UploadIdAction

    data class DeleteIdImage(
        val side: IdCardSide,
    ) : UploadIdAction

    data class FileSelected(
        val file: Uri,
    ) : UploadIdAction

    /**
     * Gallery picks arrive as a list of URIs, unlike FileSelected's single URI, and the list type
     * allows it to be empty.
     */
    data class GalleryFileSelected(
        val files: List<Uri>,
    ) : UploadIdAction

    data object HideUploadDocumentBottomSheet : UploadIdAction

    data object OnNextClick : UploadIdAction

    data object OnCameraClick : UploadIdAction
}
