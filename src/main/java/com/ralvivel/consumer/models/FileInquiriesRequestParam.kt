/*
 * Parameters for a file inquiry upload; content_type defaults to image/jpeg when omitted.
 */
package com.ralvivel.consumer.models

data class FileInquiriesRequestParam(
    val upload_url: String,
    val content_type: String = "image/jpeg"
)
