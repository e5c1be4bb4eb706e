/*
 * CampaignStore payload with a single mutable, nullable discount string.
 */
package com.ralvivel.consumer.models

data class CampaignClassicPayload (var discount: String?): CampaignStore
