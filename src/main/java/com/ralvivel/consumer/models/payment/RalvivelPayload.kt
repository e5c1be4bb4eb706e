/*
 * ActorPayload variant holding one nullable kind; OVERLOAD names one kind value.
 */
package com.ralvivel.consumer.models.payment

import java.io.Serializable

data class RalvivelPayload(
    val kind: String?
) : ActorPayload(), Serializable {

    companion object {
        const val ACTOR_KIND_OVERLOAD = "OVERLOAD"
    }
}
