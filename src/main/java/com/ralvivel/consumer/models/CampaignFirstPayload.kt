/*
 * CampaignStore payload pairing a mutable nullable discount with a read-only discount_already_used
 * flag.
 */
package com.ralvivel.consumer.models

data class CampaignFirstPayload (
    var discount: String?,
    val discount_already_used: Boolean
): CampaignStore
