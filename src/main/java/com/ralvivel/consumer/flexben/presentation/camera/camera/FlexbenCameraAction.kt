/*
 * Lists the events the flexben camera screen can dispatch, each as a single stateless object
 * carrying no data.
 */
package com.ralvivel.consumer.flexben.presentation.camera.camera

sealed interface FlexbenCameraAction {
    data object OnSavedPressed: FlexbenCameraAction
    data object Init: FlexbenCameraAction
    data object GalleryClicked: FlexbenCameraAction
    data object PhotoCaptured: FlexbenCameraAction
    data object BackPressed: FlexbenCameraAction
}
