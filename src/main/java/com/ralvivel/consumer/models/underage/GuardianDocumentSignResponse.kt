/*
 * Holds an optional list of UnderageRequests, so null is distinct from empty.
 */
package com.ralvivel.consumer.models.underage

data class GuardianDocumentSignResponse(
    val data: List<UnderageRequests>?
)
