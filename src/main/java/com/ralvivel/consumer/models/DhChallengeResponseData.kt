/*
 * Holds a challenge string and its nonce; neither field may be null.
 */
package com.ralvivel.consumer.models

data class DhChallengeResponseData(
    val challenge: String,
    val nonce: String
)
