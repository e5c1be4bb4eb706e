/*
 * Models an affiliate parsed with Gson. The JSON key website_url maps onto websiteUrl, and images
 * arrive wrapped in a generic list response.
 */
package com.ralvivel.consumer.benefits.data.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.generics.GenericListResponse

data class AffiliateResponseDto(
    val id: String? = null,
    val name: String? = null,
    val brand: String? = null,
    val type: String? = null,
    val categories: List<String> = emptyList(),
    val images: GenericListResponse<AffiliateImageDto>? = null,
    @SerializedName("website_url")
    val websiteUrl: String? = null,
)
