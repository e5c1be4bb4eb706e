/*
 * Campaign payload with a discount, minimum and maximum thresholds, and a current transaction
 * count, all kept as nullable strings.
 */
package com.ralvivel.consumer.models

data class CampaignTargetPayload(
    val discount: String?,
    val min_threshold: String?,
    val max_threshold: String?,
    val current_transactions_count: String?
) : CampaignStore
