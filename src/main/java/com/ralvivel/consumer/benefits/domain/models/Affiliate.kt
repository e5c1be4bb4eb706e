/*
 * An immutable value for one affiliate; type is nullable, like the result of
 * AffiliateType.decodeAffiliateType, and formattedCategories defaults to null.
 */
package com.ralvivel.consumer.benefits.domain.models

data class Affiliate(
    val id: String,
    val name: String,
    val brand: String,
    val type: AffiliateType?,
    val categories: List<String>,
    val formattedCategories: String? = null,
    val bigImageUrl: String,
    val circularImageUrl: String,
    val websiteUrl: String,
)
