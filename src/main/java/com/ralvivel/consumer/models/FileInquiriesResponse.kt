/*
 * Describes a file inquiry by ID and type, with its allowed-ID payload and presigned URL.
 */
package com.ralvivel.consumer.models

data class FileInquiriesResponse(
    val id: String,
    val payload: FileInquiriesPayload,
    val presigned_url: String,
    val type: String
)
