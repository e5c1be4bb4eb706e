/*
 * IllegalStateException that always carries both a message and a non-null cause.
 */
package com.ralvivel.shared.core.api.errors

class SuggestLogoutException(
    message: String,
    cause: Throwable
) : IllegalStateException(message, cause)
