/*
 * Immutable camera-screen state whose defaults describe an idle screen: empty title, not loading,
 * no preview surface, no images and the button enabled.
 */
package com.ralvivel.consumer.flexben.presentation.camera.camera

import androidx.camera.core.SurfaceRequest
import java.io.File

data class FlexbenCameraState(
    val title: String = "",
    val isLoading: Boolean = false,
    val surfaceRequest: SurfaceRequest? = null,
    val imagesFiles: List<File> = emptyList(),
    val enableButton: Boolean = true
)
