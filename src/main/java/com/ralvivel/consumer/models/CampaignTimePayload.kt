/*
 * Campaign payload with a timezone, a discount and time ranges; rangeWrapper starts as an empty
 * mutable list unless one is passed in.
 */
package com.ralvivel.consumer.models

data class CampaignTimePayload(val timezone: String?, var discount: String?, val ranges: List<Range>, var rangeWrapper: MutableList<RangeWrapper>? = ArrayList()) : CampaignStore
