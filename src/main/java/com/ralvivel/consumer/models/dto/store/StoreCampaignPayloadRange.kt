/*
 * Groups day strings with their time entries for one campaign range.
 */
package com.ralvivel.consumer.models.dto.store

import java.io.Serializable

data class StoreCampaignPayloadRange(
        val days: List<String>,
        val times: List<StoreCampaignPayloadRangeTime>
) : Serializable {
}
