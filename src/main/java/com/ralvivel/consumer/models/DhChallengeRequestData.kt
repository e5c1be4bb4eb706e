/*
 * Pairs a required challenge string with an optional email in a request.
 */
package com.ralvivel.consumer.models

data class DhChallengeRequestData(
    val challenge: String,
    val email: String?
)
