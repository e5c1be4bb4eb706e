/*
 * Sealed navigation events for the camera screen, so a when over them can cover every case without
 * an else branch.
 */
package com.ralvivel.consumer.flexben.presentation.camera.camera

import java.io.File

internal sealed interface FlexbenCameraEvent {
    /**
     * Unlike the state's title, this title may be null.
     */
    data class NavigateToPreview(
        val uri: String,
        val isFromBeneficiaries: Boolean,
        val isMultiPhotoMode: Boolean,
        val title: String?
    ) : FlexbenCameraEvent

    data object NavigateBack : FlexbenCameraEvent

    data class NavigateToGallery(val listImages: List<File>) : FlexbenCameraEvent
}
