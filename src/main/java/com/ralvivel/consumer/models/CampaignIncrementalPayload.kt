/*
 * Campaign payload holding a list of discount strings and an optional current offset.
 */
package com.ralvivel.consumer.models

data class CampaignIncrementalPayload(val discounts: List<String>,
                                      val current_offset: String?) : CampaignStore
