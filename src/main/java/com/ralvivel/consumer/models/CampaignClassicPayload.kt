package com.ralvivel.consumer.models

/**
 * discount is nullable, so readers must handle a missing value.
 */
data class CampaignClassicPayload (override var discount: String?): CampaignStore
