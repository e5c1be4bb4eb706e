/*
 * Serializable HOTP key holder with an id, raw secret bytes and a match-interval cron string.
 */
package com.ralvivel.consumer.models.dto.hotp

import java.io.Serializable

data class HOTPKeys(
    val id: String,
    val secret: ByteArray?,
    val matchIntervalCron: String
) : Serializable
