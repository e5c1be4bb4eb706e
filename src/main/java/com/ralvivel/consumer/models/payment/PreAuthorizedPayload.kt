/*
 * Wraps a single nullable token as a Serializable ActorPayload subtype.
 */
package com.ralvivel.consumer.models.payment

import java.io.Serializable

data class PreAuthorizedPayload(
    val token: String?
) : ActorPayload(), Serializable
