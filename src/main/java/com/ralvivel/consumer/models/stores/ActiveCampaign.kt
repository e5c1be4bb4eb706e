/*
 * Gson model of a campaign with its reward and optional landing page URL.
 */
package com.ralvivel.consumer.models.stores

import com.google.gson.annotations.SerializedName

data class ActiveCampaign(
    val id: String,
    val reward: Reward,
    @SerializedName("landing_page_url") val landingPageUrl: String?
)
