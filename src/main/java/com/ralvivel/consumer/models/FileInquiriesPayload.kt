/*
 * Wraps the list of allowed IDs carried inside a file inquiry response.
 */
package com.ralvivel.consumer.models

data class FileInquiriesPayload(val allowed_ids: List<String>)
