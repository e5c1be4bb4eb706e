/*
 * Holds one affiliate image: its URL plus an integer width and height, all required.
 */
package com.ralvivel.consumer.benefits.data.models

data class AffiliateImageDto(
    val url: String,
    val width: Int,
    val height: Int,
)
