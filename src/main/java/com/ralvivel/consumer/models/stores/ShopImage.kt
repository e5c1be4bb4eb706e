package com.ralvivel.consumer.models.stores

/**
 * Shop image.
 */
data class ShopImage(val id: String, val url: String, val width: Int, val height: Int)
