package com.ralvivel.consumer.models.dto.store

import java.io.Serializable

/**
 * One time slot of a campaign range, as TimeFrame holds it; Serializable like the range around it.
 */
data class StoreCampaignPayloadRangeTime(
    val start: String?,
    val end: String?,
) : Serializable
