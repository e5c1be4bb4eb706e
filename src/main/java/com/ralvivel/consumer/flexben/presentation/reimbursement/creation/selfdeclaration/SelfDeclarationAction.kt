/*
 * Enumerates the self-declaration screen's actions, covering upload sheet visibility, document
 * selection and deletion, the camera, continuing, and downloading.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration

import android.net.Uri

sealed interface SelfDeclarationAction {

	data object Init : SelfDeclarationAction
	data object ShowUploadDocumentBottomSheet : SelfDeclarationAction

	data object HideUploadDocumentBottomSheet : SelfDeclarationAction

	data object DeleteDocument : SelfDeclarationAction
	/**
	 * Gallery picks carry a list of Uris, so one action may deliver several files, unlike
	 * FileSelected.
	 */
	data class GalleryFileSelected(val files: List<Uri>) : SelfDeclarationAction
	data class FileSelected(val file: Uri) : SelfDeclarationAction
	data object OnCameraClick : SelfDeclarationAction
	data object OnNextClick : SelfDeclarationAction
	data object OnDownloadClick : SelfDeclarationAction
	data object DownloadDone : SelfDeclarationAction
}
