package com.ralvivel.consumer.models

/**
 * The new e-mail address; no format check happens here.
 */
data class ChangeEmailRequest(val email: String)
