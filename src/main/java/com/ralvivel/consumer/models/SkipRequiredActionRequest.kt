package com.ralvivel.consumer.models

/**
 * Request for skipping a required action
 */
data class SkipRequiredActionRequest(
    val status: String = "SKIPPED"
)
