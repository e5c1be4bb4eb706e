/*
 * Holds two nullable review switches read from JSON, one for external links.
 */
package com.ralvivel.consumer.models.dto.store

import com.google.gson.annotations.SerializedName

data class ReviewDto(
    val enabled: Boolean?,
    @SerializedName("external_link_enabled") val externalLinkEnabled: Boolean?,
)
