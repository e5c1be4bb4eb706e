package com.ralvivel.consumer.models

/**
 * Request for signing mandates
 */
data class SignMandatesRequest(
    val status: String = "SIGNED"
)
