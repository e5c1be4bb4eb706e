package com.ralvivel.consumer.models

/**
 * Response from skip required action operation
 */
data class SkipRequiredActionResponse(
    val key: String? = null
)
