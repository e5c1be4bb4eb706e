/*
 * One reaction image's URL, scale, width and height, keyed by their own names.
 */
package com.ralvivel.consumer.models.config

data class ReactionImage(
    val url: String,
    val scale: Int,
    val width: Int,
    val height: Int,
)
