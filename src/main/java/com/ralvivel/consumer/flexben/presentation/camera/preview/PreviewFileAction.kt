package com.ralvivel.consumer.flexben.presentation.camera.preview

import java.io.File

/**
 * What the user can do with the photo being previewed: keep it or throw it away.
 */
sealed interface PreviewFileAction {

    data class SavePhotoPressed(val file: File) : PreviewFileAction

    data class DeletePhotoPressed(val file: File) : PreviewFileAction
}
