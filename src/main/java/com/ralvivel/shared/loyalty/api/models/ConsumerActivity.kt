/*
 * Holds one consumer activity record; entityType defaults to UNKNOWN but may still be null.
 */
package com.ralvivel.shared.loyalty.api.models

data class ConsumerActivity(
    val id: String,
    val consumerId: String,
    val entityType: ActivityEntityType? = ActivityEntityType.UNKNOWN,
    val metricValue: Long?,
)
