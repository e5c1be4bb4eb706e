/*
 * Enumerates four underage relationship states, from REQUESTED to REJECTED.
 */
package com.ralvivel.consumer.models.dto.profile

enum class UnderageRelationshipStatus {
    REQUESTED,
    VERIFIED,
    GUARDIAN_ACCEPTED,
    REJECTED
}
