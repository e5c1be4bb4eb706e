/*
 * Gson model of one consumer activity record. The snake_case JSON keys map to camelCase fields,
 * and the entity type and metric value may be null.
 */
package com.ralvivel.shared.loyalty.impl.models

import com.google.gson.annotations.SerializedName

data class ConsumerActivityDto(
    val id: String,
    @SerializedName("consumer_id")
    val consumerId: String,
    @SerializedName("entity_type")
    val entityType: String?,
    @SerializedName("metric_value")
    val metricValue: Long?,
)
