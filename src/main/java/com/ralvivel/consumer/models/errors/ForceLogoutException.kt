/*
 * Illegal-state error holding only the caller's message, with no extra fields.
 */
package com.ralvivel.consumer.models.errors

class ForceLogoutException(message: String): IllegalStateException(message)
