/*
 * One-shot events emitted by the self-declaration screen: go to the ID upload, report a finished
 * download with its file, or open the camera.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import java.io.File

internal sealed interface SelfDeclarationEvent {
    data class NavigateToUploadId(
        val documentId: String,
        val type: FlexbenReimbursementType.Type?,
    ) : SelfDeclarationEvent

    data class OnDownloadSuccess(
        val file: File,
    ) : SelfDeclarationEvent

    data object NavigateToCamera : SelfDeclarationEvent
}
