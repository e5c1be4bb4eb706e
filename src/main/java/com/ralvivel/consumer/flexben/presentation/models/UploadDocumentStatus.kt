/*
 * Lists the six states an uploaded document can be in.
 */
package com.ralvivel.consumer.flexben.presentation.models

enum class UploadDocumentStatus {
    TO_BE_UPLOADED, IN_PROGRESS, EXCEED_MAX_FILE_SIZE, ERROR, DONE, SUBMITTED
}
