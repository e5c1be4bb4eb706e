/*
 * Events from the upload step; NavigateNext holds a destination id and an optional error flag,
 * null by default.
 */
package com.ralvivel.consumer.signup.liveselfie.uploading

sealed interface UploadSelfieResultEvent {
    data class NavigateNext(
        val destId: Int,
        val hasError: Boolean? = null
    ) : UploadSelfieResultEvent
}
