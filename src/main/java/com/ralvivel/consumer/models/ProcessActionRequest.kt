/*
 * Request body that pairs an action with a status; both are required.
 */
package com.ralvivel.consumer.models

data class ProcessActionRequest(
    val action: String,
    val status: String
)
