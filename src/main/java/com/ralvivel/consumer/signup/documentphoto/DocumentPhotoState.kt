/*
 * Two outcomes of the document photo step, success or error, with no payload.
 */
package com.ralvivel.consumer.signup.documentphoto

sealed class DocumentPhotoState {
    internal data object Success: DocumentPhotoState()
    internal data object Error : DocumentPhotoState()
}
